/*
 * Shows a list for the current room that can be filtered by status, and fetches it through a
 * presenter that reports back through the CurrentTaskView callbacks. Each request is built from
 * stored preference values (batch, room, token) plus the status filter held in Q_STATUS. Tapping
 * the spinner text opens a popup with five entries, and each entry sets Q_STATUS and requests the
 * list again. onResume repeats the request with whatever filter is current. The presenter is
 * created and attached in initView and stopped in onDestroy.
 */
package com.renlenor.checkhouse.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseFragment;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.presenter.CurrentTaskPresenter;
import com.renlenor.checkhouse.ui.callbackView.LoadingCallback;
import com.renlenor.checkhouse.ui.mvpview.CurrentTaskView;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class CheckCurrentTaskFragment extends BaseFragment implements CurrentTaskView {
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_leader)
    TextView mTvLeader;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.expand_list)
    ExpandableListView mEpandList;
    @BindView(R.id.tv_ownName)
    TextView tv_ownName;
    @BindView(R.id.tv_spinner)
    TextView mTvSpinner;

    private CustomPopWindow mCustomPopWindow;

    /**
     * Built at field initialization with the application context. initView calls onCreate and then
     * attachView on it, and onDestroy calls onStop.
     */
    private CurrentTaskPresenter mPresenter = new CurrentTaskPresenter(App.getContext());
    /**
     * Current filter sent as q_status: empty for All, or "1", "2", "3" or "0" as set by the popup
     * entries. onResume reuses it, so a chosen filter is kept when the screen returns.
     */
    private String Q_STATUS = "";
    /**
     * Total shown in the All label. Null or empty is shown as 0.
     */
    private String questionCount;
    /**
     * Per-status counts that handleLogic joins straight into the popup labels.
     */
    private String dcl, dfh, ygb,cg;
    /**
     * Vertical popup offset chosen in initView: 20 for user type 0 and -200 for any other type.
     */
    private int popupOffsetY;

    /**
     * Read from the hosting activity's intent. Only the value "2" makes loadNet send the stored
     * position_id.
     */
    private String whereFrom;
    private SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil();

    /**
     * Reused by loadNet, where each put overwrites the earlier value for the same key.
     */
    private HashMap<String,String> params=new HashMap<> ();
    /**
     * Only loadNet assigns this, so onResume sends null for it until loadNet has run. A HashMap
     * accepts the null value.
     */
    private String position_id;
    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_check_current_task;
    }

    @Override
    protected void initView() {
        whereFrom = getActivity().getIntent().getStringExtra("whereFrom");
        // User type 0 labels the contact section for the owner and moves the popup 20 px down. Any
        // other type labels it for the inspection engineer and moves the popup 200 px up.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            //业主
            tv_ownName.setText("业主信息");
            popupOffsetY = 20;
        } else {
            tv_ownName.setText("验房工程师信息");
            popupOffsetY = -200;
        }

        // The spinner starts at "All", which matches the empty initial Q_STATUS.
        mPresenter.onCreate();
        mTvSpinner.setText("全部");
        mPresenter.attachView(this);
    }

    /**
     * Only the spinner is bound here; the generated binding calls this through a debouncing
     * listener.
     */
    @OnClick({ R.id.tv_spinner})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_spinner:
                showPopupWindow();
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void loadNet() {
        // Unlike the menu and onResume requests, this one carries both position_id and
        // parameter=1.
        params.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
        params.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        params.put("q_status", Q_STATUS);
        // whereFrom is checked for null before equals. Any value other than "2" clears position_id
        // to an empty string.
        if( whereFrom!=null&& whereFrom.equals("2")) {
            position_id = SharedPreferencesUtil.getString("position_id", "");
        }else{
            position_id="";
        }
        params.put("position_id", position_id);
        params.put("parameter", "1");
        mPresenter.getCurrentTask(params);
    }

    private void initListener() {
        mEpandList.setOnGroupClickListener((ExpandableListView parent, View v, int groupPosition, long id) -> {
            return false;
        });
        mEpandList.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> {
            return true;
        });
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's error message as a short toast.
        T.showShort(msg);

    }

    @Override
    public void onSuccess(CurrentTaskBean t) {

    }

    @Override
    public void getQuickRepair(QuickRepairBean t) {

    }

    @Override
    public void getQuestionByRoomIdSuccess(CurrentTaskBean t) {

    }

    @Override
    public void getQuestionByRoomIdError(String error) {

    }


    @Override
    public void offlineAche(CurrentTaskBean currentTaskBean) {

    }

    @Override
    public void getQuestionByRoomIdOfflineAche(CurrentTaskBean currentTaskBean) {

    }

    private void showPopupWindow() {
        // A new popup is built on every spinner click, so the labels always reflect the count
        // fields at click time.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .create()
                .showAtLocation(mTvSpinner, Gravity.RIGHT, 45, popupOffsetY);
    }

    private void handleLogic(View contentView) {
        TextView tvMenu1 = contentView.findViewById(R.id.menu1);

        // Both null and empty fall back to "All(0)". For example, questionCount "12" gives
        // "All(12)".
        if (questionCount != null && !questionCount.equals("") ) {
            tvMenu1.setText("全部(" + questionCount + ")");
        } else {
            tvMenu1.setText("全部(0)");
        }
        TextView tv2 = contentView.findViewById(R.id.menu2);
        // These counts are concatenated with no check. For example, dcl "3" gives "Pending(3)".
        tv2.setText("待处理(" + dcl + ")");

        TextView tv3 = contentView.findViewById(R.id.menu3);
        tv3.setText("待复核(" + dfh + ")");

        TextView tv4 = contentView.findViewById(R.id.menu4);
        tv4.setText("已关闭(" + ygb + ")");

        TextView tv5 = contentView.findViewById(R.id.menu5);
        tv5.setText("草稿(" + cg + ")");
        final View view5 = contentView.findViewById(R.id.view_line5);
        final View view4 = contentView.findViewById(R.id.view_line4);
        // The divider line5 is hidden for every user type.
        view5.setVisibility(View.GONE);
        // User type 1 also hides the Closed and Draft entries and the line4 divider, leaving All,
        // Pending and To review.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }

        // One listener serves all five entries. It closes the popup, updates the spinner text and
        // Q_STATUS, shows the loading callback, then requests with a fresh map.
        View.OnClickListener menuItemOnClickListener = (View v) -> {

            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss();
            }
            switch (v.getId()) {
                case R.id.menu1:
                    mTvSpinner.setText("全部");
                    Q_STATUS="";
                    mBaseLoadService.showCallback(LoadingCallback.class);
                    // This local map shadows the params field and carries no position_id.
                    HashMap<String,String> params=new HashMap<> ();
                        params.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
                        params.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
                        params.put("token",SharedPreferencesUtil.getString("userToken", ""));
                        params.put("q_status", Q_STATUS);
                        params.put("parameter", "1");
                        mPresenter.getCurrentTask(params);
                    break;
                // The entries map to q_status values as follows: Pending is "1", To review is "2",
                // Closed is "3" and Draft is "0". Each request sends the same five keys.
                case R.id.menu2:
                    mTvSpinner.setText("待处理");
                    Q_STATUS = "1";
                    mBaseLoadService.showCallback(LoadingCallback.class);
                    HashMap<String,String> params2=new HashMap<> ();
                    params2.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
                    params2.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
                    params2.put("token",SharedPreferencesUtil.getString("userToken", ""));
                    params2.put("q_status", Q_STATUS);
                    params2.put("parameter", "1");
                    mPresenter.getCurrentTask(params2);

                    break;
                case R.id.menu3:
                    mTvSpinner.setText("待复核");
                    Q_STATUS = "2";
                    mBaseLoadService.showCallback(LoadingCallback.class);

                    HashMap<String,String> params3=new HashMap<> ();
                    params3.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
                    params3.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
                    params3.put("token",SharedPreferencesUtil.getString("userToken", ""));
                    params3.put("q_status", Q_STATUS);
                    params3.put("parameter", "1");
                    mPresenter.getCurrentTask(params3);

                    break;
                case R.id.menu4:
                    mTvSpinner.setText("已关闭");
                    Q_STATUS = "3";
                    mBaseLoadService.showCallback(LoadingCallback.class);
                    HashMap<String,String> params4=new HashMap<> ();
                    params4.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
                    params4.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
                    params4.put("token",SharedPreferencesUtil.getString("userToken", ""));
                    params4.put("q_status", Q_STATUS);
                    params4.put("parameter", "1");
                    mPresenter.getCurrentTask(params4);
                    break;
                case R.id.menu5:
                    mTvSpinner.setText("草稿");
                    Q_STATUS = "0";
                    mBaseLoadService.showCallback(LoadingCallback.class);
                    HashMap<String,String> params5=new HashMap<> ();
                    params5.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
                    params5.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
                    params5.put("token",SharedPreferencesUtil.getString("userToken", ""));
                    params5.put("q_status",Q_STATUS);
                    params5.put("parameter", "1");
                    mPresenter.getCurrentTask(params5);
                    break;
            }
        };
        // Each entry needs this registration; an entry left without it would neither close the
        // popup nor send a request.
        contentView.findViewById(R.id.menu1).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu2).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu3).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu4).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu5).setOnClickListener(menuItemOnClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reuses the current Q_STATUS. It sends position_id but not the
        // parameter key.
        mBaseLoadService.showCallback(LoadingCallback.class);
        HashMap<String,String> params=new HashMap<> ();

            params.put("batch_id",SharedPreferencesUtil.getString("batchId",""));
            params.put("pk_door", SharedPreferencesUtil.getString("roomId", ""));
            params.put("token",SharedPreferencesUtil.getString("userToken", ""));
            params.put("q_status", Q_STATUS);
            params.put("position_id",position_id);
            mPresenter.getCurrentTask(params);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter that was created when the field was initialized.
        mPresenter.onStop();
    }
}
