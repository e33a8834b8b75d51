/*
 * Fetches and shows upload and download records, first with only the stored token and then for a
 * month picked in a BottomDateDialog, whose OnDate callback repeats the request with a date.
 * UploadsDownloadsPresenter answers through onSuccess or onError, and each of these closes the
 * loading dialog that the request opened. On success the totals line and the list are rebuilt.
 * Codes 1001 and 1003 clear the stored token and send the user back to login.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.RecordAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;
import com.renlenor.checkhouse.presenter.UploadsDownloadsPresenter;
import com.renlenor.checkhouse.ui.mvpview.UploadsDownloadsView;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.BottomDateDialog;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordActivity extends BaseActivity implements View.OnClickListener, BottomDateDialog.OnDateListener, UploadsDownloadsView {
    /**
     * Assigned by RecordActivity_ViewBinding from the layout; these have package access so the
     * binding can set them.
     */
    ImageView mIvBack;
    ImageView mIvCalender;
    RecyclerView mRecycleView;
    TextView mTvTime;
    TextView mTvRecord;
    private LinearLayoutManager mLayoutManager;
    private RecordAdapter mRecordAdapter;
    /**
     * Replaced by each successful response, never appended to.
     */
    private List<UploadsDownloadsBean.DataBean.RecordListBean> mData = new ArrayList<>();
    private UploadsDownloadsPresenter mPresenter = new UploadsDownloadsPresenter(this);
    private LoadingDialog dialog;
    @Override
    public void initVariable() {
        // dialog must exist before initNet runs, because both request paths show it and both
        // callbacks dismiss it.
        dialog=getLoadingDialog(this);
        year = new ArrayList<>();
        month = new ArrayList<>();
        // choices offered by the date picker
        for (int i = 2018; i < 2118; i++) {
            year.add("" + i);
        }
        // Months are unpadded strings from 1 to 12; OnDate adds the leading zero for single-digit
        // months when building the date.
        for (int i = 1; i < 13; i++) {
            month.add("" + i);
        }
    }

    @Override
    protected void initViewAndListener() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mIvBack.setOnClickListener(this);
        mIvCalender.setOnClickListener(this);

    }
    /**
     * Builds a new layout manager and RecordAdapter on every call, so each response replaces the
     * rows of the previous one rather than updating them.
     */
    public void initRecyclerView(List<UploadsDownloadsBean.DataBean.RecordListBean> data) {
        mLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecordAdapter = new RecordAdapter(this, data);
        mRecycleView.setAdapter(mRecordAdapter);

    }

    @Override
    protected void initNet() {

        dialog.show();
        // The first load sends only the token and no date, so which period comes back is left to
        // the server.
        HashMap<String,String>map=new HashMap<>();
        map.put("token",SharedPreferencesUtil.getString("userToken",""));
        mPresenter.getUploadsDownloads(map);

    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_record;
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the calendar register this listener, so no other ids reach the
        // switch.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.calender:
                // A new dialog is built on every tap, always from the same year and month lists;
                // the chosen value comes back through OnDate.
                BottomDateDialog bottomDateDialog=new BottomDateDialog(this,year,month);
                bottomDateDialog.show();

                break;


        }

    }
        /**
         * Filled once in initVariable. Inside OnDate the parameter named year hides this field.
         */
        private ArrayList<String> year;
        private ArrayList<String> month;
    @Override
    public void OnDate(String year, String monthOfYear, int dayOfMonth) {
        HashMap<String,String> map=new HashMap<>();
        map.put("token",SharedPreferencesUtil.getString("userToken",""));
        // The picked day is not used, so the request always starts at the first of the month. For
        // example, "2019" and "3" give "2019-03-01 00:00:00", "2019" and "10" "2019-10-01 00:00:00".
        map.put("date",year+"-"+(monthOfYear.length()==1?"0":"")+monthOfYear+"-"+"01"+" 00:00:00");
        // The label is set before the reply arrives; onSuccess may overwrite it with the server's
        // date.
        mTvTime.setText(year+"年"+monthOfYear+"月");
        dialog.show();
        mPresenter.getUploadsDownloads(map);

    }

    @Override
    public void onSuccess(UploadsDownloadsBean uploadsDownloadsBean) {
        dialog.dismiss();
        // Code 1000 counts as success. Any code other than 1000, 1001 or 1003 only closes the
        // dialog and leaves the screen unchanged.
        if(uploadsDownloadsBean.getCode()==1000){
            // The server's date replaces the label only when it is neither null nor empty;
            // otherwise the label set in OnDate stays.
            if(uploadsDownloadsBean.getData().getDate()!=null&&!uploadsDownloadsBean.getData().getDate().equals("")) {
                mTvTime.setText(uploadsDownloadsBean.getData().getDate());
            }
            // One line shows the download count first, then the upload count.
            mTvRecord.setText("下载"+uploadsDownloadsBean.getData().getDownloadNum()+"次,上传"+uploadsDownloadsBean.getData().getUploadNum()+"次");
            mData=uploadsDownloadsBean.getData().getRecordList();
            // Both branches rebuild the list, so an empty result still replaces the rows of an
            // earlier month; the only difference is the toast saying there are no records.
            if (mData==null||mData.size() ==0){
                T.showShort("没有上传下载记录");
                initRecyclerView(mData);
            }else{

                initRecyclerView(mData);
            }

        }else if (uploadsDownloadsBean.getCode() == 1001||uploadsDownloadsBean.getCode() == 1003) {
            T.showShort("登录过期，请重新登录");
            // The stored token is emptied before login opens, so later requests read an empty
            // token; finishAllActivity then closes this activity and the others.
            SharedPreferencesUtil.putString("userToken","");
            startActivity(new Intent(this,LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        }

    }

    @Override
    public void onError(String errorMessage) {

        // On a network failure the list, totals and label stay as they were.
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");
    }
}
