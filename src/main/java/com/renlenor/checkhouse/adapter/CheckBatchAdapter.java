/*
 * Shows one card per inspection batch and turns a tap on a card's download area into either an
 * upload screen or a data-sync screen. bindHolder fills the name, date range, remaining-day badge
 * and status from the bean. It shows a dot while the batch is still flagged in preferences or has
 * pending uploads. On tap, with a network connection, a batch with pending uploads opens
 * UpLoadActivity. Otherwise the batch's locally stored rooms for the current user are deleted, a
 * TableBatch row is saved through AcheData if none exists, and SynchroDataActivity is opened.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.SynchroDataActivity;
import com.renlenor.checkhouse.activity.UpLoadActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;

import java.util.List;

public class CheckBatchAdapter extends BaseRvAdapter<BatchInspectListBean.InspectBatchPageDataBean> {


    /**
     * Read from the "IsOffline" preference only when the adapter is built, so a later change to
     * that preference needs a new adapter to take effect.
     */
    private boolean Is_OffLine = false;
    private Context context;
    /**
     * Shared by binding and by every click handler, to ask whether a batch has data waiting for
     * upload and to insert TableBatch rows.
     */
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();

    public CheckBatchAdapter(Context context, List list) {
        super(context, list);
        Is_OffLine = SharedPreferencesUtil.getBoolean("IsOffline", false);
        this.context = context;
    }

    @Override
    protected int getItemView() {
        return R.layout.batch_item;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(BaseRvAdapter.ViewHolder viewHolder, BatchInspectListBean.InspectBatchPageDataBean bean, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvName.setText(bean.getName());

        // A begin time containing "-" is treated as a formatted date string and cut to its first
        // 10 characters, the yyyy-MM-dd part. Anything else goes to DateUtil.stampToDate as a
        // timestamp. The end time is handled in the same form as the begin time, and the two are
        // joined with "至".
        if (bean.getBeginTime().contains("-")) {
            holder.mTvStartTime.setText(bean.getBeginTime().substring(0, 10) + "至" + bean.getEndTime().substring(0, 10));
        } else {
            holder.mTvStartTime.setText(DateUtil.stampToDate(bean.getBeginTime(), "yyyy-MM-dd") + "至" + DateUtil.stampToDate(bean.getEndTime(), "yyyy-MM-dd"));
        }
        // Placeholder text; the status branch below overwrites it or hides the view.
        holder.mTvTime.setText("还剩" + bean.getResDays() + "天");
        holder.mTvBatchType.setText(SharedPreferencesUtil.getString("batch_type", "") + " |");
        if (bean.getResDays() != null) if (bean.getResDays().equals("")) {
        }

        // The preference "batchID:<id>" defaults to true, so a batch never recorded there shows
        // the dot. The dot is hidden only when that flag is false and no upload is pending.
        if (SharedPreferencesUtil.getBoolean("batchID:" + bean.getId(), true) || dbBaseUtil.Is_NeedUpLoad("" + bean.getId())) {
            holder.ivDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivDot.setVisibility(View.GONE);
        }
        // The tips line is hidden in both modes; offline mode only swaps the action icon to the
        // sync image.
        if (Is_OffLine) {
            holder.mTvTips.setVisibility(View.GONE);

            holder.downLoad.setImageResource(R.drawable.sync_normal);
        } else {
            holder.downLoad.setVisibility(View.VISIBLE);
            holder.mTvTips.setVisibility(View.GONE);
        }

        holder.mTvState.setText(bean.getStatusStr());
        holder.mTvTime.setVisibility(View.VISIBLE);
        // Timed-out batches get a red "已超N天" badge, finished ones get no badge, and every other
        // status gets an orange "还剩N天" badge, where N is getResDays. Visibility is reset to
        // VISIBLE just above because a recycled row may have been hidden for a finished batch.
        if (bean.getStatusStr().equals("已超时")) {
            holder.mTvTime.setText("已超" + bean.getResDays() + "天");
            holder.mTvTime.setBackgroundColor(Color.parseColor("#D1001D"));
        } else if (bean.getStatusStr().equals("已完成")) {
            holder.mTvTime.setVisibility(View.GONE);
        } else {
            holder.mTvTime.setText("还剩" + bean.getResDays() + "天");
            holder.mTvTime.setBackgroundColor(Color.parseColor("#F6A32B"));

        }


        // The listener is replaced on each bind, so it always refers to the bean of the row's
        // current position.
        holder.lldownload.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (!NetWorkUtils.isNetworkConnected(context)) {
                    T.showShort("请打开网络连接！");
                    return;
                }


                // Pending uploads take priority: the batch goes to the upload screen rather than
                // the download path, which would delete its room rows.
                if (dbBaseUtil.Is_NeedUpLoad("" + bean.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("batchId", "" + bean.getId());
                    bundle.putString("BatchName", "" + bean.getName());
                    bundle.putString("projectId", bean.getPkProject());
                    ActivityUtil.go2Activity(context, UpLoadActivity.class, bundle);

                } else {
                    //下载量房数据


                    List<TableRoom> lists = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomDao.Properties.BatchId.eq(bean.getId())).list();

                    // Clears this user's old room rows for the batch in one transaction before a
                    // fresh download, so the sync screen starts from an empty set for it.
                    App.getDaoSession().getTableRoomDao().deleteInTx(lists);


                    TableBatch mTableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(bean.getId()), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    // Inserts only when no row exists for this batch and user, so tapping the same
                    // batch again does not add a second TableBatch.
                    if (mTableBatch == null || !mTableBatch.getBatchId().equals("" + bean.getId())) {
                        //存入批次表
                        AcheData(bean);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("batchId", "" + bean.getId());
                    bundle.putString("BatchName", "" + bean.getName());
                    bundle.putBoolean("IsDeliveChoose", false);
                    bundle.putString("projectId", bean.getPkProject());
                    bundle.putString("batchQuestionId", bean.getQuestionId());//每个批次的可能性问题
                    bundle.putString("whereFrom", SharedPreferencesUtil.getString("whereFrom", "1"));
                    // The project id is also written to preferences under "pk_project", as well as
                    // being passed in the bundle.
                    SharedPreferencesUtil.putString("pk_project", bean.getPkProject());
                    ActivityUtil.go2Activity(context, SynchroDataActivity.class, bundle);

                }

            }
        });


    }

    /**
     * 存储批次状态
     *
     * @param bean
     */
    public void AcheData(BatchInspectListBean.InspectBatchPageDataBean bean) {
        // Copies the list bean into a new TableBatch row for the current user, adding the
        // "TaskStatus" preference (default "1") and the question id.
        TableBatch mTableBatch = new TableBatch();
        mTableBatch.setBatchId("" + bean.getId());
        mTableBatch.setCode("" + bean.getCode());
        mTableBatch.setName("" + bean.getName());
        mTableBatch.setBegin_time("" + bean.getBeginTime());
        mTableBatch.setEnd_time("" + bean.getEndTime());
        mTableBatch.setStatus(bean.getStatus());
        mTableBatch.setResDays(bean.getResDays());
        mTableBatch.setStatusStr(bean.getStatusStr());
        mTableBatch.setProjectId(bean.getPkProject());
        mTableBatch.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", "1"));
        mTableBatch.setUserId(SharedPreferencesUtil.getString("userId", ""));
        // The primary key joins user id and batch id with a dash, so user "7" with batch 42 gives
        // "7-42", one row per user and batch.
        mTableBatch.setId(mTableBatch.getUserId() + "-" + mTableBatch.getBatchId());
        mTableBatch.setQuestionId(bean.getQuestionId());
        dbBaseUtil.InsertData(0, mTableBatch);
    }

    /**
     * Turns a TextView into a single-line scrolling marquee. Selected and focusable are set
     * because a marquee only scrolls while the view is selected or focused.
     */
    private void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);// 走马灯
            textView.setSingleLine(true);// 单行
            textView.setSelected(true);
            textView.setFocusable(true);// 获取焦点
            textView.setFocusableInTouchMode(true);
        }
    }

    static class ViewHolder extends BaseRvAdapter.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_startTime)
        TextView mTvStartTime;

        @BindView(R.id.tv_state)
        TextView mTvState;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_tips)
        TextView mTvTips;


        @BindView(R.id.tv_batch_type)
        TextView mTvBatchType;


        @BindView(R.id.downLoad)
        ImageView downLoad;

        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.ll_download)
        LinearLayout lldownload;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
