/*
 * Shows the rooms of a project that are ready for handover inspection, and lets the user narrow
 * them by stage, group, building and unit, then bind to one room. Results come back from
 * DeliveryChoosePresenter as `on*` callbacks. A popup walks the four levels: each level's
 * `groupPosition` value decides how a tapped row is read. A tapped unit reloads the room list
 * through `getBatchRoomList`. A tapped room calls `getRoomInfoMation`, which opens a dialog whose
 * confirm calls `binDingInspectionEngineer`. After a successful bind, a local TableBatch row is
 * saved if the batch is missing, and the flow goes on to an upload or a sync screen.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.DeliveryAddressAdapter;
import com.renlenor.checkhouse.adapter.DeliveryApartmentAddressAdapter;
import com.renlenor.checkhouse.adapter.RoomListAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.BatchRoomConditionApartmentBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionBuildingBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionGroupBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionStageBean;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.bean.GroupListBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.presenter.DeliveryChoosePresenter;
import com.renlenor.checkhouse.ui.mvpview.DeliveryChooseView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.DeliveryChooseDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.PopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交付选房
 */
public class DeliveryChooseActivity extends BaseActivity implements DeliveryChooseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tiaoye)
    ImageView ivTiaoye;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.rl_building)
    RelativeLayout rlBuilding;
    /**
     * The presenter is created with the activity but only gets its view in `initViewAndListener`
     * and drops it in `onDestroy`.
     */
    private DeliveryChoosePresenter presenter = new DeliveryChoosePresenter();
    /**
     * Room the user last tapped in the list; it supplies the task and batch ids and is passed as a
     * Parcelable to the next screen after binding.
     */
    private BatchRoomListBean.DataBean.RoomListBean.RoomBean roomInfoData;
    private List<BatchRoomListBean.DataBean.RoomListBean> roomListData;
    private DeliveryChooseDialog deliveryChooseDialog;
    private LoadingDialog dialog;
    private RecyclerView rcy_building;
    private RecyclerView rcy_apartment;
    private LinearLayoutManager manager;
    private DeliveryAddressAdapter deliveryAddressAdapter;
    private PopWindow popWindow;
    /**
     * Tab labels above the popup's list, one per cascade level reached so far, starting with only
     * the stage tab.
     */
    private ArrayList<GroupListBean> groudCityList;
    private TextView tvShowName;
    /**
     * Current cascade level shown in the popup list: 0 stage, 1 group, 2 building, 3 unit; it
     * decides how a tapped row in `addressAdapter` is handled.
     */
    private int groupPosition;
    private ArrayList<BatchRoomConditionStageBean.DataBean> stageData;
    private ArrayList<BatchRoomConditionGroupBean.DataBean> groupData;
    private ArrayList<BatchRoomConditionBuildingBean.DataBean> buildingData;
    /**
     * Starts as an empty list so the `size()` bound check at level 3 works before any unit
     * response arrives.
     */
    private ArrayList<BatchRoomConditionApartmentBean.DataBean> apartmentData = new ArrayList<>();
    private DeliveryApartmentAddressAdapter addressAdapter;
    private LinearLayoutManager mManager;
    private String lastBuildName;    //上次选择的楼栋信息
    private int stagePos;    //分期下标
    private int groupPos;    //组团下标
    private int buildingPos;    //楼栋下标
    private int apartmentPos;

    /**
     * Set from the tapped room in `initRoomList` and forwarded to the next screen and the local
     * batch row.
     */
    private String batchQuestionId;
    private String taskStatus, projectId,taskId,batchId,batchName;
    private LinearLayoutManager linearLayoutManager;

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();

    /**
     * Tab objects are kept in fields so the same instances can later be found and removed from
     * `groudCityList`; each is null until its level is first reached.
     */
    GroupListBean massifBean = null;

    GroupListBean GroupBean = null;
    GroupListBean buildingBean = null;
    GroupListBean unitBean = null;

    @Override
    public void initVariable() {
        // Handover type comes from a saved "TaskStatus", defaulting to "2"; it later becomes
        // `deliverType` and the numeric status stored with a batch.
        taskStatus = SharedPreferencesUtil.getString("TaskStatus", "2");
        projectId = getIntent().getStringExtra("pk_project");
        // One loading dialog is reused: each request shows it and each callback, including
        // `onError`, dismisses it.
        dialog = getLoadingDialog(this);
    }

    @Override
    protected void initViewAndListener() {
        tvTitle.setText("交付选房");
        presenter.onCreate();
        presenter.attachView(this);
    }

    @Override
    protected void initNet() {
        // Loads the unfiltered room list for the project when the screen opens.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("pkProject", projectId);
        // A "TaskStatus" of "3" maps to `deliverType` "1"; any other value, including the default
        // "2", maps to "2".
        map.put("deliverType",taskStatus.equals("3")?"1":"2");
        presenter.getBatchRoomList(map);
    }

    private void initGroupList() {
        groudCityList = new ArrayList<>();
        GroupListBean ground = new GroupListBean("地块",0);
        groudCityList.add(ground);
    }

    @OnClick({R.id.iv_back, R.id.rl_building})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (popWindow != null && popWindow.isShowing())
                    popWindow.dismiss();
                finish();
                break;
            // Tapping the building bar always refetches the stage list; whether the popup then
            // opens or closes is decided in `onBatchRoomConditionStage`.
            case R.id.rl_building:  //楼栋选择
                dialog.show();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("pkProject", projectId);
                presenter.getBatchRoomConditionStage(map);
        }
    }

    @Override
    public void onBackPressed() {
        // The popup is closed before leaving, so it does not outlive the activity.
        if (popWindow != null && popWindow.isShowing())
            popWindow.dismiss();
        super.onBackPressed();
    }

    @Override
    public void onBatchRoomConditionStage(BatchRoomConditionStageBean bean) {
        dialog.dismiss();
        // Only code 1000 is treated as success; any other code just closes the loading dialog.
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                stageData = (ArrayList<BatchRoomConditionStageBean.DataBean>) bean.getData();
                // A fresh stage list restarts the cascade at level 0; the tab list is cleared here
                // and rebuilt by `initGroupList` when the popup is created.
                if (groudCityList != null)
                    groudCityList.clear();
                groupPosition = 0;
                // Works as a toggle: if the popup is already open, it closes and the bar goes back
                // to the last confirmed selection; otherwise a new popup is built and shown.
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                        tvBuilding.setText(lastBuildName);
                    } else
                        showBuildingPopupWindow();
                } else
                    showBuildingPopupWindow();
            }
        }
    }

    @Override
    public void onBatchRoomConditionGroup(BatchRoomConditionGroupBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                groupData = (ArrayList<BatchRoomConditionGroupBean.DataBean>) bean.getData();
                // The level is raised only when the response arrives, so a second tap before then
                // is still read as a stage tap and repeats the request.
                groupPosition = 1;
                addressAdapter.setCities(groupData);
            }
        }
    }

    @Override
    public void onBatchRoomConditionBuilding(BatchRoomConditionBuildingBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                buildingData = (ArrayList<BatchRoomConditionBuildingBean.DataBean>) bean.getData();
                groupPosition = 2;
                addressAdapter.setCities(buildingData);
            }
        }
    }

    @Override
    public void onBatchRoomConditionApartment(BatchRoomConditionApartmentBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                apartmentData = (ArrayList<BatchRoomConditionApartmentBean.DataBean>) bean.getData();
                groupPosition = 3;
                addressAdapter.setCities(apartmentData);
            }
        }
    }

    @Override
    public void onBatchRoomList(BatchRoomListBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            // Stores the new list and rebuilds the adapter; this serves both the first load and a
            // reload filtered by building and unit.
            roomListData = bean.getData().getRoomList();
            // Server-supplied room info, when not empty, becomes the remembered selection that the
            // bar text falls back to whenever the popup closes.
            if(bean.getData().getRoomInfo() != null && !bean.getData().getRoomInfo().equals("")) {
                lastBuildName = bean.getData().getRoomInfo();
                tvBuilding.setText(lastBuildName);
            }
            // An empty or null list still reaches `initRoomList`, so the old rows are replaced by
            // an empty adapter after the toast.
            if(roomListData == null || roomListData.size() == 0 ){
                T.showShort("数据为空！");
            }
            groupPosition = 0;
            initRoomList(roomListData);
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(DeliveryChooseActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void onRoomInfo(DeliveryRoomInfoBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            // A new dialog is built on each room tap, filled from the first entry in the response
            // data.
            deliveryChooseDialog = new DeliveryChooseDialog(this);
            deliveryChooseDialog.setCanceledOnTouchOutside(false);
            deliveryChooseDialog.setRoomInfo(bean.getData().get(0));
            deliveryChooseDialog.setCheckListener(view -> {
                // Binding is sent only when the dialog is not in edit mode, so the phone number it
                // sends is the saved one; the owner's mobile comes from the same first entry.
                if (!deliveryChooseDialog.isEdit) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                    map.put("taskId", taskId);
                    map.put("mobilePhone", deliveryChooseDialog.phone);
                    map.put("ownerMobile", bean.getData().get(0).getMobile());
                    presenter.binDingInspectionEngineer(map);
                } else {
                    T.showShort("请先保存手机号码！");
                }
            });
            deliveryChooseDialog.setCancel(view -> {
                deliveryChooseDialog.dismiss();
            });
            deliveryChooseDialog.show();
        }
    }

    // 绑定结果回调
    @Override
    public void onBindingInspectionEngineer(CommonBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            // Looks up the batch of the bound room for the current user; a missing row means this
            // device has no local copy, so `AcheData` creates one.
            TableBatch data = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq("" + roomInfoData.getBatchId())
                    , TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            if (data == null || !data.getBatchId().equals("" + roomInfoData.getBatchId())) {
                AcheData(roomInfoData);
            }
            T.showShort("绑定成功！");
            deliveryChooseDialog.dismiss();
            // Both branches pass the same bundle keys; `Is_NeedUpLoad` only chooses whether the
            // next screen is the upload screen or the data sync screen.
            if (dbBaseUtil.Is_NeedUpLoad(batchId)) {
                Bundle bundle = new Bundle();
                bundle.putString("batchId", batchId);
                bundle.putString("BatchName", batchName);
                bundle.putBoolean("IsDeliveChoose", true);
                bundle.putString("projectId", projectId);
                bundle.putParcelable("roomInfo", roomInfoData);
                bundle.putString("batchQuestionId", batchQuestionId);
                bundle.putString(Constant.TASK_ID, taskId);
                bundle.putString("whereFrom", taskStatus);
                ActivityUtil.go2Activity(DeliveryChooseActivity.this, UpLoadActivity.class, bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("batchId", batchId);
                bundle.putString("BatchName", batchName);
                bundle.putBoolean("IsDeliveChoose", true);
                bundle.putString("projectId", projectId);
                bundle.putParcelable("roomInfo", roomInfoData);
                bundle.putString("whereFrom", taskStatus);
                bundle.putString(Constant.TASK_ID, taskId);
                bundle.putString("batchQuestionId", batchQuestionId);
                ActivityUtil.go2Activity(DeliveryChooseActivity.this, SynchroDataActivity.class, bundle);
            }


        }

    }

    // 初始化房间列表
    private void initRoomList(List<BatchRoomListBean.DataBean.RoomListBean> roomList) {
        // The layout manager and adapter are recreated on every list load, so each new result
        // fully replaces the previous adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEnabled(true);
        recyclerView.setHasFixedSize(true);
        RoomListAdapter adapter = new RoomListAdapter(DeliveryChooseActivity.this, roomList);
        recyclerView.setAdapter(adapter);
        // The listener gives a section index and a room index within that section; for example (1,
        // 0) picks the first room of the second building block.
        adapter.setClickListener((position, po) -> {
            roomInfoData = roomList.get(position).getRoom().get(po);
            // Numeric ids are turned into strings by appending "" so they fit the String request
            // map and bundles.
            taskId = roomInfoData.getTaskId()+"";
            batchId = roomInfoData.getBatchId()+"";
            batchName = roomInfoData.getBatchName();
            batchQuestionId = roomInfoData.getQuestionId();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("roomId", roomInfoData.getPkDoor());
            map.put("taskId", taskId);
            presenter.getRoomInfoMation(map);
        });
    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        // Only a lost connection gets a dialog, and its single button closes the screen; any other
        // error just removes the loading dialog and leaves the screen as it is.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            CommonDialog noInternetDialog = new CommonDialog(DeliveryChooseActivity.this);
            noInternetDialog.setTips("网络未连接，请打开网络！");
            noInternetDialog.hideLeftButton();
            noInternetDialog.setCancelable(false);
            noInternetDialog.setTitle("提示");
            noInternetDialog.setRightButton("确定", (dialog, which) -> {
                dialog.cancel();
                DeliveryChooseActivity.this.finish();
            });
            noInternetDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the presenter and detaching the view keeps late responses from calling back
        // into a destroyed activity.
        super.onDestroy();
        presenter.onStop();
        presenter.deatchView(this);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handler after the base class has created the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_delivery_choose;
    }

    private void showBuildingPopupWindow() {
        // A new popup view and adapters are built each time, so the cascade always starts again at
        // the stage level.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_delivery_choose, null, false);
        initNewPopupWindow(view);
        popWindow = new PopWindow(this);
        popWindow.setContentView(view);
        // Width and height are -1, the value Android uses for MATCH_PARENT, so the popup fills the
        // space below the building bar.
        popWindow.setWidth(-1);
        popWindow.setHeight(-1);
        popWindow.showAsDropDown(rlBuilding);
        popWindow.setFocusable(true);
        // Closing the popup any way other than finishing a unit choice puts back the last
        // confirmed text, undoing the partial path shown while browsing.
        popWindow.setOnDismissListener(() -> {
            tvBuilding.setText(lastBuildName);
        });
    }

    private void initNewPopupWindow(View view) {
        // Resets the tabs to just the stage tab before the tab adapter is built on this list.
        initGroupList();
        rcy_building = view.findViewById(R.id.rcy_building);
        rcy_apartment = view.findViewById(R.id.rcy_apartment);
        tvShowName = view.findViewById(R.id.tv_show_name);

        manager = new LinearLayoutManager(App.getContext());
        rcy_building.setLayoutManager(manager);
        deliveryAddressAdapter = new DeliveryAddressAdapter(App.getContext(), groudCityList);
        rcy_building.setAdapter(deliveryAddressAdapter);
        deliveryAddressAdapter.setSelected(0);
        // Tapping a tab jumps back to that level: it shows the data already fetched for it, drops
        // deeper tabs and shows only the names chosen above it in the bar.
        deliveryAddressAdapter.setOnTabSelectedListener(position -> {
            switch (position) {
                case 0:
                    // Stage tab: shows the cached stages and clears the bar text, because nothing
                    // above stage is chosen.
                    addressAdapter.setCities(stageData);
                    groupPosition = 0;
                    deliveryAddressAdapter.setSelected(0);
                    setGroupVisible(0);
                    tvBuilding.setText("");
                    break;
                case 1:
                    deliveryAddressAdapter.setSelected(1);
                    groupPosition = 1;
                    addressAdapter.setCities(groupData);
                    setGroupVisible(1);
                    tvBuilding.setText(stageData.get(stagePos).getStageName());
                    break;
                case 2:
                    groupPosition = 2;
                    addressAdapter.setCities(buildingData);
                    deliveryAddressAdapter.setSelected(2);
                    setGroupVisible(2);
                    // The bar text joins names without separators, e.g. a stage, a group and a
                    // building shown in one string.
                    tvBuilding.setText(stageData.get(stagePos).getStageName() + groupData.get(groupPos).getGroupName());
                    break;
                case 3:
                    groupPosition = 3;
                    addressAdapter.setCities(apartmentData);
                    deliveryAddressAdapter.setSelected(3);
                    setGroupVisible(3);
                    tvBuilding.setText(stageData.get(stagePos).getStageName() + groupData.get(groupPos).getGroupName() + buildingData.get(buildingPos).getBuildingName());
                    break;
            }

        });

        mManager = new LinearLayoutManager(App.getContext());
        rcy_apartment.setLayoutManager(mManager);
        // The list adapter starts on the stage data just received; `setCities` later swaps in the
        // other level lists.
        addressAdapter = new DeliveryApartmentAddressAdapter(App.getContext(), stageData);
        rcy_apartment.setAdapter(addressAdapter);
        addressAdapter.setOnTabSelectedListener(position -> {
            // The same tap is read by level: levels 0 to 2 store the index, request the next level
            // and open its tab, while level 3 applies the filter.
            switch (groupPosition) {
                case 0: {
                    stagePos = position;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                    // Asks for the groups of the tapped stage; `onBatchRoomConditionGroup` then
                    // moves to level 1 and swaps the list.
                    map.put("pkStage", stageData.get(stagePos).getPkStage());
                    presenter.getBatchRoomConditionGroup(map);
                    removeGroup(groudCityList, 1);
                    deliveryAddressAdapter.setSelected(1);
                    tvBuilding.setText(stageData.get(stagePos).getStageName());
                    break;
                }
                case 1:
                    // Guards against a missing group list; a position beyond the list would still
                    // throw from `get`.
                    if (groupData != null && groupData.get(position) != null) {
                        groupPos = position;
                        removeGroup(groudCityList, 2);
                        deliveryAddressAdapter.setSelected(2);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("token", SharedPreferencesUtil.getString("userToken", ""));
                        map1.put("pkGroup", groupData.get(groupPos).getPkGroup());
                        presenter.getBatchRoomConditionBuilding(map1);
                        tvBuilding.setText(stageData.get(stagePos).getStageName() + groupData.get(groupPos).getGroupName());

                    }
                    break;
                case 2:
                    buildingPos = position;
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("token", SharedPreferencesUtil.getString("userToken", ""));
                    // Asks for the units of the chosen building; the reply moves the cascade to
                    // level 3.
                    map1.put("pkBuilding", buildingData.get(buildingPos).getPkBuilding());
                    presenter.getBatchRoomConditionApartment(map1);
                    removeGroup(groudCityList, 3);
                    deliveryAddressAdapter.setSelected(3);
                    tvBuilding.setText(stageData.get(stagePos).getStageName() + groupData.get(groupPos).getGroupName() + buildingData.get(buildingPos).getBuildingName());
                    break;
                case 3:
                    // A position at or beyond the unit list's size is ignored, so a tap on a stale
                    // row does nothing.
                    if (position < apartmentData.size()) {
                        apartmentPos = position;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                        // Uses the same project and handover type as `initNet`, plus building and
                        // unit filters, so the main list reloads with only that unit's rooms.
                        map.put("pkProject", projectId);
                        map.put("deliverType",taskStatus.equals("3")?"1":"2");
                        map.put("pkBuilding", buildingData.get(buildingPos).getPkBuilding());
                        map.put("apartment", apartmentData.get(apartmentPos).getApartment());
                        presenter.getBatchRoomList(map);
                        // The full path becomes the remembered selection; for example, a unit
                        // value of "2" ends the string with "2单元".
                        lastBuildName = stageData.get(stagePos).getStageName() + groupData.get(groupPos).getGroupName() + buildingData.get(buildingPos).getBuildingName() + apartmentData.get(apartmentPos).getApartment() + "单元";
                        tvBuilding.setText(lastBuildName);
                        // Dismissing here triggers the dismiss listener, which sets the bar to
                        // this same new text.
                        popWindow.dismiss();
                    }
                    break;
            }
        });
    }

    // 移除当前层级之后的级联标签
    private void setGroupVisible(int position) {
        // Removes every tab deeper than the given level, then refreshes the tab adapter; level 3
        // keeps every tab, and only the refresh runs.
        if (position == 0) {
            if (groudCityList.contains(GroupBean)) {
                groudCityList.remove(GroupBean);
            }
            if (groudCityList.contains(buildingBean)) {
                groudCityList.remove(buildingBean);
            }
            if (groudCityList.contains(unitBean)) {
                groudCityList.remove(unitBean);
            }
        } else if (position == 1) {
            if (groudCityList.contains(buildingBean)) {
                groudCityList.remove(buildingBean);
            }
            if (groudCityList.contains(unitBean)) {
                groudCityList.remove(unitBean);
            }
        } else if (position == 2) {
            if (groudCityList.contains(unitBean)) {
                groudCityList.remove(unitBean);
            }
        }
        // The adapter is refreshed even when nothing was removed, to show the new selected tab.
        deliveryAddressAdapter.setCities(groudCityList);
    }

    // 添加对应层级的级联标签
    private void removeGroup(ArrayList<GroupListBean> groudCityList, int i) {
        // Despite its name, this adds the tab for level i when it is not already in the list, then
        // refreshes the tab adapter.
        if (i == 0) {
            // An existing tab stops the method before the refresh, so going back and choosing at a
            // shallower level keeps the deeper tabs that already exist.
            if (groudCityList.contains(massifBean)) {
                return;
            }
            massifBean = new GroupListBean("地块",0);
            groudCityList.add(massifBean);
        } else if (i == 1) {
            if (groudCityList.contains(GroupBean)) {
                return;
            }
            GroupBean = new GroupListBean("组团",1);
            groudCityList.add(GroupBean);
        } else if (i == 2) {
            if (groudCityList.contains(buildingBean)) {
                return;
            }
            buildingBean = new GroupListBean("楼栋",2);
            groudCityList.add(buildingBean);
        } else if (i == 3) {
            if (groudCityList.contains(unitBean)) {
                return;
            }
            unitBean = new GroupListBean("单元",3);
            groudCityList.add(unitBean);
        }
        deliveryAddressAdapter.setCities(groudCityList);
    }


    //绑定成功后，插入一条本地数据
    public void AcheData(BatchRoomListBean.DataBean.RoomListBean.RoomBean task) {
        // Builds a local batch row from the bound room, keyed by user id and batch id joined with
        // "-", e.g. user "u7" and batch 15 give "u7-15".
        TableBatch tb = new TableBatch();
        tb.setBatchId(task.getBatchId() + "");
        tb.setName(task.getBatchName() + "");
        tb.setBegin_time(task.getBeginTime() + "");
        tb.setEnd_time(task.getEndTime() + "");
        // `Integer.parseInt` takes the screen's "TaskStatus" value; a value that is not a number
        // would throw here.
        tb.setStatus(Integer.parseInt(taskStatus));
        tb.setResDays(task.getResDays());
        tb.setStatusStr(task.getStatusStr());
        // Project and task status are read again from saved preferences, not from the intent, and
        // "TaskStatus" uses default "1" here.
        tb.setProjectId(SharedPreferencesUtil.getString("pk_project", ""));
        tb.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", "1"));
        tb.setUserId(SharedPreferencesUtil.getString("userId", ""));
        tb.setId(tb.getUserId()+"-"+tb.getBatchId());
        tb.setQuestionId(batchQuestionId);
        // Passes the row to DbBaseUtil with a first argument of 0.
        dbBaseUtil.InsertData(0, tb);
    }

}
