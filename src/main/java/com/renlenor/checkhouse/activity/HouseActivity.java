/*
 * Shows one inspection batch as a list of rooms grouped by floor for one building and apartment,
 * with a two-page header of counts above the list. initVariable reads the intent extras and resets
 * the saved filter flags, initViewAndListener builds the header pages and attaches the three
 * presenters, and initNet asks for the counts and the building list. The building reply saves the
 * first building and apartment in SharedPreferences and asks for its floors, and the floor reply
 * rebuilds the room list. The building popup, the filter popup and onRestart all send new floor
 * requests built from those saved keys and the room_status field. Tapping a room opens
 * HouseImageActivity.
 */
package com.renlenor.checkhouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.ApartmentListAdapter;
import com.renlenor.checkhouse.adapter.BuildingListAdapter;
import com.renlenor.checkhouse.adapter.CheckAllHouseAdapter;
import com.renlenor.checkhouse.adapter.DepthPageTransformer;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.base.BaseRvAdaper;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.BatchInspectRoomNumPresenter;
import com.renlenor.checkhouse.presenter.BuildingAndFloorInfoPresenter;
import com.renlenor.checkhouse.presenter.FloorAndRoomInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.BatchInspectRoomNumView;
import com.renlenor.checkhouse.ui.mvpview.BuildingAndFloorInfoView;
import com.renlenor.checkhouse.ui.mvpview.FloorAndRoomInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Receives the replies of all three presenters through their view interfaces, and also handles the
 * filter radio groups and the bound clicks.
 */
