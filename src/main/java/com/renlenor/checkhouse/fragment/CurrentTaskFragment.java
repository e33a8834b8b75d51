/*
 * Shows the inspection questions for one room in a batch and lets the user mark some of them for
 * one bulk quick-repair request. loadNet reads the fragment arguments, decides whether the
 * quick-repair bar and the continue-adding link are visible, and uses the stored "isQuestion"
 * preference to pick which presenter query runs. onResume repeats that query each time the
 * fragment returns. Presenter callbacks either rebuild the adapter, show the empty state, or on
 * codes 1001/1003 clear the token and go to login. EventBus delivers item toggles (onQuickBean)
 * and status filter changes (switchState), so the registration in initView must happen before
 * those posts, and it is undone in onDestroy.
 */
package com.renlenor.checkhouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckNewIssuesActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.adapter.TaskListAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseFragment;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.SwitchTaskStatusEvent;
import com.renlenor.checkhouse.presenter.CurrentTaskPresenter;
import com.renlenor.checkhouse.ui.callbackView.EmptyCallback;
import com.renlenor.checkhouse.ui.callbackView.LoadingCallback;
import com.renlenor.checkhouse.ui.mvpview.CurrentTaskView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：当前任务
 */
public class CurrentTaskFragment extends BaseFragment implements CurrentTaskView {
    /**
     * These view fields are assigned by CurrentTaskFragment_ViewBinding when onCreateView binds,
     * and are set back to null by unbind in onDestroyView.
     */
    RecyclerView recycleView;
    TextView tvNum;
    Button btnQuickRepair;
    LinearLayout llQuickRepair;
    TextView mContinueAdd;
    Unbinder unbinder;
    private CurrentTaskPresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the latest list from a presenter callback; each callback replaces it rather than
     * appending to it.
     */
    List<CurrentTaskBean.DataBean> mData = new ArrayList<>();
    private String roomName;
    private String roomPositionId;
    private String batchId;
    private String roomId;
    private String whereFrom;
    private TaskListAdapter taskListAdapter;
    /**
     * Read from the arguments and only forwarded to ProblemRouteActivity.
     */
    private int taskStatus;
    /**
     * Normalised question ids selected for quick repair. onQuickBean toggles entries,
     * onViewClicked joins them into the request, and a successful save clears the list.
     */
    private ArrayList quickIdList;
    /**
     * Compared against System.currentTimeMillis()/1000 in loadNet, so both window bounds are
     * treated as seconds.
     */
    private long focusStartTime;
    private long focusEndTime;
    private int isDelivery;
    private String batchQuestionId;

    /**
     * The presenter is built in the constructor, so it already exists when initView attaches the
     * view.
     */
    public CurrentTaskFragment() {
        mPresenter = new CurrentTaskPresenter(App.getContext());
        quickIdList = new ArrayList();
    }

