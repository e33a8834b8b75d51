/*
 * Shows the paged inspection-batch list for one project and routes a tapped batch to a room list
 * screen. Every list request goes through the presenter, and its answer comes back through
 * onSuccess, onError or offlineAche. The fields pageNo, isLoadMore, status and name carry the
 * paging position, status filter and search text from one request to the next. Refresh, search,
 * filter change and onResume all restart at page 1, while load-more advances one page. A separate
 * chain starts with a QR scan. It fetches room details and then room info, binds a phone number in
 * a dialog, caches the batch locally and opens an upload or sync screen.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhouwei.library.CustomPopWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.CheckBatchAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchRoomDetailBean;
import com.renlenor.checkhouse.bean.CheckUpdateBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.OfflineEvent;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.presenter.BatchInspectListPresenter;
import com.renlenor.checkhouse.ui.mvpview.BatchInspectListView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.DeliveryChooseDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for BatchInspectListPresenter, so the presenter reports list, update-check,
 * room and binding results back through the overridden callbacks. It also handles the search key
 * of the edit box and changes in the filter radio group.
 */
public class BatchActivity extends BaseActivity implements TextView.OnEditorActionListener, BatchInspectListView, RadioGroup.OnCheckedChangeListener {

    //数据接口
    private BatchInspectListPresenter mPresenter = new BatchInspectListPresenter(this);

    /**
     * Header shown while pulling down. It is created in initRefresh and attached to mRefresh
     * there.
     */
    private SinaRefreshView headerView;
    private LoadingView loadingView;
    private CheckBatchAdapter mCheckAdapter;
    private LoadingDialog dialog;
    private CustomPopWindow mListPopWindow;
    /**
     * Holds only the rows of the most recent response, not every loaded row. On load-more it is
     * replaced by the new page, which is then appended to the adapter.
     */
    private List<BatchInspectListBean.InspectBatchPageDataBean> mData;
    ImageView ivJump;
    ImageView ivScan;
    EditText mEdtSeach;
    ImageView mIvBack;
    ImageView mIvFilter;
    ImageView mIvSeach;
    TwinklingRefreshLayout mRefresh;
    /**
     * One-based page index sent as "pageNo". Each page-1 path resets it, onLoadMore increments it,
     * and onError steps it back after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Page size sent with refresh, load-more and initNet. The search and filter paths send the
     * literal "10" instead, and onSuccess compares row counts against 10.
     */
    private int pageSize = 10;
    /**
     * Local database helper used to check whether a scanned batch has data to upload and to insert
     * the cached batch row.
     */
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();

    //掉线提示
    @Subscribe
    public void showTip(OfflineEvent event) {
        // Runs when an OfflineEvent is posted to the default EventBus. This delivery depends on
        // the register call in onCreate. Both buttons only dismiss the dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.hideLeftButton();
        dialog.setLeftButton("取消", (dialog1, which) -> dialog.dismiss());
        dialog.setRightButton("确定", (dialog12, which) -> dialog.dismiss());
        dialog.setTitle("温馨提示");
        dialog.setTips("请关闭“离线开关”,并保持网络连接。");
        dialog.show();
    }

