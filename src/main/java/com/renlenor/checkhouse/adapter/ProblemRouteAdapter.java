/*
 * Binds problem-route records to rows of listitem_house_problem through BaseRvAdapter, which gets
 * the holder from createViewHolder, the layout from getItemView and each record through
 * bindHolder. bindHolder fills in the sender, a masked phone number, the date and the note. It
 * picks a status label and badge from routeStatus, shows the first follow-up entry when that entry
 * has a time and an engineer, and fills two photo grids. Tapping the follow-up block stores the
 * route id under "routeId" in shared preferences and posts a FollowUpListEvent on the default
 * EventBus. Tapping a photo opens CheckPhotoActivity with every path of that grid and the tapped
 * index.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckPhotoActivity;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.event.FollowUpListEvent;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemRouteAdapter extends BaseRvAdapter<GetProblemRouteBean.DataBean> {
    private ClickListener mClickListener;

    public ProblemRouteAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ProblemRouteAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(final BaseRvAdapter.ViewHolder holder, final GetProblemRouteBean.DataBean bean, final int position) {
        // The cast holds because createViewHolder always builds this adapter's ViewHolder.
        ProblemRouteAdapter.ViewHolder viewHolder = (ProblemRouteAdapter.ViewHolder) holder;
        // An exception anywhere in the text and follow-up binding is logged by the catch below and
        // skips the rest of this block, leaving those views as the previous bind left them. The
        // main photo grid after the catch is still bound.
        try {
            viewHolder.tvName.setText(bean.getSendr());
            // A null or empty number is shown as it is; otherwise characters four to seven are
            // masked, e.g. 12345678901 becomes 123****8901.
            if (bean.getSenderPhone() == null || bean.getSenderPhone().equals("")) {
                viewHolder.tvPhone.setText(bean.getSenderPhone());
            } else {
                String phone = bean.getSenderPhone().substring(0, 3) + "****" + bean.getSenderPhone().substring(7);
                viewHolder.tvPhone.setText(phone);
            }
            viewHolder.tvDate.setText(bean.getCreateTime());
            viewHolder.tvDes.setText(bean.getNote());
            viewHolder.layoutFollowInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The posted event carries no data, so the route id is handed over through
                    // shared preferences under "routeId".
                    SharedPreferencesUtil.putInteger("routeId", bean.getId());
                    EventBus.getDefault().post(new FollowUpListEvent());
                }
            });
            // The divider is reset to visible on every bind because holders are reused; only
            // status "1" hides it again.
            viewHolder.line.setVisibility(View.VISIBLE);
            // routeStatus must be non-null here. Each value from "1" to "5" sets a label, a badge
            // drawable and an action text; any other value leaves the previous row's ones in
            // place.
            if (bean.getRouteStatus().equals("1")) {
                viewHolder.line.setVisibility(View.INVISIBLE);
                viewHolder.tvPerform.setText(bean.getSendr());
                viewHolder.tvStatus.setText("新建");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_light_gray));
            } else if (bean.getRouteStatus().equals("2")) {
                // Example: sender A and acceptor B give "由A指派给B", assigned by A to B.
                viewHolder.tvPerform.setText("由" + bean.getSendr() + "指派给" + bean.getAccpept());
                viewHolder.tvStatus.setText("派单");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_blue));
            } else if (bean.getRouteStatus().equals("3")) {
                viewHolder.tvName.setText(bean.getSendr());
                viewHolder.tvPerform.setText("由" + bean.getSendr() + "回单");
                viewHolder.tvStatus.setText("回单");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_gray));
            } else if (bean.getRouteStatus().equals("4")) {
                viewHolder.tvPerform.setText("由" + bean.getSendr() + "复核");
                viewHolder.tvStatus.setText("复核");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_red));
            } else if (bean.getRouteStatus().equals("5")) {
                viewHolder.tvPerform.setText("由" + bean.getSendr() + "完成工单");
                viewHolder.tvStatus.setText("结束");
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_green));
            }

            //跟进
            viewHolder.layoutFollowInfo.setVisibility(View.GONE);
            // Only the first follow-up entry is shown, and only when both its create time and its
            // engineer are non-empty; otherwise the GONE set above keeps the block hidden for a
            // reused holder.
            if (bean.getFollowupInfo() != null && bean.getFollowupInfo().size() > 0 && !bean.getFollowupInfo().get(0).getCreateTime().equals("") && !bean.getFollowupInfo().get(0).getEngineer().equals("")) {
                viewHolder.layoutFollowInfo.setVisibility(View.VISIBLE);
                viewHolder.tvFollowDate.setText(bean.getFollowupInfo().get(0).getCreateTime() + "");
                // A question route of "8" shows the record's own note instead of the engineer's
                // name followed by "跟进中".
                if (bean.getFollowupInfo().get(0).getQuestionRoute() != null && bean.getFollowupInfo().get(0).getQuestionRoute().equals("8")) {
                    viewHolder.tvFollowPerform.setText(bean.getNote());
                } else {
                    viewHolder.tvFollowPerform.setText(bean.getFollowupInfo().get(0).getEngineer() + "跟进中");
                }
                viewHolder.tvFollowDes.setText("备注:" + bean.getFollowupInfo().get(0).getNote());
                if (bean.getFollowupInfo().get(0).getImages() != null) {
                    List<GetProblemRouteBean.DataBean.FollowupInfoBean.ImageBean> list = bean.getFollowupInfo().get(0).getImages();
                    // The path array is built once per bind and captured by the click listener, so
                    // grid position i opens photo i of the same list given to
                    // FollowupPhotoGridViewAdapter.
                    final String[] urlGroup = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        urlGroup[i] = list.get(i).getPath();
                    }
                    FollowupPhotoGridViewAdapter photoGridViewAdapter = new FollowupPhotoGridViewAdapter(context, list);
                    viewHolder.followGridView.setAdapter(photoGridViewAdapter);
                    viewHolder.followGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("url", urlGroup);
                            bundle.putInt("position", i);
                            // FLAG_ACTIVITY_NEW_TASK is passed because Android requires it when an
                            // activity is started from a non-Activity context.
                            ActivityUtil.go2Activity(context, CheckPhotoActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    });
                }
            }


        } catch (Exception e) {
            Log.e("kaito", String.valueOf(e.getMessage()), e);
        }

        final String[] ImgUrlGroup;
        // A null or empty image list clears the grid's adapter and click listener on the reused
        // holder.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            final List<GetProblemRouteBean.DataBean.ImageBean> ImgUrlList = bean.getImages();
            Log.e("mira", "getView: " + ImgUrlList.size());
            // Paths are copied in list order, so the tapped grid index lines up with its entry in
            // ImgUrlGroup.
            ImgUrlGroup = new String[ImgUrlList.size()];
            for (int i = 0; i < ImgUrlList.size(); i++) {
                ImgUrlGroup[i] = ImgUrlList.get(i).getPath();
            }
            PhotoGridViewAdapter photoGridViewAdapter = new PhotoGridViewAdapter(context, ImgUrlList);
            viewHolder.gridView.setAdapter(photoGridViewAdapter);

            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("url", ImgUrlGroup);
                    bundle.putInt("position", i);
                    ActivityUtil.go2Activity(context, CheckPhotoActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else {
            viewHolder.gridView.setAdapter(null);
            viewHolder.gridView.setOnItemClickListener(null);
        }

    }


    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    protected int getItemView() {
        return R.layout.listitem_house_problem;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor, and binding throws if any annotated
     * id is missing from listitem_house_problem.
     */
    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_perform)
        TextView tvPerform;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.gridView)
        MyGridView gridView;
        @BindView(R.id.tv_followDate)
        TextView tvFollowDate;
        @BindView(R.id.tv_followPerform)
        TextView tvFollowPerform;
        @BindView(R.id.tv_followDes)
        TextView tvFollowDes;
        @BindView(R.id.followGridView)
        MyGridView followGridView;
        @BindView(R.id.layout_followInfo)
        LinearLayout layoutFollowInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void click(GetProblemRouteBean.DataBean bean, int position);
    }
}