    // 快修代办
    @Subscribe
    public void onQuickBean(CurrentTaskBean.DataBean quickBean) {
        Logger.e("快修： " + quickBean.getId());
        // Ids are compared in normalised form, so "12-7" and "12" count as the same selection.
        if (quickIdList.contains(getContains(quickBean.getId()))) {
            quickIdList.remove(getContains(quickBean.getId()));
        } else {
            quickIdList.add(getContains(quickBean.getId()));
        }
        tvNum.setText(quickIdList.size() + "");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadNet() {
        // getArguments() must be non-null and must carry "whereFrom", because equals is called on
        // that value directly.
        Bundle bundle = getArguments();
        roomName = bundle.getString("roomName");
        roomPositionId = bundle.getString("position_id");
        taskStatus = bundle.getInt("TaskStatus");
        batchId = bundle.getString("batchId");
        focusStartTime = bundle.getLong("focusStartTime");
        focusEndTime = bundle.getLong("focusEndTime");
        roomId = bundle.getString("roomId");
        whereFrom = bundle.getString("whereFrom");
        isDelivery = bundle.getInt("isDelivery");
        batchQuestionId = bundle.getString("batchQuestionId");
        // The quick-repair bar appears only for the three listed sources, and then only when the
        // current time is inside the delivery window or isDelivery is 1.
        if (whereFrom.equals(Constant.ZSJF) || whereFrom.equals(Constant.JFXF) || whereFrom.equals(Constant.WHERE_QUESTION)) {
            // Zero bounds are only logged. With start and end both 0, the current time in seconds
            // is greater than 0, so the isDelivery branch decides.
            if (focusStartTime == 0 || focusEndTime == 0) {
                Logger.i("xyz", "集中交付开始和结束时间为 0");
            }

            long time = System.currentTimeMillis();
            long stampTime = time / 1000;
            Logger.i("集中交付开始时间", DateUtil.stampToDate(String.valueOf(focusStartTime)));
            Logger.i("集中交付结束时间", DateUtil.stampToDate(String.valueOf(focusEndTime)));
            Logger.i("当前交付时间", DateUtil.stampToDate(String.valueOf(stampTime)));
            if (focusStartTime <= stampTime && stampTime <= focusEndTime) {
                Logger.i("来着哪里的", "whereFrom-------: " + whereFrom);
                if (whereFrom.equals(Constant.ZSJF) || whereFrom.equals(Constant.JFXF) || whereFrom.equals(Constant.WHERE_QUESTION)) {
                    llQuickRepair.setVisibility(View.VISIBLE);
                } else {
                    llQuickRepair.setVisibility(View.GONE);
                }
            } else {
                Logger.i("来着哪里的", "whereFrom: " + whereFrom);
                if (isDelivery == 1) {
                    if (whereFrom.equals(Constant.ZSJF) || whereFrom.equals(Constant.JFXF) || whereFrom.equals(Constant.WHERE_QUESTION)) {
                        llQuickRepair.setVisibility(View.VISIBLE);
                    } else {
                        llQuickRepair.setVisibility(View.GONE);
                    }
                } else {
                    llQuickRepair.setVisibility(View.GONE);
                }

            }
        } else {
            llQuickRepair.setVisibility(View.GONE);
        }
        // The link shows only for the exact string "1"; a missing key gives null, so it stays
        // hidden.
        if (("1").equals(bundle.getString("is_add_question"))) {
            mContinueAdd.setVisibility(View.VISIBLE);
        } else {
            mContinueAdd.setVisibility(View.GONE);
        }

        // "parameter" is sent only from this path; onResume builds the same map without it.
        HashMap<String, String> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("pkRoom", roomId);
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        params.put("parameter", "1");
        // An unset "isQuestion" reads as 0. Values 0 to 3 map to status "", "1", "2" and "3"
        // through getQuestionByRoomId. Any other value switches to getCurrentTask with an empty
        // qstatus.
        if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 0) {
            params.put("status", "");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 1) {
            params.put("status", "1");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 2) {
            params.put("status", "2");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 3) {
            params.put("status", "3");
            mPresenter.getQuestionByRoomId(params);
        } else {
            // The position id comes from shared preferences, not from the "position_id" argument
            // stored in roomPositionId.
            params.put("positionId", SharedPreferencesUtil.getString("position_id", ""));
            Logger.i("房间部位Id：" + SharedPreferencesUtil.getString("position_id", ""));
            params.put("qstatus", "");
            mPresenter.getCurrentTask(params);
        }


    }