    /**
     * Registers with EventBus here so the OfflineEvent subscriber can receive events, and
     * onDestroy unregisters it. Everything else about setup happens in the base-class hooks
     * overridden below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_batch_list;
    }

    @Override
    public void initVariable() {
        // The loading dialog is created before any request, because every request path calls
        // dialog.show() and each callback dismisses it.
        dialog = getLoadingDialog(this);
        // taskStatus comes from preferences with a default of "1". It is sent as "taskStatus" on
        // every list request and decides whether the jump and scan icons show.
        taskStatus = SharedPreferencesUtil.getString("TaskStatus", "1");
        // whereFrom picks which screen a tapped batch opens in initRecycler. If the extra is
        // absent it stays null.
        whereFrom = getIntent().getStringExtra("whereFrom");
        projectId = getIntent().getStringExtra("projectId");
        getIntent().getStringExtra("batchId");

        //设置过滤的默认选中项
        SharedPreferencesUtil.putBoolean("filterAll", true);
        // The filter selection is reset to "all" each time this screen is set up. The popup always
        // starts on "all" even if a status filter was chosen on an earlier visit.
        SharedPreferencesUtil.putBoolean("filterDcl", false);
        SharedPreferencesUtil.putBoolean("filterYwc", false);
        SharedPreferencesUtil.putBoolean("filterYcs", false);
    }

    @Override
    protected void initViewAndListener() {
        // The presenter is started and attached before initRefresh installs listeners that call
        // it.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        initRefresh();
        //设置搜索监听
        mEdtSeach.setOnEditorActionListener(this);
        //设置过滤按钮监听
        mIvFilter.setOnClickListener((view -> showPopupWindow()));
        // Any taskStatus other than "1" shows the jump and scan icons. "1" hides them, so the QR
        // binding flow in onClick can't be reached in that state.
        if (!taskStatus.equals("1")) {
            ivJump.setVisibility(View.VISIBLE);
            ivScan.setVisibility(View.VISIBLE);
        } else {
            ivJump.setVisibility(View.GONE);
            ivScan.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the pull-to-refresh layout. Pull-down reloads page 1 with the search cleared, and
     * pull-up fetches the next page with the current filter and name.
     */
    private void initRefresh() {
        headerView = new SinaRefreshView(this);
        headerView.setTextColor(0xff745D5C);
        mRefresh.setHeaderView(headerView);
        loadingView = new LoadingView(this);
        mRefresh.setBottomView(loadingView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //清空搜索栏
                mEdtSeach.setText("");
                // Refresh goes back to page 1 and re-enables load-more, because an earlier short
                // page may have switched it off.
                pageNo = 1;
                isLoadMore = true;
                mRefresh.setEnableLoadmore(true);
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter.put("pageNo", pageNo + "");
                parameter.put("pageSize", pageSize + "");
                parameter.put("taskStatus", taskStatus);
                // status keeps whatever the last filter choice set, so a refresh stays on the
                // chosen filter and only the search text is dropped.
                parameter.put("status", status);
                parameter.put("pkProject", projectId);
                // The field is cleared as well as the edit box, so later load-more pages also run
                // without a name filter.
                name = "";
                parameter.put("name", name);
                HashMap<String, Integer> pagePar = new HashMap<>();
                // isDownLoad is 1 when the "IsOffline" preference is false and 0 when it is true.
                // Only refresh and load-more check this preference; the other request paths always
                // send 1.
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    pagePar.put("isDownLoad", 1);
                } else {
                    pagePar.put("isDownLoad", 0);
                }

                mPresenter.getBatchInspectList(parameter, pagePar);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // isLoadMore turns false once a page returns fewer than 10 rows. The next pull-up
                // then shows a toast, disables load-more and sends no request.
                if (!isLoadMore) {
                    T.showShort("没有更多数据");
                    mRefresh.setEnableLoadmore(false);
                    return;
                }
                // The page number is raised before the request. onError lowers it again if the
                // request fails, so the same page is asked for next time.
                pageNo++;
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter.put("pageNo", pageNo + "");
                parameter.put("pageSize", pageSize + "");
                parameter.put("taskStatus", taskStatus);
                parameter.put("status", status);
                parameter.put("pkProject", projectId);
                parameter.put("name", name);
                HashMap<String, Integer> pagePar = new HashMap<>();
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    pagePar.put("isDownLoad", 1);
                } else {
                    pagePar.put("isDownLoad", 0);
                }
                // The answer comes back to onSuccess with pageNo greater than 1, which appends the
                // rows instead of rebuilding the list.
                mPresenter.getBatchInspectList(parameter, pagePar);
            }
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Requests the page held in pageNo with the current status filter. It shows the loading dialog
     * first and always sets isDownLoad to 1.
     */
    @Override
    protected void initNet() {
        dialog.show();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
        parameter.put("pageNo", pageNo + "");
        parameter.put("pageSize", pageSize + "");
        parameter.put("taskStatus", taskStatus);
        parameter.put("pkProject", projectId);
        parameter.put("status", status);
        HashMap<String, Integer> pagePar = new HashMap<>();
        pagePar.put("isDownLoad", 1);
        mPresenter.getBatchInspectList(parameter, pagePar);

    }

    /**
     * Handles clicks by view id. None of the shown code registers this method as a listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_jump:
                // Passes the project id under the key "pk_project", not "projectId".
                startActivity(new Intent(this, DeliveryChooseActivity.class).putExtra("pk_project", projectId));
                break;
            case R.id.iv_scan:
                // Scanning needs the "permission" preference to be true and a network connection.
                // Without the preference a toast is shown; without network a short message is
                // shown and no activity starts.
                if (SharedPreferencesUtil.getBoolean("permission", false)) {
                    if (NetWorkUtils.isNetworkConnected(this)) {
                        Intent intent = new Intent(App.getContext(), CaptureActivity.class);
                        // REQUEST_CODE ties this launch to the check in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        T.showShort("暂无网络连接，请打开网络");
                        return;
                    }
                } else {
                    Toast.makeText(this, "该应用未被授权调用系统相机权限，暂时无法使用扫码功能", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds a new popup each time the filter icon is tapped. The radio buttons are re-bound, so
     * the mRb fields always point at the views of the popup now showing.
     */
    private void showPopupWindow() {
        //创建并显示popWindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_down, null);
        // The radio fields must be bound here before the popup is shown, because onCheckedChanged
        // uses them and mListPopWindow.
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchored below the title bar, 20 pixels in from its left edge.
        mListPopWindow.showAsDropDown(rlTitle, 20, 0);

    }

    private void handleListView(View contentView) {
        RadioGroup rgFilter = contentView.findViewById(R.id.radio_group);
        mRbAll = contentView.findViewById(R.id.rb_all);
        mRbDcl = contentView.findViewById(R.id.rb_daichuli);
        mRbYwc = contentView.findViewById(R.id.rb_yiwancheng);
        mRbYcs = contentView.findViewById(R.id.rb_yichaoshi);
        // Restores the highlight from the filter preferences saved by onCheckedChanged. It uses
        // setSelected, which sets only the view's selected state and does not check the radio
        // button.
        mRbAll.setSelected(SharedPreferencesUtil.getBoolean("filterAll", true));
        mRbDcl.setSelected(SharedPreferencesUtil.getBoolean("filterDcl", false));
        mRbYwc.setSelected(SharedPreferencesUtil.getBoolean("filterYwc", false));
        mRbYcs.setSelected(SharedPreferencesUtil.getBoolean("filterYcs", false));
        // This activity becomes the group listener, so picking any option reloads page 1 and
        // dismisses the popup.
        rgFilter.setOnCheckedChangeListener(this);

    }

    /**
     * Builds a new adapter for the given rows and installs it, dropping the rows shown before. It
     * is called for page 1 and for offline cache data. Load-more rows go through addData instead.
     * The list may be null when a response has no rows.
     */
    public void initRecycler(List<BatchInspectListBean.InspectBatchPageDataBean> inspectBatchPageData) {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The item click listener is bound to this list, so a position always indexes the rows
        // this adapter was built with.
        mRecyclerView.setHasFixedSize(true);
        mCheckAdapter = new CheckBatchAdapter(this, inspectBatchPageData);
        mRecyclerView.setAdapter(mCheckAdapter);
        mCheckAdapter.setOnItemClickListener((view, position) -> {
            // The tapped batch id and name are also saved to preferences. The Intent's "batchId"
            // extra is then read back from that stored value.
            SharedPreferencesUtil.putString("batchId", inspectBatchPageData.get(position).getId() + "");
            SharedPreferencesUtil.putString("BatchName", inspectBatchPageData.get(position).getName() + "");
            // A null whereFrom makes equals throw here on the first tap.
            if (whereFrom.equals(Constant.MNYF)) {
                Intent intent = new Intent(BatchActivity.this, HouseActivity.class);
                intent.putExtra("BatchName", inspectBatchPageData.get(position).getName());
                intent.putExtra("projectId", projectId);
                intent.putExtra("whereFrom", whereFrom);
                intent.putExtra("batchQuestionId", inspectBatchPageData.get(position).getQuestionId());
                intent.putExtra("batchId", SharedPreferencesUtil.getString("batchId", ""));
                startActivity(intent);

            } else if (whereFrom.equals(Constant.GDKF)) {
                // userType is read with a default of 0. In this branch both userType cases send
                // the same extras to HouseActivity.
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    Intent intent = new Intent(BatchActivity.this, HouseActivity.class);
                    intent.putExtra("BatchName", inspectBatchPageData.get(position).getName());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("whereFrom", whereFrom);
                    intent.putExtra("batchQuestionId", inspectBatchPageData.get(position).getQuestionId());
                    intent.putExtra("batchId", SharedPreferencesUtil.getString("batchId", ""));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BatchActivity.this, HouseActivity.class);
                    intent.putExtra("BatchName", inspectBatchPageData.get(position).getName());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("whereFrom", whereFrom);
                    intent.putExtra("batchQuestionId", inspectBatchPageData.get(position).getQuestionId());
                    intent.putExtra("batchId", SharedPreferencesUtil.getString("batchId", ""));
                    startActivity(intent);
                }
            } else {
                // In the remaining whereFrom case, userType 0 opens DeliveryHouseActivity with an
                // end-date flag, and any other userType opens HouseActivity.
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    Intent intent = new Intent(BatchActivity.this, DeliveryHouseActivity.class);
                    intent.putExtra("BatchName", inspectBatchPageData.get(position).getName());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("whereFrom", whereFrom);
                    intent.putExtra("batchQuestionId", inspectBatchPageData.get(position).getQuestionId());
                    // endTime is a numeric string parsed as epoch seconds, since it is compared
                    // with currentTimeMillis divided by 1000. A null or non-numeric value makes
                    // Long.parseLong throw.
                    String endTime = inspectBatchPageData.get(position).getEndTime();
                    long endTimesamp = Long.parseLong(endTime);
                    long nowTimesamp = System.currentTimeMillis() / 1000;
                    // The flag is true once a full day has passed since the end time. For example,
                    // with end 1,000 and now 87,400, the difference is 86,400, which equals 24 ×
                    // 3600, so the flag is true. At 87,399 it would be false.
                    if (nowTimesamp - endTimesamp >= 24 * 3600) {
                        intent.putExtra(Constant.END_DATE, true);
                    } else {
                        intent.putExtra(Constant.END_DATE, false);
                    }
                    intent.putExtra("batchId", SharedPreferencesUtil.getString("batchId", ""));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BatchActivity.this, HouseActivity.class);
                    intent.putExtra("BatchName", inspectBatchPageData.get(position).getName());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("whereFrom", whereFrom);
                    intent.putExtra("batchQuestionId", inspectBatchPageData.get(position).getQuestionId());
                    intent.putExtra("batchId", SharedPreferencesUtil.getString("batchId", ""));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Bound to the list view. initRecycler sets its layout manager and adapter on every rebuild.
     */
    RecyclerView mRecyclerView;
    private RadioButton mRbAll;
    private RadioButton mRbDcl;
    private RadioButton mRbYwc;
    private RadioButton mRbYcs;
    private LinearLayoutManager mLayoutManager;
    /**
     * Status filter code: "" for all, "1", "2" or "3" for the other radio options. The "all" path
     * leaves the key out of its own request, but later refresh and load-more requests send "".
     */
    private String status = "";
    /**
     * Search text of the last search. Later load-more pages reuse it, and refresh clears it.
     */
    private String name = "";

    private String whereFrom;

    private String projectId;

    /**
     * The presenter is stopped and detached and the EventBus registration is undone, which pairs
     * with the setup in initViewAndListener and onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onStop();
        mPresenter.deatchView(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Other editor actions fall through to
        // the false return.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            HashMap<String, String> parameter = new HashMap<>();
            currentPage = 1;
            pageNo = 1;
            isLoadMore = true;
            mRefresh.setEnableLoadmore(true);
            // The text is saved to name so that load-more pages after this search keep the same
            // filter.
            name = v.getText().toString();
            parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
            parameter.put("status", status);
            parameter.put("name", name);
            parameter.put("taskStatus", taskStatus);
            parameter.put("pkProject", projectId);
            // A search always restarts at page 1. Because pageNo is also reset, onSuccess treats
            // the answer as a new list.
            parameter.put("pageNo", "1");
            parameter.put("pageSize", "10");
            dialog.show();
            HashMap<String, Integer> pagePar = new HashMap<>();
            pagePar.put("isDownLoad", 1);
            mPresenter.getBatchInspectList(parameter, pagePar);
        }
        // Returning false means the action is not consumed, so the editor still applies its
        // default handling.
        return false;
    }


    /**
     * Handles every list answer. It ends both refresh animations and the dialog, starts an update
     * check for each returned batch, and then either rebuilds the list (page 1) or appends to it
     * (later pages).
     */
    @Override
    public void onSuccess(BatchInspectListBean batchInspectListBean) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        dialog.dismiss();
        // A failed response is only handled when its code is "1001" or "1003". Any other failure
        // code leaves the screen as it was after the animations stop.
        if (batchInspectListBean.isSuccess()) {
            mBaseLoadService.showSuccess();
            mData = batchInspectListBean.getInspectBatchPageData();

            if (null != mData && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                    map.put("batchId", mData.get(i).getId() + "");
                    // The last download time is stored under a key made of "download_time", the
                    // batch id and the user id. For example, batch 42 for user u7 uses
                    // "download_time-42-u7". A batch never downloaded falls back to the all-zero
                    // timestamp string.
                    map.put("downDate", SharedPreferencesUtil.getString("download_time" + "-" + mData.get(i).getId() + "-" + SharedPreferencesUtil.getUserId(), "0000-00-00 00:00:00"));
                    // One check request is sent per row, and each answer arrives separately in
                    // onCheckUpdateSuccess.
                    mPresenter.checkUpdate(map);
                }
            }
            // The answer is read against the pageNo used for the request. Page 1 rebuilds the
            // adapter, even when there are no rows, so old rows disappear.
            if (pageNo == 1) {
                if (mData == null || mData.size() == 0) {
                    initRecycler(mData);
                    T.showShort("没有数据");
                } else if (mData.size() < 10) {
                    isLoadMore = false;
                    initRecycler(mData);
                } else {
                    initRecycler(mData);
                }
            } else {
                // An empty later page only redraws the list. It doesn't clear isLoadMore, so
                // another pull-up will request the page after it.
                if (mData == null || mData.size() == 0) {
                    T.showShort("没有更多数据");
                    mCheckAdapter.notifyDataSetChanged();
                } else if (mData.size() < 10) {
                    mCheckAdapter.addData(mData);
                    isLoadMore = false;
                } else {
                    mCheckAdapter.addData(mData);
                }
            }
        } else if (batchInspectListBean.getCode().equals("1001") || batchInspectListBean.getCode().equals("1003")) {
            T.showShort("用户信息过期,请重新登录");
            // The stored token is blanked, then the login screen opens and every activity tracked
            // by AppManager is finished.
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(BatchActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Stops both animations and the dialog on any failure. The error text itself is not shown.
     */
    @Override
    public void onError(String error) {
        T.showShort("错误");
        dialog.dismiss();
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        // Undoes the increment from onLoadMore. For example, a failed page 3 sets pageNo back to
        // 2, so the next pull-up asks for 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * Update-check failures are ignored, so the "batchID:" preference for that batch stays
     * unchanged.
     */
    @Override
    public void onCheckUpdateError(String error) {
    }

    //接收是否离线模式传过来的数据,用缓存填充
    @Override
    public void offlineAche(BatchInspectListBean batchInspectListBean) {
        // Fills the list from cached data that the presenter returns instead of a network page.
        // The list is always rebuilt as one unpaged list.
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        // The previous rows are cleared before the field is pointed at the cached list.
        if (mData != null && mData.size() > 0) {
            mData.clear();
        }
        mData = batchInspectListBean.getInspectBatchPageData();
        dialog.dismiss();
        if (mData == null || mData.size() == 0) {
            T.showShort("没有数据");
        }
        // Runs even when the cache is empty, so the previous rows are replaced by an empty or null
        // list.
        initRecycler(mData);
    }

    @Override
    public void onCheckUpdateSuccess(CheckUpdateBean bean) {
        // Stores whether batch id N needs an update under the key "batchID:N": true when isCheck
        // is 1, false for any other value.
        if (bean.getData().getIsCheck() == 1) {
            SharedPreferencesUtil.putBoolean("batchID:" + bean.getData().getBatchId(), true);
        } else {
            SharedPreferencesUtil.putBoolean("batchID:" + bean.getData().getBatchId(), false);
        }
        // Redraws every row after each check answer so the adapter rebinds with the new preference
        // values.
        mCheckAdapter.notifyDataSetChanged();
    }

    /**
     * Each option saves its choice to the four filter preferences and updates the highlight. It
     * then clears the current rows, resets paging and status, requests page 1 with the typed text,
     * and dismisses the popup.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // "All" sets status to "" and leaves the "status" key out of its request.
            case R.id.rb_all:
                SharedPreferencesUtil.putBoolean("filterAll", true);
                SharedPreferencesUtil.putBoolean("filterDcl", false);
                SharedPreferencesUtil.putBoolean("filterYwc", false);
                SharedPreferencesUtil.putBoolean("filterYcs", false);
                mRbAll.setSelected(true);
                mRbDcl.setSelected(false);
                mRbYcs.setSelected(false);
                mRbYwc.setSelected(false);
                // Clearing mData here empties the page-1 list object passed to the adapter by
                // initRecycler, before the new answer replaces it.
                if (null != mData) {
                    mData.clear();
                }
                currentPage = 1;
                pageNo = 1;
                isLoadMore = true;
                mRefresh.setEnableLoadmore(true);
                // status is set so that later refresh and load-more requests keep the chosen
                // filter.
                status = "";
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter.put("pageNo", "1");
                parameter.put("pageSize", "10");
                parameter.put("taskStatus", taskStatus);
                parameter.put("name", mEdtSeach.getText().toString().trim());
                parameter.put("pkProject", projectId);
                dialog.show();
                HashMap<String, Integer> pagePar = new HashMap<>();
                pagePar.put("isDownLoad", 1);
                mPresenter.getBatchInspectList(parameter, pagePar);
                // dissmiss is the popup library's own method name.
                mListPopWindow.dissmiss();
                break;
            // This option maps to status "1".
            case R.id.rb_daichuli:
                SharedPreferencesUtil.putBoolean("filterAll", false);
                SharedPreferencesUtil.putBoolean("filterDcl", true);
                SharedPreferencesUtil.putBoolean("filterYwc", false);
                SharedPreferencesUtil.putBoolean("filterYcs", false);
                mRbAll.setSelected(false);
                mRbDcl.setSelected(true);
                mRbYcs.setSelected(false);
                mRbYwc.setSelected(false);
                if (null != mData) {
                    mData.clear();
                }
                currentPage = 1;
                pageNo = 1;
                isLoadMore = true;
                mRefresh.setEnableLoadmore(true);
                // The trimmed search box text is sent with this request, not the name field.
                status = "1";
                HashMap<String, String> parameter1 = new HashMap<>();
                parameter1.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter1.put("status", status);
                parameter1.put("pageNo", "1");
                parameter1.put("pageSize", "10");
                parameter1.put("taskStatus", taskStatus);
                parameter1.put("name", mEdtSeach.getText().toString().trim());
                parameter1.put("pkProject", projectId);
                dialog.show();
                HashMap<String, Integer> pagePar1 = new HashMap<>();
                pagePar1.put("isDownLoad", 1);
                mPresenter.getBatchInspectList(parameter1, pagePar1);
                mListPopWindow.dissmiss();
                break;
            // This option maps to status "2".
            case R.id.rb_yiwancheng:
                SharedPreferencesUtil.putBoolean("filterAll", false);
                SharedPreferencesUtil.putBoolean("filterDcl", false);
                SharedPreferencesUtil.putBoolean("filterYwc", true);
                SharedPreferencesUtil.putBoolean("filterYcs", false);
                mRbAll.setSelected(false);
                mRbDcl.setSelected(false);
                mRbYcs.setSelected(false);
                mRbYwc.setSelected(true);
                if (null != mData) {
                    mData.clear();
                }
                currentPage = 1;
                pageNo = 1;
                isLoadMore = true;
                mRefresh.setEnableLoadmore(true);
                // Same reset and request as the other options, with status "2".
                status = "2";
                HashMap<String, String> parameter2 = new HashMap<>();
                parameter2.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter2.put("status", status);
                parameter2.put("pageNo", "1");
                parameter2.put("pageSize", "10");
                parameter2.put("taskStatus", taskStatus);
                parameter2.put("name", mEdtSeach.getText().toString().trim());
                parameter2.put("pkProject", projectId);
                dialog.show();
                HashMap<String, Integer> pagePar2 = new HashMap<>();
                pagePar2.put("isDownLoad", 1);
                mPresenter.getBatchInspectList(parameter2, pagePar2);
                mListPopWindow.dissmiss();
                break;
            // This option maps to status "3". Unlike the others, it also redraws the adapter right
            // after clearing the rows.
            case R.id.rb_yichaoshi:
                SharedPreferencesUtil.putBoolean("filterAll", false);
                SharedPreferencesUtil.putBoolean("filterDcl", false);
                SharedPreferencesUtil.putBoolean("filterYwc", false);
                SharedPreferencesUtil.putBoolean("filterYcs", true);
                mRbAll.setSelected(false);
                mRbDcl.setSelected(false);
                mRbYcs.setSelected(true);
                mRbYwc.setSelected(false);
                if (null != mData) {
                    mData.clear();
                }
                currentPage = 1;
                pageNo = 1;
                isLoadMore = true;
                mRefresh.setEnableLoadmore(true);
                // Called before the request is sent, so it must run after initRecycler has created
                // mCheckAdapter.
                mCheckAdapter.notifyDataSetChanged();
                // Same reset and request as the other options, with status "3".
                status = "3";
                HashMap<String, String> parameter3 = new HashMap<>();
                parameter3.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter3.put("status", status);
                parameter3.put("pageNo", "1");
                parameter3.put("pageSize", "10");
                parameter3.put("taskStatus", taskStatus);
                parameter3.put("name", mEdtSeach.getText().toString().trim());
                parameter3.put("pkProject", projectId);
                dialog.show();
                HashMap<String, Integer> pagePar3 = new HashMap<>();
                pagePar3.put("isDownLoad", 1);
                mPresenter.getBatchInspectList(parameter3, pagePar3);
                mListPopWindow.dissmiss();
                break;
        }
    }

    /**
     * Reloads page 1 each time the screen comes to the front, for example on returning from a
     * batch's room list. It re-enables load-more.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dialog.show();
        // Both the reset and the request happen here, so any page position from before the screen
        // was left is dropped.
        pageNo = 1;
        isLoadMore = true;
        mRefresh.setEnableLoadmore(true);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
        parameter.put("pageNo", pageNo + "");
        parameter.put("pageSize", pageSize + "");
        parameter.put("taskStatus", taskStatus);
        // This request sends neither "status" nor "name", although the status and name fields keep
        // their values for later load-more pages.
        parameter.put("pkProject", projectId);
        HashMap<String, Integer> pagePar = new HashMap<>();
        pagePar.put("isDownLoad", 1);
        mPresenter.getBatchInspectList(parameter, pagePar);
    }

    /**
     * Request code shared by the scanner launch in onClick and the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Room and task ids parsed from the last scan. Later steps of the binding chain reuse them.
     */
    private String roomId;
    private String taskId;
    /**
     * Task status read in initVariable. It is sent with every list request and parsed as an
     * integer in AcheData.
     */
    private String taskStatus;
    RelativeLayout rlTitle;
    /**
     * Whether another page may exist. It is cleared by a short page and set again by every page-1
     * path.
     */
    private boolean isLoadMore = true;
    private BatchRoomDetailBean.DataBean roomDetailBean;
    private DeliveryChooseDialog deliveryChooseDialog;
    /**
     * Reset to 1 together with pageNo in the search and filter paths.
     */
    private int currentPage = 1;

    /**
     * Handles the scanner's answer. A result string of the form "room,task" starts the room-detail
     * request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK and non-null data is processed. A cancelled scan
        // does nothing.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("RESULT");
                    Logger.e(result);
                    // 二维码内容格式: roomId,taskId
                    String[] s = result.split(",");
                    // Parts after the second comma are ignored. For example, "r1,t9,x" gives
                    // roomId "r1" and taskId "t9".
                    roomId = s[0];
                    // A result without a comma leaves taskId empty, which leads to the data-error
                    // toast below.
                    taskId = s.length > 1 ? s[1] : "";
                    Logger.e("roomId: " + roomId + "    taskId: " + taskId);
                    Logger.e("token:" + SharedPreferencesUtil.getString("userToken", ""));
                    // Both ids must be non-empty. For example, ",t9" gives an empty roomId and
                    // also leads to the toast.
                    if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(taskId)) {
                        HashMap<String, String> parameter = new HashMap<>();
                        parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
                        parameter.put("taskId", taskId);
                        parameter.put("pkRoom", roomId);
                        // The room id is sent as "pkRoom" here; the next step sends it as
                        // "roomId".
                        mPresenter.getRoomDetailsByTaskId(parameter);
                        dialog.show();
                    } else {
                        T.showLong("二维码数据错误!");
                    }

                }
            }
        }
    }

    /**
     * Second step of the scan chain. On code 1000 with data, it keeps the room detail for the
     * binding step and asks for the room info.
     */
    @Override
    public void roomDetail(BatchRoomDetailBean bean) {
        //房间详情信息
        dialog.dismiss();
        // 1000 is the success code checked by each step of the scan chain. Any other code shows
        // the server message and ends the chain.
        if (bean.getCode() == 1000) {
            Logger.i("获取房间详情信息成功");
            if (bean.getData() != null) {
                // Kept in a field because onBindingInspectionEngineer reads its batch id, name and
                // question id after later requests finish.
                roomDetailBean = bean.getData();
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("token", SharedPreferencesUtil.getString("userToken", ""));
                parameter.put("taskId", taskId);
                parameter.put("roomId", roomId);
                mPresenter.getRoomInfoMation(parameter);
                dialog.show();
            } else {
                Logger.e("获取房间详情信息失败");
            }

        } else {
            T.showLong(bean.getMessage());
        }
    }

    /**
     * Third step of the scan chain. It shows the choose dialog for the first room-info entry, and
     * the dialog's confirm button sends the binding request.
     */
    @Override
    public void roomInfoMation(DeliveryRoomInfoBean bean) {
        //房屋信息
        dialog.dismiss();
        // Any code other than 1000 only dismisses the loading dialog, with no message.
        if (bean.getCode() == 1000) {
            deliveryChooseDialog = new DeliveryChooseDialog(this);
            deliveryChooseDialog.setCanceledOnTouchOutside(false);
            // Only the first entry of the data list is used. An empty list makes get(0) throw.
            deliveryChooseDialog.setRoomInfo(bean.getData().get(0));
            deliveryChooseDialog.setCheckListener(view -> {
                // Binding is blocked while the dialog is in edit mode, so a typed phone number
                // must be saved before it is sent.
                if (!deliveryChooseDialog.isEdit) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                    map.put("taskId", taskId);
                    map.put("mobilePhone", deliveryChooseDialog.phone);
                    // The owner's mobile number comes from the same first room-info entry shown in
                    // the dialog.
                    map.put("ownerMobile", bean.getData().get(0).getMobile());
                    dialog.show();
                    mPresenter.binDingInspectionEngineer(map);
                } else {
                    T.showShort("请先保存手机号码！");
                }
            });
            // Cancel only closes the dialog. No request is made and the stored room detail stays
            // in memory.
            deliveryChooseDialog.setCancel(v -> deliveryChooseDialog.dismiss());
            deliveryChooseDialog.show();
        }
    }


    /**
     * Last step of the scan chain. On code 1000 it caches the batch if needed, closes the choose
     * dialog, and opens the upload or sync screen for the batch.
     */
    @Override
    public void onBindingInspectionEngineer(CommonBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            // Looks up a cached row matching both the batch id and the current user id. greenDAO's
            // unique() returns null when no row matches.
            TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(roomDetailBean.getBatchId() + ""),
                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            //如果是新的批次，则缓存本地数据库
            if (tableBatch == null || !tableBatch.getBatchId().equals(roomDetailBean.getBatchId() + "")) {//这里防止重复保存相同batchId和userId
                // The batch row is inserted only when no row exists for this batch and user.
                AcheData(roomDetailBean);
            }
            T.showShort("绑定成功！");
            deliveryChooseDialog.dismiss();
            // Decides the next screen. If the batch has local data to upload, it opens
            // UpLoadActivity; otherwise it opens SynchroDataActivity.
            boolean is_needUpLoad = dbBaseUtil.Is_NeedUpLoad(String.valueOf(roomDetailBean.getBatchId()));
            // Both bundles carry the same keys. "scan_flag" and "IsDeliveChoose" are true, and
            // "whereFrom" holds taskStatus, not this screen's whereFrom.
            if (is_needUpLoad) {//需要上传时进入上传数据页面
                Bundle bundle = new Bundle();
                bundle.putString("batchId", String.valueOf(roomDetailBean.getBatchId()));
                bundle.putString("BatchName", roomDetailBean.getBatchName());
                bundle.putBoolean("IsDeliveChoose", true);
                bundle.putString("projectId", projectId);
                bundle.putBoolean("scan_flag", true);
                bundle.putParcelable("roomInfo", roomDetailBean);
                bundle.putString("batchQuestionId", String.valueOf(roomDetailBean.getQuestionId()));
                bundle.putString(Constant.TASK_ID, taskId);
                bundle.putString("whereFrom", taskStatus);
                ActivityUtil.go2Activity(this, UpLoadActivity.class, bundle);
            } else {//否则进入同步数据页面
                Bundle bundle = new Bundle();
                bundle.putString("batchId", String.valueOf(roomDetailBean.getBatchId()));
                bundle.putString("BatchName", roomDetailBean.getBatchName());
                bundle.putBoolean("IsDeliveChoose", true);
                bundle.putString("projectId", projectId);
                bundle.putBoolean("scan_flag", true);
                bundle.putParcelable("roomInfo", roomDetailBean);
                bundle.putString("whereFrom", taskStatus);
                bundle.putString(Constant.TASK_ID, taskId);
                bundle.putString("batchQuestionId", String.valueOf(roomDetailBean.getQuestionId()));
                // Same bundle as the upload branch; only the target activity differs.
                ActivityUtil.go2Activity(this, SynchroDataActivity.class, bundle);
            }
        }
    }

    /**
     * Copies the scanned room's batch fields into a new TableBatch row and inserts it through the
     * database helper.
     */
    public void AcheData(BatchRoomDetailBean.DataBean bean) {
        TableBatch tableBatch = new TableBatch();
        tableBatch.setBatchId(bean.getBatchId() + "");
        tableBatch.setName(bean.getBatchName() + "");
        tableBatch.setBegin_time(bean.getBeginTime() + "");
        tableBatch.setEnd_time(bean.getEndTime() + "");
        // taskStatus must be numeric, or Integer.parseInt throws before anything is inserted.
        tableBatch.setStatus(Integer.parseInt(taskStatus));
        tableBatch.setResDays(String.valueOf(bean.getResDays()));
        tableBatch.setStatusStr(bean.getStatusStr());
        // The project id comes from the "pk_project" preference, not from this screen's projectId
        // field.
        tableBatch.setProjectId(SharedPreferencesUtil.getString("pk_project", ""));
        tableBatch.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", "1"));
        tableBatch.setUserId(SharedPreferencesUtil.getString("userId", ""));
        // The row id joins user and batch id. For example, user "u7" and batch 42 give "u7-42", so
        // each user has at most one row per batch.
        tableBatch.setId(tableBatch.getUserId() + "-" + tableBatch.getBatchId());
        tableBatch.setQuestionId(String.valueOf(bean.getQuestionId()));
        // Inserts the row through the helper; the helper's own code decides how it is stored.
        dbBaseUtil.InsertData(0, tableBatch);
    }
}