public class HouseActivity extends BaseActivity implements BatchInspectRoomNumView, FloorAndRoomInfoView, BuildingAndFloorInfoView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_gcs)
    LinearLayout llGcs;
    @BindView(R.id.ll_gys)
    LinearLayout llGys;

    /**
     * Holds the two inflated header pages in pager order: index 0 is the page from the engineer
     * layout, index 1 the page from the supplier layout. pagerAdapter adds and removes these same
     * objects, and the dot clicks use the same indexes.
     */
    private List<View> viewList;
    private View view1, view2;
    /**
     * The presenters are built here with this activity; initViewAndListener calls onCreate and
     * attachView on each, and onDestroy detaches them.
     */
    BatchInspectRoomNumPresenter mRoomNumPresenter = new BatchInspectRoomNumPresenter(this);
    FloorAndRoomInfoPresenter mPresenter = new FloorAndRoomInfoPresenter(this);
    BuildingAndFloorInfoPresenter mBuildingPresenter = new BuildingAndFloorInfoPresenter(this);
    private RadioGroup mRadioGroupOne;
    private RadioGroup mRadioGroupTwo;
    private RadioButton mRbAll;
    private RadioButton mRbUnCheck;
    private RadioButton mRbCheck;
    private RadioButton mRbUnReview;
    private RadioButton mRbUnRectify;
    private RadioButton mRbFinish;
    private Button mBtnCacal;
    private Button mBtnEnter;
    private CustomPopWindow mListPopWindow;

    /**
     * Value sent as inspect_status by the apartment click, the first building reply and the
     * filter's enter button. "0" is the all choice; onCheckedChanged sets the other values from
     * the tapped button and the user type, and onRestart puts it back to "0".
     */
    private String room_status = "0";
    /**
     * Read once in initVariable; the count requests send "1" when it is "1" and "2" for any other
     * value.
     */
    private String type;
    private String projectId;
    private String batchId;
    private Dialog dialog;
    private TextView mTvIssurss;
    private TextView mTvUnFinish;
    private TextView mTvFinish;
    private TextView mTvAllRectify;
    private TextView mTvUnRectify;
    private TextView mTvRectify;
    private LinearLayoutManager mLayoutManager;
    private TextView mTvAllName;
    private TextView mTvUnNmae;
    private TextView mTvNameed;
    private String whereFrom;
    private String batchQuestionId;
    private String batchName;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;
    @BindView(R.id.in_ll)
    LinearLayout inLl;
    @BindView(R.id.iv_hint_dots)
    ImageView ivLightDots;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    private ImageView mOne_dot;
    private ImageView mTwo_dot;
    /**
     * Pixel gap between the left edges of the two gray dots, measured once after the first layout.
     * It is 0 until then, so page scrolls before that leave the light dot at margin 0.
     */
    private int mDistance;
    @BindView(R.id.iv_tiaoye)
    ImageView ivTiaoye;
    @BindView(R.id.rl_building)
    RelativeLayout rlBuilding;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    private CustomPopWindow mBuildingPopWindow;
    private RecyclerView mBuildingList;
    private RecyclerView mApartmentList;
    private BuildingListAdapter mBuildingListAdapter;
    private ApartmentListAdapter mApartmentListAdapter;

    /**
     * Buildings from the online reply or the offline cache. The building popup reads it at
     * buildingPosition, and the apartment click reads the saved building from the same index.
     */
    private List<BuildingAndFloorInfoBean.DataBean> mBuildingDatas;
    /**
     * These six flags hold the filter choice in memory. onCheckedChanged updates them, the enter
     * button copies them to the six house* preference keys, and handleListView reads those keys
     * back to mark the buttons when the popup opens again.
     */
    private boolean isAllSelect = true;
    private boolean isUncheckSelect = false;
    private boolean isCheckSelect = false;
    private boolean isUnReviewSelect = false;
    private boolean isUnRectifySelect = false;
    private boolean isFinishSelect = false;
    /**
     * Index into mBuildingDatas of the building highlighted in the popup; it starts at 0 and
     * changes only on a building click.
     */
    private int buildingPosition = 0;
    private CheckAllHouseAdapter mCheckAllHouseAdapter;


    @Override
    public void initVariable() {
        // One loading dialog is shared by every request: it is shown before each request and
        // dismissed by the replies and errors.
        dialog = getLoadingDialog(this);
        // Saves the filter as "all" on each launch, so the first filter popup marks only the all
        // button, matching room_status "0".
        SharedPreferencesUtil.putBoolean("houseAll", true);
        SharedPreferencesUtil.putBoolean("houseUnCheck", false);
        SharedPreferencesUtil.putBoolean("houseCheck", false);
        SharedPreferencesUtil.putBoolean("houseUnReview", false);
        SharedPreferencesUtil.putBoolean("houseUnRectify", false);
        SharedPreferencesUtil.putBoolean("houseFinish", false);
        type = SharedPreferencesUtil.getString("TaskStatus", "1");
        // batchId from the intent goes into the count and building requests and the room bundle,
        // while the floor requests read "batchId" from SharedPreferences instead.
        projectId = getIntent().getStringExtra("projectId");
        batchId = getIntent().getStringExtra("batchId");
        whereFrom = getIntent().getStringExtra("whereFrom");
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        batchName = getIntent().getStringExtra("BatchName");

    }

    @Override
    public int getContentId() {
        return R.layout.activity_house;
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initViewAndListener() {
        // The pages are inflated without a parent; pagerAdapter attaches them to the ViewPager
        // when it instantiates each item.
        viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        view1 = inflater.inflate(R.layout.fragment_engineer_number, null);
        view2 = inflater.inflate(R.layout.fragment_supplier_number, null);
        viewList.add(view1);
        viewList.add(view2);
        // The three count views of page one and the six count and label views of page two are kept
        // so that both count callbacks can fill them.
        mTvIssurss = view1.findViewById(R.id.tv_issuess);
        mTvUnFinish = view1.findViewById(R.id.tv_unfinish);
        mTvFinish = view1.findViewById(R.id.tv_finish);
        mTvAllRectify = view2.findViewById(R.id.tv_all_rectify);
        mTvUnRectify = view2.findViewById(R.id.tv_unrectify);
        mTvRectify = view2.findViewById(R.id.tv_rectify);
        mTvAllName = view2.findViewById(R.id.tv_allname);
        mTvUnNmae = view2.findViewById(R.id.tv_unname);
        mTvNameed = view2.findViewById(R.id.tv_nameed);
        // The adapter reads viewList.size() in getCount, so it is set only after both pages are in
        // the list.
        viewPager.setAdapter(pagerAdapter);
        //判断工程师  0表示工程师 其他表示分承包单位
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            mTvAllName.setText("总房间数");
            mTvUnNmae.setText("未验");
            mTvNameed.setText("已验");
            llGys.setVisibility(View.GONE);
            llGcs.setVisibility(View.VISIBLE);
            tvState1.setText("未验");
            tvState2.setText("已验");
        } else {
            mTvUnNmae.setText("未整改");
            mTvNameed.setText("已整改");
            llGcs.setVisibility(View.GONE);
            llGys.setVisibility(View.VISIBLE);
        }
        // addDots must run first, because the layout listener in moveDots reads children 0 and 1
        // of inLl, which addDots creates.
        addDots();
        moveDots();
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Each presenter gets onCreate before attachView, and all three are attached before any
        // request from this screen is sent.
        mRoomNumPresenter.onCreate();
        mRoomNumPresenter.attachView(this);

        mPresenter.onCreate();
        mPresenter.attachView(this);

        mBuildingPresenter.onCreate();
        mBuildingPresenter.attachView(this);

        // The title uses the same BatchName extra that is stored in batchName and passed on to the
        // room screen.
        mTvTitle.setText(getIntent().getStringExtra("BatchName"));

    }

    @Override
    protected void initNet() {
        // map is for the building request. map2 and map1 together form the count request, where
        // map1 carries only isDownLoad = 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("batchId", batchId);
        map.put("pkProject", projectId);
        HashMap<String, Integer> map1 = new HashMap<>();
        map1.put("isDownLoad", 1);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map2.put("batchId", batchId);
        // For example, a stored TaskStatus of "1" sends type "1", while "3" or any other string
        // sends "2".
        if (type.equals("1")) {
            map2.put("type", "1");
        } else {
            map2.put("type", "2");
        }
        map2.put("pkProject", projectId);
        // One show covers both requests. Either the count reply or the floor reply that follows
        // the building reply can dismiss it first.
        dialog.show();
        //设置房间数信息
        mRoomNumPresenter.getBatchInspectRoomNum(map2, map1);
        //获取所有楼栋
        mBuildingPresenter.getBuildingAndFloorInfo(map);
    }

    /**
     * 添加底部导航动小圆点
     */
    private void addDots() {
        // Both gray dots use the same params: wrap content with 30 px margins on the left and
        // right. Side by side, their left edges differ by one dot width plus 60 px, so a 20 px dot
        // gives mDistance = 80.
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.gray_dot);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 0, 30, 0);
        inLl.addView(mOne_dot, params);

        /** 第二个点 */
        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.gray_dot);
        inLl.addView(mTwo_dot, params);

        // The click listeners need both dot fields set, so they are attached only after the second
        // dot is created.
        setClickListener();
    }

    /**
     * 点击圆点跳转相应界面
     */
    private void setClickListener() {
        // A dot click only changes the page. MyPageChangeListener then moves the light dot through
        // onPageScrolled and onPageSelected.
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * 移动动小圆点
     */
    private void moveDots() {
        // 测量滑动的距离
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs once dots have positions after layout. Before layout both lefts are 0, which is
            // why the gap is not measured in addDots.
            @Override
            public void onGlobalLayout() {
                //两个灰色点之间的距离
                HouseActivity.this.mDistance = inLl.getChildAt(1).getLeft() - inLl.getChildAt(0).getLeft();
                // The listener removes itself after the first measurement. Otherwise every later
                // layout, including the one each setLayoutParams in MyPageChangeListener causes,
                // would measure again.
                ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        //监听页面切换以移动指示点
        viewPager.addOnPageChangeListener(new HouseActivity.MyPageChangeListener());

    }

    /**
     * ButterKnife routes the three bound views here. The rl_building case has no break, but it is
     * the last case so nothing runs after it.
     */
    @OnClick({R.id.iv_back, R.id.iv_filter, R.id.rl_building})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                showPopupWindow();
                break;
            case R.id.rl_building:
                showBuildingPopupWindow();
        }
    }

    /**
     * A new popup and new adapters are built on every open. The lists are filled before create,
     * and the popup is 600 px high across the full width, shown at the bottom of the window that
     * holds recyclerView.
     */
    private void showBuildingPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(HouseActivity.this).inflate(R.layout.popup_house_building, null, false);

        /* 布局中的控件处理 */
        handleListView2(contentView);

        mBuildingPopWindow = new CustomPopWindow.PopupWindowBuilder(HouseActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 600)//显示大小
                .create();

        mBuildingPopWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * With no building data only a toast is shown, but showBuildingPopupWindow still opens the
     * popup with empty lists.
     */
    private void handleListView2(View contentView) {
        mBuildingList = contentView.findViewById(R.id.rcy_building);
        mApartmentList = contentView.findViewById(R.id.rcy_apartment);
        if (mBuildingDatas == null || mBuildingDatas.size() == 0) {
            T.showShort("没有楼栋数据");
        } else {
            initBuildingList(mBuildingDatas);
            // The apartments listed are those of the remembered building, so a reopened popup
            // matches the highlighted row.
            initApartmentList(mBuildingDatas.get(buildingPosition).getApartment());
        }
    }

    /**
     * Builds the building column. setThisPosition marks the remembered row before any click, so
     * the highlight matches the apartments listed next to it.
     */
    private void initBuildingList(List<BuildingAndFloorInfoBean.DataBean> data) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        mBuildingList.setLayoutManager(mLayoutManager);
        mBuildingList.setHasFixedSize(true);
        mBuildingListAdapter = new BuildingListAdapter(App.getContext(), data);
        mBuildingList.setAdapter(mBuildingListAdapter);
        mBuildingListAdapter.setThisPosition(buildingPosition);
        mBuildingListAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // buildingPosition is remembered, so reopening the popup highlights this building
                // and lists its apartments again.
                buildingPosition = position;
                mBuildingListAdapter.setThisPosition(position);
                mBuildingListAdapter.notifyDataSetChanged();
                // Only the apartment data is swapped. Name and id are stored by the apartment
                // click, which builds the label and the request.
                mApartmentListAdapter.setData(mBuildingDatas.get(position).getApartment());
            }
        });
    }

    /**
     * Builds the apartment column with a new adapter each time; the building click later swaps
     * only its data.
     */
    private void initApartmentList(List<String> list) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        mApartmentList.setLayoutManager(mLayoutManager);
        mApartmentList.setHasFixedSize(true);
        mApartmentListAdapter = new ApartmentListAdapter(App.getContext(), list);
        mApartmentList.setAdapter(mApartmentListAdapter);
        mApartmentListAdapter.setOnItemClickListener(new BaseRvAdaper.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // The building saved is the one at buildingPosition, so the label and request use
                // the building highlighted when the apartment was tapped.
                SharedPreferencesUtil.putString("building", mBuildingDatas.get(buildingPosition).getPkBuilding());
                SharedPreferencesUtil.putString("building_name", mBuildingDatas.get(buildingPosition).getBuildingName());
                tvBuilding.setText(SharedPreferencesUtil.getString("building_name", "") + "/" + s);
                SharedPreferencesUtil.putString("apartment", s);
                String apartment_num = SharedPreferencesUtil.getString(Constant.APARTMENT_NUM, "");
                apartment_num = apartment_num.replace("单元", "").trim();
                // The popup is dismissed and the loading dialog shown before the floor request,
                // which dismisses the dialog in onSuccess, onError or offlineAche.
                mBuildingPopWindow.dissmiss();
                dialog.show();
                HashMap<String, String> map = new HashMap<>();
                map.put("pk_building", SharedPreferencesUtil.getString("building", ""));
                map.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
                // The saved apartment text has that word removed and is trimmed before sending;
                // for example "2单元 " is sent as "2".
                map.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
                map.put("user_id", SharedPreferencesUtil.getString("userId", ""));
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
                // room_name, priority, pattern and check_status are sent empty here. The filter's
                // enter request leaves these four keys out.
                map.put("room_name", "");
                // Carries the last filter choice, so a new apartment opens with the same status
                // filter still applied.
                map.put("inspect_status", room_status);
                map.put("priority", "");
                map.put("pattern", "");
                map.put("check_status", "");
                mPresenter.getFloorAndRoomInfo(map);
            }
        });
    }

    /**
     * 显示批次的房间数统计
     *
     * @param mRoomNumBeanBean
     */
    @Override
    public void getRoomNumSuccess(BatchInspectRoomNumBean mRoomNumBeanBean) {
        // The dialog is dismissed before the code is checked, so it closes even when the reply is
        // not a success.
        dialog.dismiss();
        // Code 1000 writes the six counts, three per page. Appending "" turns each number into
        // text for setText.
        if (mRoomNumBeanBean.getCode() == 1000) {
            mTvIssurss.setText(mRoomNumBeanBean.getData().getTotalQuestionNum() + "");
            mTvUnFinish.setText(mRoomNumBeanBean.getData().getNoFinishNum() + "");
            mTvFinish.setText(mRoomNumBeanBean.getData().getYesFinishNum() + "");
            mTvAllRectify.setText(mRoomNumBeanBean.getData().getTotalInspectNum() + "");
            mTvUnRectify.setText(mRoomNumBeanBean.getData().getNoInspectNum() + "");
            mTvRectify.setText(mRoomNumBeanBean.getData().getYesInspectNum() + "");
        } else if (mRoomNumBeanBean.getCode() == 1003 || mRoomNumBeanBean.getCode() == 1001) {
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
            T.showShort("登录信息过期,请重新登录!");
        }
    }

    /**
     * 获取楼层房间信息
     */
    @Override
    public void onSuccess(final FloorAndRoomInfoRoomBean floorAndRoomInfoRoomBean) {
        // Floor reply. Code 1000 is the only code that rebuilds the room list.
        dialog.dismiss();
        if (floorAndRoomInfoRoomBean.getCode() == 1000) {
            mDatas = floorAndRoomInfoRoomBean.getData();
            // Null data still rebuilds the list, with the null list, before the toast, so the
            // rooms of the previous building are no longer shown.
            if (mDatas == null) {
                initRecyclerview(mDatas);
                T.showShort("暂无数据");
                return;
            }
            initRecyclerview(mDatas);
        } else if (floorAndRoomInfoRoomBean.getCode() == 1003 || floorAndRoomInfoRoomBean.getCode() == 1001) {
            T.showShort("登录信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            startActivity(new Intent(App.getContext(), LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        } else {
            // Any other code is shown as its raw number.
            T.showShort(floorAndRoomInfoRoomBean.getCode() + "");
        }

    }

    @Override
    public void onSuccess(final BuildingAndFloorInfoBean buildingAndFloorInfoBean) {
        // The building reply never dismisses the loading dialog; the floor reply it triggers does.
        // A first building with no apartments is reported and ends this path before get(0).
        if (buildingAndFloorInfoBean.getCode() == 1000) {
            mBuildingDatas = buildingAndFloorInfoBean.getData();
            // An empty or null building list returns before the dialog is dismissed and before any
            // floor request is sent.
            if (mBuildingDatas == null || mBuildingDatas.size() == 0) {
                T.showShort("楼栋没有数据");
                return;
            }
            if (mBuildingDatas.get(0).getApartment().isEmpty()) {
                dialog.dismiss();
                T.showShort("没有楼栋单元数据");
                return;
            }
            //还存了第一个楼栋  第一个门牌号
            SharedPreferencesUtil.putString("building_name", mBuildingDatas.get(0).getBuildingName());
            // The first building and its first apartment become the saved selection, and the floor
            // request, the filter reload and onRestart all read it back. buildingPosition is not
            // changed here.
            SharedPreferencesUtil.putString("building", mBuildingDatas.get(0).getPkBuilding());
            SharedPreferencesUtil.putString("apartment", mBuildingDatas.get(0).getApartment().get(0));
            tvBuilding.setText(mBuildingDatas.get(0).getBuildingName() + "/" + mBuildingDatas.get(0).getApartment().get(0));
            //一开始请求floor
            HashMap<String, String> map = new HashMap<>();
            map.put("pk_building", SharedPreferencesUtil.getString("building", ""));
            map.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
            map.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
            map.put("user_id", SharedPreferencesUtil.getString("userId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
            map.put("room_name", "");
            map.put("inspect_status", room_status);
            map.put("priority", "");
            map.put("pattern", "");
            map.put("check_status", "");
            // The request reads back the keys written just above, so it always asks for the first
            // building's first apartment.
            mPresenter.getFloorAndRoomInfo(map);

        } else {
            // Every code other than 1000 is toasted as a number first; 1001 and 1003 then also
            // send the user to login.
            T.showShort(buildingAndFloorInfoBean.getCode() + "");
            if (buildingAndFloorInfoBean.getCode() == 1003 || buildingAndFloorInfoBean.getCode() == 1001) {
                T.showShort("登录信息过期,请重新登录");
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
    }

    @Override
    public void onError(String e) {
        // A single override serves every view interface that declares onError(String), so any of
        // the three requests failing ends up here.
        dialog.dismiss();
        T.showShort("网络小差了!请稍后重试");
    }

    @Override
    public void offlineAche2Building(List<BuildingAndFloorInfoBean.DataBean> dataBeans) {
        mBuildingDatas = dataBeans;
        if (mBuildingDatas == null || mBuildingDatas.size() == 0) {
            T.showShort("没有楼栋单元数据");
            return;
        }
        try {
            //还存了第一个楼栋  第一个门牌号
            SharedPreferencesUtil.putString("building_name", mBuildingDatas.get(0).getBuildingName());
            SharedPreferencesUtil.putString("building", mBuildingDatas.get(0).getPkBuilding());
            SharedPreferencesUtil.putString("apartment", mBuildingDatas.get(0).getApartment().get(0));
            tvBuilding.setText(mBuildingDatas.get(0).getBuildingName() + "/" + mBuildingDatas.get(0).getApartment().get(0));
            //一开始请求floor
            HashMap<String, String> map = new HashMap<>();
            map.put("pk_building", SharedPreferencesUtil.getString("building", ""));
            map.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
            map.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
            map.put("user_id", SharedPreferencesUtil.getString("userId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
            map.put("room_name", "");
            map.put("inspect_status", room_status);
            map.put("priority", "");
            map.put("pattern", "");
            map.put("check_status", "");
            mPresenter.getFloorAndRoomInfo(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void offlineAche(List<FloorAndRoomInfoRoomBean.DataBean> mFloorBeans) {
        dialog.dismiss();
        mDatas = mFloorBeans;
        if (mFloorBeans.size() == 0) {
            T.showShort("没有房间数据");
            initRecyclerview(mDatas);
            return;
        }
        initRecyclerview(mDatas);
    }

    @Override
    public void getRoomInfoByDeliverError(String e) {
        dialog.dismiss();
        T.showShort("服务器开小差了");
    }

    @Override
    public void offlineAche(BatchInspectRoomNumBean.DataBean mRoomNumData) {
        dialog.dismiss();
        mTvIssurss.setText(mRoomNumData.getTotalQuestionNum() + "");
        mTvUnFinish.setText(mRoomNumData.getNoFinishNum() + "");
        mTvFinish.setText(mRoomNumData.getYesFinishNum() + "");
        mTvAllRectify.setText(mRoomNumData.getTotalInspectNum() + "");
        mTvUnRectify.setText(mRoomNumData.getNoInspectNum() + "");
        mTvRectify.setText(mRoomNumData.getYesInspectNum() + "");
    }

    /**
     * Rebuilds the whole list with a new layout manager and adapter on each reply. groupPosition
     * picks a floor in dataBeans and childPosition picks a room in that floor's getRoom list.
     */
    private void initRecyclerview(List<FloorAndRoomInfoRoomBean.DataBean> dataBeans) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setEnabled(true);
        recyclerView.setHasFixedSize(true);
        mCheckAllHouseAdapter = new CheckAllHouseAdapter(App.getContext(), dataBeans);
        recyclerView.setAdapter(mCheckAllHouseAdapter);
        mCheckAllHouseAdapter.setClickListener(new CheckAllHouseAdapter.ClickListener() {
            @Override
            public void click(int groupPosition, int childPosition) {
                // The room id is saved to SharedPreferences and also put in the bundle, so the
                // next screen can read it from either place.
                SharedPreferencesUtil.putString("roomId", dataBeans.get(groupPosition).getRoom().
                        get(childPosition).getPkDoor());
                //判断是否是待验
                if (dataBeans.get(groupPosition).getRoom().get(childPosition).getInspectStatus() != 1) {
                    SharedPreferencesUtil.putBoolean("is_hide", true);
                } else {
                    SharedPreferencesUtil.putBoolean("is_hide", false);
                }
                // The bundle forwards this screen's intent extras together with the room's id and
                // task id; END_DATE is always false.
                Bundle bundle = new Bundle();
                bundle.putString("roomId", dataBeans.get(groupPosition).getRoom().
                        get(childPosition).getPkDoor());
                bundle.putString("batchId", batchId);
                bundle.putString("whereFrom", whereFrom);
                bundle.putBoolean(Constant.END_DATE, false);
                bundle.putString("batchQuestionId", batchQuestionId);
                bundle.putString(Constant.TASK_ID, dataBeans.get(groupPosition).getRoom().
                        get(childPosition).getTaskId());
                bundle.putString("BatchName", batchName);
                bundle.putString("projectId", projectId);
                ActivityUtil.go2Activity(HouseActivity.this, HouseImageActivity.class, bundle);
            }
        });
    }

    /**
     * Builds a new filter popup on each open. It fills the full width, wraps its content height,
     * and drops below rlTitle with a 20 px x offset.
     */
    private void showPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(HouseActivity.this).inflate(R.layout.popup_house_filter, null);

        /* 布局中的控件处理 */
        handleListView(contentView);

        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(HouseActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .create();
        mListPopWindow.showAsDropDown(rlTitle, 20, 0);

    }

    /**
     * Rebuilds the filter state from the saved keys each time the popup opens. The buttons are
     * marked with setSelected, which does not fire onCheckedChanged.
     */
    private void handleListView(View contentView) {
        mRadioGroupOne = (RadioGroup) contentView.findViewById(R.id.radio_group);
        mRadioGroupTwo = (RadioGroup) contentView.findViewById(R.id.radio_group2);

        mRbAll = contentView.findViewById(R.id.rb_all);
        mRbUnCheck = contentView.findViewById(R.id.rb_uncheck);
        mRbCheck = contentView.findViewById(R.id.rb_check);
        mRbUnReview = contentView.findViewById(R.id.rb_unreview);
        mRbUnRectify = contentView.findViewById(R.id.rb_unrectify);
        mRbFinish = contentView.findViewById(R.id.rb_finish);
        // The second group starts hidden in the layout, judging by this check, and is shown only
        // when the saved choice is the checked button or one of its sub-choices.
        if (SharedPreferencesUtil.getBoolean("houseCheck", false)) {
            mRadioGroupTwo.setVisibility(View.VISIBLE);
        }
        mRbAll.setSelected(SharedPreferencesUtil.getBoolean("houseAll", true));
        mRbUnCheck.setSelected(SharedPreferencesUtil.getBoolean("houseUnCheck", false));
        mRbCheck.setSelected(SharedPreferencesUtil.getBoolean("houseCheck", false));
        mRbUnReview.setSelected(SharedPreferencesUtil.getBoolean("houseUnReview", false));
        mRbUnRectify.setSelected(SharedPreferencesUtil.getBoolean("houseUnRectify", false));
        mRbFinish.setSelected(SharedPreferencesUtil.getBoolean("houseFinish", false));
        //判断工程师  0表示工程师 其他表示分承包单位

        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            mRbUnCheck.setText("待验");
            mRbCheck.setText("已验");
            mRbUnReview.setText("待复查");
            mRbUnRectify.setText("待整改");
            mRbFinish.setText("已完成");
        } else {
            mRbUnCheck.setText("待整改");
            mRbCheck.setText("已整改");
            mRbUnReview.setText("已通过");
            mRbUnRectify.setText("未通过");
            mRbFinish.setVisibility(View.INVISIBLE);
        }
        // Cancel only dismisses the popup. room_status and the flags that onCheckedChanged already
        // changed keep their new values, so the next apartment request uses them.
        mBtnCacal = (Button) contentView.findViewById(R.id.btn_cancl);
        mBtnEnter = (Button) contentView.findViewById(R.id.btn_enter);
        mBtnCacal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        // Saves the in-memory flags so the next popup opens with the same buttons selected, then
        // reloads rooms with room_status. If no radio button changed since launch, the fields
        // still hold their initial "all" choice, so that is what is saved.
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.putBoolean("houseAll", isAllSelect);
                SharedPreferencesUtil.putBoolean("houseUnCheck", isUncheckSelect);
                SharedPreferencesUtil.putBoolean("houseCheck", isCheckSelect);
                SharedPreferencesUtil.putBoolean("houseUnReview", isUnReviewSelect);
                SharedPreferencesUtil.putBoolean("houseUnRectify", isUnRectifySelect);
                SharedPreferencesUtil.putBoolean("houseFinish", isFinishSelect);
                mListPopWindow.dissmiss();
                dialog.show();
                HashMap<String, String> map = new HashMap<>();
                map.put("pk_building", SharedPreferencesUtil.getString("building", ""));
                map.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
                map.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
                map.put("user_id", SharedPreferencesUtil.getString("userId", ""));
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
                // The enter request sends only these seven keys, with inspect_status taken from
                // the last radio change.
                map.put("inspect_status", room_status);
                mPresenter.getFloorAndRoomInfo(map);
            }
        });
        // The listeners are attached after the saved state is restored, so only user taps reach
        // onCheckedChanged.
        mRadioGroupOne.setOnCheckedChangeListener(this);
        mRadioGroupTwo.setOnCheckedChangeListener(this);

    }

    /**
     * Each case sets room_status and all the flags, then mirrors the flags into setSelected. For
     * type 0: all "0", uncheck "1", check "-1", unreview "2", unrectify "3", finish "5". For other
     * types: all "0", uncheck "3", check "-2", unreview "5", unrectify "2", and finish changes
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                // Choosing all or uncheck hides the second group, and choosing check shows it; the
                // sub-choices leave its visibility unchanged.
                mRadioGroupTwo.setVisibility(View.GONE);
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    room_status = "0";
                    isAllSelect = true;
                    isUncheckSelect = false;
                    isCheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                } else {
                    room_status = "0";
                    isAllSelect = true;
                    isUncheckSelect = false;
                    isCheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);

                }

                break;
            case R.id.rb_uncheck:
                mRadioGroupTwo.setVisibility(View.GONE);
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    //  房间验收状态 -1已验；1待验  2待复查 3待整改 5已完成
                    room_status = "1";
                    isAllSelect = false;
                    isUncheckSelect = true;
                    isCheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                } else {
                    room_status = "3";
                    isAllSelect = false;
                    isUncheckSelect = true;
                    isCheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                }
                break;
            case R.id.rb_check:
                mRadioGroupTwo.setVisibility(View.VISIBLE);
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    //  房间验收状态 -1已验；1待验  2待复查 3待整改
                    room_status = "-1";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                } else {
                    room_status = "-2";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);

                }
                break;
            case R.id.rb_unreview:
                // The sub-choices unreview, unrectify and finish keep isCheckSelect true, so the
                // check button stays marked, houseCheck is saved as true, and the second group
                // shows on the next open.
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    //  房间验收状态 -1已验；1待验；2待复查 3待整改
                    room_status = "2";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = true;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                } else {
                    room_status = "5";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = true;
                    isUnRectifySelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                }


                break;
            case R.id.rb_unrectify:
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    //  房间验收状态 -1已验；1待验；2待复查 3待整改
                    room_status = "3";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = true;
                    isFinishSelect = false;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                } else {
                    room_status = "2";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = true;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                }
                // This toast runs for both user types whenever the unrectify button is chosen.
                T.showShort("待整改");
                break;
            case R.id.rb_finish:

                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    // 房间验收状态 -1已验；1待验；2待复查 3待整改 5已完成
                    room_status = "5";
                    isAllSelect = false;
                    isUncheckSelect = false;
                    isCheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = true;
                    mRbAll.setSelected(isAllSelect);
                    mRbCheck.setSelected(isCheckSelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbFinish.setSelected(isFinishSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                }

                break;
        }
    }
    /**
     * Moves the light dot along with the pager; mDistance must already be measured for the dot to
     * move.
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            //两个点之间的距离乘以滑动的百分比--》就是移动的距离
            float dotOffset = mDistance * (position + positionOffset);
            //根据点的宽高，设置点的位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
            // For example, with mDistance 80, halfway from page 0 to page 1 gives 80 × 0.5 = 40
            // px; the cast drops any fraction.
            layoutParams.leftMargin = (int) dotOffset;
            ivLightDots.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            //两个点之间的距离乘以页码--》就是移动的距离
            float dotOffset = mDistance * position;
            //根据点的宽高，设置点的位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
            // Snaps the dot to a whole page: page 1 with mDistance 80 gives a left margin of 80.
            layoutParams.leftMargin = (int) dotOffset;
            ivLightDots.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 页面回显
     */
    @Override
    protected void onRestart() {
        // Every return to this screen resets the saved filter to "all" and reloads the counts and
        // the rooms. The room request always sends inspect_status "0", and the room_status field
        // and the six select fields are set back to "all" for later building and filter changes.
        super.onRestart();
        // Both the fields and the saved keys are reset, so the next filter popup opens on "all" as
        // well.
        room_status = "0";
        isAllSelect = true;
        isUncheckSelect = isCheckSelect = isUnReviewSelect = isUnRectifySelect = isFinishSelect = false;
        SharedPreferencesUtil.putBoolean("houseAll", true);
        SharedPreferencesUtil.putBoolean("houseUnCheck", false);
        SharedPreferencesUtil.putBoolean("houseCheck", false);
        SharedPreferencesUtil.putBoolean("houseUnReview", false);
        SharedPreferencesUtil.putBoolean("houseUnRectify", false);
        SharedPreferencesUtil.putBoolean("houseFinish", false);
        dialog.show();
        // The count request repeats the maps from initNet. Buildings are not fetched again, so the
        // floor request uses the building and apartment saved before leaving the screen.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("isDownLoad", 1);
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map2.put("batchId", batchId);
        if (type.equals("1")) {
            map2.put("type", "1");
        } else {
            map2.put("type", "2");
        }
        map2.put("pkProject", projectId);
        mRoomNumPresenter.getBatchInspectRoomNum(map2, map);
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("pk_building", SharedPreferencesUtil.getString("building", ""));
        map1.put("batch_id", SharedPreferencesUtil.getString("batchId", ""));
        map1.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
        map1.put("user_id", SharedPreferencesUtil.getString("userId", ""));
        map1.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map1.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
        map1.put("room_name", "");
        map1.put("inspect_status", "0");
        map1.put("priority", "");
        map1.put("pattern", "");
        map1.put("check_status", "");
        mPresenter.getFloorAndRoomInfo(map1);
    }

    @Override
    protected void onDestroy() {
        // All three presenters are detached, and the dialog is cancelled if it exists.
        super.onDestroy();
        mPresenter.deatchView(this);
        mRoomNumPresenter.deatchView(this);
        mBuildingPresenter.deatchView(this);
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Required by the delivery view interface; the reply is ignored here.
     */
    @Override
    public void getRoomInfoByDeliverSuccess(RoomInfoByDeliverBean roomInfoByDeliverBean) {

    }

    /**
     * Required by the same interface; cached delivery data is ignored.
     */
    @Override
    public void offlineAcheByDelivery(List<RoomInfoByDeliverBean.DataBean> dataBeans) {

    }

    /**
     * Latest floor list from onSuccess or offlineAche; initRecyclerview uses its own parameter
     * rather than this field.
     */
    List<FloorAndRoomInfoRoomBean.DataBean> mDatas;


    /**
     * Created as a field initializer before initViewAndListener runs, which works because every
     * method reads viewList only when the pager calls it.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view stays in viewList, so instantiateItem can add the same object again
            // later.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The same fixed title is returned for both pages.
            return "title";
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    };
}