    /**
     * Each call creates a new adapter, so selection mode from the previous adapter is lost. The
     * layout manager is created once and reused.
     */
    private void initRecyclerView(List<CurrentTaskBean.DataBean> mData) {
        if (mLayoutManager == null) {
            mLayoutManager = new LinearLayoutManager(mContext);
        }
        // Falls back to looking up the list in the fragment's root view when the bound field is
        // null but the view still exists.
        if (recycleView == null && getView() != null) {
            recycleView = getView().findViewById(R.id.recycleView);
        }
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setHasFixedSize(true);
        taskListAdapter = new TaskListAdapter(getContext(), mData, false, whereFrom);
        recycleView.setAdapter(taskListAdapter);
        // Taps are ignored when whereFrom is "3" or the adapter is in quick-select mode. Otherwise
        // the question id is saved to preferences first. A non-zero status opens
        // ProblemRouteActivity, and status 0 reopens CheckNewIssuesActivity with whereFrom "2".
        taskListAdapter.setOnItemClickListener((dataBean, position) -> {
            if (!("3").equals(whereFrom)) {
                if (!taskListAdapter.isQuick) {
                    SharedPreferencesUtil.putString("questionId", "" + dataBean.getId());
                    if (dataBean.getStatus() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TaskStatus", taskStatus);
                        bundle.putString("batchId", batchId);
                        bundle.putString("roomId", roomId);
                        bundle.putString("batchQuestionId", batchQuestionId);
                        startActivity(new Intent(getContext(), ProblemRouteActivity.class).putExtras(bundle));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("whereFrom", "2");
                        bundle.putString("batchId", batchId);
                        bundle.putString("roomId", roomId);
                        bundle.putString("batchQuestionId", batchQuestionId);
                        ActivityUtil.go2Activity(getContext(), CheckNewIssuesActivity.class, bundle);
                    }
                }
            }
        });
        // 继续添加问题
        mContinueAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("whereFrom", "1");
            bundle.putString("roomName", roomName);
            bundle.putString("position_id", roomPositionId);
            bundle.putString("batchId", batchId);
            bundle.putString("roomId", roomId);
            bundle.putString("batchQuestionId", batchQuestionId);
            ActivityUtil.go2Activity(v.getContext(), CheckNewIssuesActivity.class, bundle);
            getActivity().finish();
        });
    }

    @Override
    protected void onNetReload(View v) {
        TextView tvAdd = v.findViewById(R.id.tv_add);
        if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
            tvAdd.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("whereFrom", "1");
        bundle.putString("roomName", roomName);
        bundle.putString("position_id", roomPositionId);
        bundle.putString("batchId", batchId);
        bundle.putString("roomId", roomId);
        bundle.putString("batchQuestionId", batchQuestionId);
        ActivityUtil.go2Activity(v.getContext(), CheckNewIssuesActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_current_task;
    }

    /**
     * Called by the bound quick-repair button. With ids selected, it submits them. With none
     * selected, it flips the label between 快修 and 确定 and toggles the adapter's select mode.
     * Example: the list [12, 15] prints as "[12, 15]", becomes "[12,15]" once spaces are removed,
     * then "12,15" after the brackets are cut.
     */
    public void onViewClicked() {
        if (quickIdList.size() > 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            String s = quickIdList.toString();
            s = s.replace(" ", "");
            s = s.substring(1, s.length() - 1);
            hashMap.put("questionIds", s);
            mPresenter.getQuickRepair(hashMap, batchId, roomId);
        } else {
            btnQuickRepair.setText(btnQuickRepair.getText().toString().equals("快修") ? "确定" : "快修");
            taskListAdapter.showSelect();
        }
    }

    @Override
    public void onSuccess(CurrentTaskBean currentTaskBean) {
        if (mBaseLoadService != null) mBaseLoadService.showSuccess();
        if (currentTaskBean.getCode() == 1000) {


            mData = currentTaskBean.getData();
            if (mData != null && mData.size() != 0) {
                initRecyclerView(mData);
            } else {
                if (mBaseLoadService != null) {
                    mBaseLoadService.showCallback(EmptyCallback.class);
                } else {
                    T.showShort("没有数据！");
                }

            }

        } else if (currentTaskBean.getCode() == 1001 || currentTaskBean.getCode() == 1003) {
            // The stored token is blanked so later requests don't send the expired value; then
            // login is started and the tracked activities are finished.
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(App.getContext(), LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void onError(String error) {
        // The loading state is dropped even on failure, so whatever content was shown before stays
        // visible under the toast.
        if (mBaseLoadService != null) mBaseLoadService.showSuccess();
        T.showShort("服务器开小差了");
    }

    @Override
    public void offlineAche(CurrentTaskBean currentTaskBean) {
        mBaseLoadService.showSuccess();

        mData = currentTaskBean.getData();
        if (mData != null && mData.size() != 0) {
            initRecyclerView(mData);
        } else {
            mBaseLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void getQuestionByRoomIdSuccess(CurrentTaskBean currentTaskBean) {

        if (mBaseLoadService != null) mBaseLoadService.showSuccess();
        if (currentTaskBean.getCode() == 1000) {


            mData = currentTaskBean.getData();
            if (mData != null && mData.size() != 0) {
                initRecyclerView(mData);
            } else {
                mBaseLoadService.showCallback(EmptyCallback.class);
            }
        } else if (currentTaskBean.getCode() == 1001 || currentTaskBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(App.getContext(), LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void getQuestionByRoomIdError(String error) {
        mBaseLoadService.showSuccess();
        T.showShort("服务器开小差了");
    }

    @Override
    public void getQuestionByRoomIdOfflineAche(CurrentTaskBean currentTaskBean) {

        mBaseLoadService.showSuccess();
        mData = currentTaskBean.getData();
        if (mData != null && mData.size() != 0) {
            initRecyclerView(mData);
        } else {
            mBaseLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void getQuickRepair(QuickRepairBean quickRepairBean) {
        if (quickRepairBean.getCode() == 1000) {
            T.showShort("保存成功！");
            btnQuickRepair.setText("快修");
            tvNum.setText("0");
            quickIdList.clear();
            loadNet();
        } else if (quickRepairBean.getCode() == 1001 || quickRepairBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(App.getContext(), LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort("保存失败！");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("pkRoom", roomId);
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 0) {
            params.put("status", "");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 1) {
            params.put("status", "1");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 2) {
            params.put("status", "2");
            mPresenter.getQuestionByRoomId(params);
        } else if (SharedPreferencesUtil.getInteger("isQuestion", 0) == 3) {
            params.put("status", "3");
            mPresenter.getQuestionByRoomId(params);
        } else {
            params.put("positionId", SharedPreferencesUtil.getString("position_id", ""));
            params.put("qstatus", "");
            mPresenter.getCurrentTask(params);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchState(SwitchTaskStatusEvent event) {
        mBaseLoadService.showCallback(LoadingCallback.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("pkRoom", roomId);
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        params.put("positionId", SharedPreferencesUtil.getString("position_id", ""));
        params.put("qstatus", event.getStatus());
        mPresenter.getCurrentTask(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Ids containing 年 are returned unchanged. Otherwise every "-<userId>" is removed: with user
     * 7, "12-7" becomes "12", and "12" stays "12".
     */
    private String getContains(String s1) {
        String s2;
        if (s1.contains("年")) {
            return s1;
        } else {
            if (s1.contains("-" + SharedPreferencesUtil.getUserId())) {
                s2 = s1.replace("-" + SharedPreferencesUtil.getUserId(), "");
            } else {
                s2 = s1;
            }
            return s2;
        }
    }
}
