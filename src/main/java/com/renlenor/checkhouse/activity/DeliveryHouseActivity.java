/*
 * Shows the rooms of one inspection batch, grouped by building and apartment, above a two-page
 * pager of summary counts. initVariable reads the intent extras and resets the saved filter flags,
 * and initViewAndListener builds the pager and attaches the three presenters. initNet then asks
 * for the building list and the room counts. Whichever building callback arrives saves the first
 * building and apartment under the SharedPreferences keys "building", "building_name" and
 * "apartment". It then requests the room list using the taskStatus and deliverStatus fields. The
 * building popup, the filter popup and onRestart rebuild that same request from those keys and
 * fields.
 */
package com.renlenor.checkhouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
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
import com.renlenor.checkhouse.adapter.DeliveryHouseAdapter;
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
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe 房屋列表页面
 */

public class DeliveryHouseActivity extends BaseActivity implements BatchInspectRoomNumView,FloorAndRoomInfoView,BuildingAndFloorInfoView,
    RadioGroup.OnCheckedChangeListener,View.OnClickListener{
    /**
     * Anchor view under which showPopupWindow drops the filter popup.
     */
    LinearLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    /**
     * Holds the room list built by initRecyclerview; showBuildingPopupWindow also uses it as the
     * anchor for the bottom popup.
     */
    RecyclerView recyclerView;
    /**
     * Each presenter is created with this activity as its view, started and attached in
     * initViewAndListener, and detached in onDestroy.
     */
    BatchInspectRoomNumPresenter mRoomNumPresenter = new BatchInspectRoomNumPresenter(this);
    FloorAndRoomInfoPresenter mPresenter = new FloorAndRoomInfoPresenter(this);
    BuildingAndFloorInfoPresenter mBuildingPresenter = new BuildingAndFloorInfoPresenter(this);
    /**
     * Count views on the first pager page, filled from the total, unfinished and finished question
     * numbers.
     */
    private TextView mTvIssurss;
    private TextView mTvUnFinish;
    private TextView mTvFinish;
    /**
     * Count views on the second pager page, filled from the total, pending and done inspect
     * numbers.
     */
    private TextView mTvAllRectify;
    private TextView mTvUnRectify;
    private TextView mTvRectify;
    @BindView(R.id.rl_building)
    RelativeLayout rlBuilding;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    private List<View> viewList;//将要分页显示的View装入数组中
    /**
     * Page 0 and page 1 of the pager, inflated once and reused for the activity's whole life.
     */
    private View view1;
    private View view2;
    /**
     * Gray dot views added to inLl by addDots; clicking one jumps the pager to its page.
     */
    private ImageView mTwo_dot;
    private ImageView mOne_dot;
    @BindView(R.id.llayout_dots)
    LinearLayout inLl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;
    @BindView(R.id.iv_light_dots)
    ImageView ivLightDots;
    /**
     * Label views on the second page whose texts depend on the saved userType.
     */
    private TextView mTvAllName;
    private TextView mTvUnName;
    private TextView mTvNameed;
    /**
     * Project id from the intent, sent as pkProject in every request and forwarded to
     * HouseImageActivity.
     */
    private String projectId;

    // 两个点之间的距离
    private int mDistance;
    /**
     * Passed through unchanged to HouseImageActivity when a room is opened.
     */
    private String whereFrom;
    @BindView(R.id.ll_gys)
    LinearLayout llGys;
    @BindView(R.id.ll_gcs)
    LinearLayout llGcs;
    @BindView(R.id.ti_tiaoye)
    ImageView ivTiaoye;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    /**
     * Read from the Constant.END_DATE extra (false when absent) and only forwarded in the room
     * bundle.
     */
    private boolean endDate;
    /**
     * Both are taken from the intent and only forwarded in the room bundle.
     */
    private String batchQuestionId;
    private String batchName;

    @Override
    public void initVariable() {
        // The loading dialog must exist before any request, because initNet, both popups,
        // onRestart and the callbacks all show or dismiss it.
        dialog = getLoadingDialog(this);
        // The filter popup reads these seven keys to decide which buttons look selected, so each
        // new visit starts with only "all" highlighted.
        SharedPreferencesUtil.putBoolean("houseAll", true);
        SharedPreferencesUtil.putBoolean("houseUnDelivery", false);
        SharedPreferencesUtil.putBoolean("houseDelivery", false);
        SharedPreferencesUtil.putBoolean("houseUnCheck", false);
        SharedPreferencesUtil.putBoolean("houseUnReview", false);
        SharedPreferencesUtil.putBoolean("houseUnRectify", false);
        SharedPreferencesUtil.putBoolean("houseFinish", false);
        // A missing extra gives null, which goes into the request maps as is.
        projectId = getIntent().getStringExtra("projectId");
        batchId = getIntent().getStringExtra("batchId");
        whereFrom = getIntent().getStringExtra("whereFrom");
        // 结束日期
        endDate = getIntent().getBooleanExtra(Constant.END_DATE,false);
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        batchName = getIntent().getStringExtra("BatchName");
    }

    @Override
    protected void initViewAndListener() {
        // The order of this list sets the page indexes: view1 is page 0 and view2 is page 1, which
        // the dot click listeners depend on.
        viewList = new ArrayList<View>();
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; instantiateItem attaches each page to the pager container
        // when it is shown.
        view1 = inflater.inflate(R.layout.fragment_engineer_number, null);
        view2 = inflater.inflate(R.layout.fragment_supplier_number, null);
        viewList.add(view1);
        viewList.add(view2);
        // These lookups must run on the inflated pages before the counts arrive, since the count
        // callbacks write straight into these fields.
        mTvIssurss = (TextView) view1.findViewById(R.id.tv_issuess);
        mTvUnFinish = (TextView) view1.findViewById(R.id.tv_unfinish);
        mTvFinish = (TextView) view1.findViewById(R.id.tv_finish);
        mTvAllRectify = (TextView) view2.findViewById(R.id.tv_all_rectify);
        mTvUnRectify = (TextView) view2.findViewById(R.id.tv_unrectify);
        mTvRectify = (TextView) view2.findViewById(R.id.tv_rectify);
        mTvAllName = (TextView) view2.findViewById(R.id.tv_allname);
        mTvUnName = (TextView) view2.findViewById(R.id.tv_unname);
        mTvNameed = (TextView) view2.findViewById(R.id.tv_nameed);
        // pagerAdapter reads viewList whenever it is queried, so the list has to be filled before
        // the adapter is set.
        viewPager.setAdapter(pagerAdapter);
        // 添加底部小点
        addDots();
        // 设置页面滑动改变小点位置
        moveDots();
        // The true argument asks the pager to draw pages in reverse order while the transformer
        // animates them.
        viewPager.setPageTransformer(true,new DepthPageTransformer());
        // Presenters are started here and get this activity as their view; onDestroy undoes the
        // attach.
        mRoomNumPresenter.onCreate();
        mRoomNumPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mBuildingPresenter.onCreate();
        mBuildingPresenter.attachView(this);
        // Title text comes from the same BatchName extra stored in batchName.
        mTvTitle.setText(getIntent().getStringExtra("BatchName"));
        // 根据登陆角色改动联网监测状
        if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
            // userType 0, also the default when nothing is saved, gets the delivery labels and the
            // llGcs block; any other value gets the rectification labels and llGys, and mTvAllName
            // keeps its layout text.
            mTvAllName.setText("总房间数");
            mTvUnName.setText("未交付数");
            mTvNameed.setText("已交付数");
            llGys.setVisibility(View.GONE);
            llGcs.setVisibility(View.VISIBLE);
            tvState1.setText("未交付");
            tvState2.setText("已交付");
        } else {
            mTvUnName.setText("未整改");
            mTvNameed.setText("已整改");
            llGcs.setVisibility(View.GONE);
            llGys.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initNet() {
        // Building request: token, batchId and pkProject only.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getString("userToken",""));
        params.put("batchId", batchId);
        params.put("pkProject", projectId);
        // Count request: isDownLoad 1 goes in its own map; the string map repeats token, batchId
        // and pkProject and adds type "2", the same as onRestart.
        HashMap<String, Integer> params2 = new HashMap<>();
        params2.put("isDownLoad", 1);
        HashMap<String, String> params3 = new HashMap<>();
        params3.put("token", SharedPreferencesUtil.getString("userToken",""));
        params3.put("batchId", batchId);
        params3.put("type", "2");
        params3.put("pkProject", projectId);
        // One dialog covers both requests; it stays up until a callback that dismisses it arrives,
        // such as getRoomNumSuccess or a room-list callback.
        dialog.show();
        mBuildingPresenter.getBuildingAndFloorInfo(params);
        mRoomNumPresenter.getBatchInspectRoomNum(params3,params2);
    }

    /**
     * 添加底部标签
     */
    private void addDots() {
        // 设置第一个点
        mOne_dot = new ImageView(this);
        // Both dots share one LayoutParams with 30 px left and right margins, so their left edges
        // end up one dot width plus 60 px apart; for a 20 px dot, mDistance becomes 80.
        mOne_dot.setImageResource(R.drawable.gray_dot);
        // 设置两点之间的间距
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(30, 0, 30, 0);
        // The same LayoutParams object is reused for the second dot, so both dots always get the
        // same spacing.
        inLl.addView(mOne_dot, layoutParam);
        // 设置第二个点
        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.gray_dot);
        inLl.addView(mTwo_dot, layoutParam);
        // 设置点点点击监听事件
        setClickListener();
    }

    /**
     * Dot 0 maps to page 0 and dot 1 to page 1, following the order of viewList.
     */
    private void setClickListener() {
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    private void moveDots() {
        // Child positions are still zero until layout has run, so the dot distance is measured in
        // the first global layout pass.
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
             // 两个点之间的距离
                    mDistance = (inLl.getChildAt(1).getLeft() - inLl.getChildAt(0).getLeft());
                    // Removing the listener after the first pass means mDistance is measured once,
                    // and later layouts caused by moving ivLightDots do not measure it again.
                    ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // 设置页面切换监听
        viewPager.addOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * Building list from the server or the cache; it stays null until a building callback arrives,
     * which handleListView2 checks for.
     */
    private List<BuildingAndFloorInfoBean.DataBean> mBuildingDatas;
    /**
     * Popup and list views are replaced every time showBuildingPopupWindow runs.
     */
    private CustomPopWindow mBuildingPopWindow;
    private RecyclerView mBuildingList;
    private RecyclerView mApartmentList;

    /**
     * Shared by every list set-up method; each call replaces it with a new manager for the list it
     * configures.
     */
    private LinearLayoutManager mLayoutManager;
    private BuildingListAdapter mBuildingListAdapter;
    private ApartmentListAdapter mApartmentListAdapter;
    /**
     * Starts at 0, matching the first building that the building callbacks pick by default.
     */
    private int buildingPosition = 0;
    /**
     * Filter popup and its two radio groups, rebuilt each time showPopupWindow runs.
     */
    private CustomPopWindow mListPopWindow;
    private RadioGroup mRadioGroupOne;
    private RadioGroup mRadioGroupTwo;

    /**
     * Room groups from the latest room-list callback; each group's getRoom() holds the rooms that
     * initRecyclerview shows.
     */
    List<RoomInfoByDeliverBean.DataBean> mDatas;;
    /**
     * Filter buttons are looked up again from each new popup view in handleListView.
     */
    private RadioButton mRbAll;
    private RadioButton mRbUnDelivery;
    private RadioButton mRbDelivery;
    private RadioButton mRbUnReview;
    private RadioButton mRbUnCheck;
    private RadioButton mRbUnRectify;
    private RadioButton mRbFinish;
    private Button mBtnCacal;
    private Button mBtnEnter;
    private Dialog dialog;
    @Override
    public int getContentId() {
        // Layout inflated for this activity.
        return R.layout.activity_house;
    }

    /**
     * This adapter is created before viewList exists, but its methods only read viewList when the
     * pager calls them. instantiateItem adds the stored page and returns it as the key.
     * isViewFromObject matches pages by identity, and destroyItem only detaches a page, so pages
     * are never inflated again.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The default answer (POSITION_UNCHANGED) means notifyDataSetChanged never rebuilds
            // the existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page reports the same title.
            return "title";
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    };

    /**
     * Nothing is reloaded from here.
     */
    @Override
    protected void onNetReload(View v) {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_filter,R.id.rl_building})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                showPopupWindow();
                break;
            case R.id.rl_building:
                showBuildingPopupWindow();
                break;
        }
    }

    /**
     * 显示楼栋Popupwindow
     */
    private void showBuildingPopupWindow() {
        // New content is inflated on every open. handleListView2 wires the two lists before the
        // popup is built, and when there is no building data the popup still opens with empty
        // lists.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_house_building, null, false);
        handleListView2(contentView);
        mBuildingPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 600)
                .create();
        // Shown at the bottom of the window that recyclerView belongs to.
        mBuildingPopWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    private void handleListView2(View view) {
        // The lists are looked up before the empty check, so both fields point at the current
        // popup even when it returns early.
        mBuildingList = view.findViewById(R.id.rcy_building);
        mApartmentList = view.findViewById(R.id.rcy_apartment);
        if(mBuildingDatas == null || mBuildingDatas.size() == 0) {
            T.showShort("没有楼栋数据");
            return;
        }
        initBuildingList(mBuildingDatas);
        // buildingPosition is the index of the last chosen building in mBuildingDatas and
        // survives between popup openings. It must stay below mBuildingDatas.size().
        initApartmentList(mBuildingDatas.get(buildingPosition).getApartment());
    }

    private void initBuildingList(List<BuildingAndFloorInfoBean.DataBean> data) {
        // Each popup open gets a new layout manager and adapter. The click listener closes over
        // mBuildingDatas, so it always reads the latest list.
        mLayoutManager = new LinearLayoutManager(App.getContext());
        mBuildingList.setLayoutManager(mLayoutManager);
        mBuildingList.setHasFixedSize(true);
        mBuildingListAdapter = new BuildingListAdapter(App.getContext(),data);
        mBuildingList.setAdapter(mBuildingListAdapter);
        // The remembered buildingPosition is given to the adapter before any click, so reopening
        // the popup starts from the previous choice.
        mBuildingListAdapter.setThisPosition(buildingPosition);
        mBuildingListAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object t, int position) {
                // Choosing a building only moves the highlight and swaps the apartment list. The
                // building is stored, and a request sent, only when an apartment is picked.
                buildingPosition = position;
                mBuildingListAdapter.setThisPosition(position);
                mBuildingListAdapter.notifyDataSetChanged();
                // Relies on mApartmentListAdapter already existing; handleListView2 calls
                // initApartmentList straight after this method and before any click can happen.
                mApartmentListAdapter.setData(mBuildingDatas.get(position).getApartment());
            }
        });
    }

    private void initApartmentList(List<String> list) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        mApartmentList.setLayoutManager(mLayoutManager);
        mApartmentList.setHasFixedSize(true);
        mApartmentListAdapter = new ApartmentListAdapter(App.getContext(),list);
        mApartmentList.setAdapter(mApartmentListAdapter);
        mApartmentListAdapter.setOnItemClickListener(new BaseRvAdaper.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String t, int position) {
                // The chosen building id, its name and apartment t are saved, and onRestart and
                // the filter popup read these keys back to rebuild the room request.
                SharedPreferencesUtil.putString("building",mBuildingDatas.get(buildingPosition).getPkBuilding());
                SharedPreferencesUtil.putString("building_name",mBuildingDatas.get(buildingPosition).getBuildingName());
                SharedPreferencesUtil.putString("apartment",t);
                // The header shows "building name/apartment", using the name just saved.
                tvBuilding.setText(SharedPreferencesUtil.getString("building_name","") + "/" + t);
                T.showShort(t);
                mBuildingPopWindow.dissmiss();
                dialog.show();
                HashMap<String, String> params = new HashMap<>();
                params.put("pkBuilding", SharedPreferencesUtil.getString("building",""));
                params.put("batchId", batchId);
                // The text "单元" is stripped and the value trimmed, so an apartment labelled " 3单元
                // " is sent as "3".
                params.put("apartment",SharedPreferencesUtil.getString("apartment","").replace("单元","").trim());
                params.put("token", SharedPreferencesUtil.getString("userToken",""));
                params.put("pkProject", projectId);
                // An empty room_name is sent on every room-list request here.
                params.put("room_name", "");
                // 0，所有状态；1，未交付；2，已交付
                params.put("deliverStatus", deliverStatus);
                // 房间任务状态(0.全部；1.未查；2.未审；3.未改；5.改完；)
                params.put("taskStatus", taskStatus);
                mPresenter.getRoomInfoByDeliver(params);
            }
        });
    }

    @Override
    public void getRoomNumSuccess(BatchInspectRoomNumBean deliveryNumBeen) {
        dialog.dismiss();
        if (deliveryNumBeen.getCode() == 1000) {
            // Appending "" turns each number into text; a bare int passed to setText would be read
            // as a string resource id.
            mTvIssurss.setText(deliveryNumBeen.getData().getTotalQuestionNum() + "");
            mTvUnFinish.setText(deliveryNumBeen.getData().getNoFinishNum() + "");
            mTvFinish.setText(deliveryNumBeen.getData().getYesFinishNum() + "");
            mTvAllRectify.setText(deliveryNumBeen.getData().getTotalInspectNum() + "");
            mTvUnRectify.setText(deliveryNumBeen.getData().getNoInspectNum() + "");
            mTvRectify.setText(deliveryNumBeen.getData().getYesInspectNum() + "");
        } else {
            // For 1003 or 1001 the saved token is cleared, LoginActivity is opened and every
            // activity tracked by AppManager is finished; other failure codes are only logged.
            if(deliveryNumBeen.getCode() == 1003 || deliveryNumBeen.getCode() == 1001) {
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(DeliveryHouseActivity.this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
            Log.e("yang", "onSuccess: 失败");
        }
    }

    /**
     * 加载楼栋底层接口
     * @param bean
     */
    @Override
    public void onSuccess(BuildingAndFloorInfoBean bean) {
        // On code 1000 the list is stored for the building popup. The first building and its first
        // apartment become the saved selection, and the room list is requested. The dialog stays
        // up until a room-list callback dismisses it.
        if(bean.getCode() == 1000) {
            mBuildingDatas = bean.getData();
            if(mBuildingDatas != null && mBuildingDatas.size() != 0) {
                // When the first building has no apartments, the dialog is closed and no room
                // request is sent.
                if (mBuildingDatas.get(0).getApartment().isEmpty()) {
                    dialog.dismiss();
                    T.showShort("没有楼栋单元数据");
                    return;
                }
                // The first building becomes the default selection.
                SharedPreferencesUtil.putString("building_name",mBuildingDatas.get(0).getBuildingName());
                SharedPreferencesUtil.putString("building",mBuildingDatas.get(0).getPkBuilding());
                // The first apartment of the first building becomes the default "apartment" value
                // used by every later request.
                SharedPreferencesUtil.putString("apartment",mBuildingDatas.get(0).getApartment().get(0));
                tvBuilding.setText(mBuildingDatas.get(0).getBuildingName() + "/" + mBuildingDatas.get(0).getApartment().get(0));
                HashMap<String, String> params = new HashMap<>();
                params.put("pkBuilding", SharedPreferencesUtil.getString("building", ""));
                params.put("batchId", batchId);
                // Same apartment clean-up as the popup: "单元" removed and the value trimmed.
                params.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
                params.put("token", SharedPreferencesUtil.getString("userToken", ""));
                params.put("pkProject", projectId);
                params.put("room_name", "");
                // 0，所有状态；1，未交付；2，已交付
                params.put("deliverStatus", deliverStatus);
                // 房间任务状态(0.全部；1.未查；2.未审；3.未改；5.改完；)
                params.put("taskStatus", taskStatus);
                mPresenter.getRoomInfoByDeliver(params);
            } else {
                T.showShort("没有数据");
            }
        } else {
            // Any code other than 1000 is shown as text before the 1003 and 1001 check.
            T.showShort(bean.getCode() + "");
            // 登录过期
            if(bean.getCode() == 1003 || bean.getCode() == 1001) {
                T.showShort("登录信息过期,请重新登录");
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(DeliveryHouseActivity.this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
    }

    @Override
    public void onError(String error) {
        // Hides the loading dialog whichever request failed, so the screen never stays blocked.
        dialog.dismiss();
        T.showShort("网络小差了!请稍后重试");
    }

    /**
     * 接收楼栋信息缓存
     * @param bean
     */
    @Override
    public void offlineAche2Building(List<BuildingAndFloorInfoBean.DataBean> bean) {
        // Cached-building path: same default selection and request as onSuccess, but the dialog is
        // dismissed first and no response code is checked.
        dialog.dismiss();
        this.mBuildingDatas = bean;
        if(mBuildingDatas != null && mBuildingDatas.size() != 0) {
            try {
                // If the first cached building has no apartments, get(0) throws; the catch reports
                // it and no room request is sent.
                tvBuilding.setText(mBuildingDatas.get(0).getBuildingName() + "/" + mBuildingDatas.get(0).getApartment().get(0));
                SharedPreferencesUtil.putString("building",mBuildingDatas.get(0).getPkBuilding());
                SharedPreferencesUtil.putString("building_name",mBuildingDatas.get(0).getBuildingName());
                SharedPreferencesUtil.putString("apartment",mBuildingDatas.get(0).getApartment().get(0));
                HashMap<String, String> params = new HashMap<>();
                params.put("pkBuilding", SharedPreferencesUtil.getString("building", ""));
                params.put("batchId", batchId);
                params.put("apartment", SharedPreferencesUtil.getString("apartment", "").replace("单元", "").trim());
                params.put("token", SharedPreferencesUtil.getString("userToken", ""));
                params.put("pkProject", projectId);
                params.put("room_name", "");
                // 0，所有状态；1，未交付；2，已交付
                params.put("deliverStatus", deliverStatus);
                // 房间任务状态(0.全部；1.未查；2.未审；3.未改；5.改完；)
                params.put("taskStatus", taskStatus);
                mPresenter.getRoomInfoByDeliver(params);
            } catch (Exception e) {
                // The caught exception is reported through Bugly and the screen keeps what it
                // already shows.
                CrashReport.postCatchedException(e);
            }
        } else {
            T.showShort("没有楼栋单元数据");
        }
    }

    /**
     * Batch id from the intent; sent as batchId in every request and forwarded to
     * HouseImageActivity.
     */
    private String batchId;
    @Override
    public void onSuccess(FloorAndRoomInfoRoomBean bean) {

    }

    @Override
    public void offlineAche(List<FloorAndRoomInfoRoomBean.DataBean> list) {

    }

    /**
     * 房间列表缓存
     * @param beans
     */
    @Override
    public void offlineAcheByDelivery(List<RoomInfoByDeliverBean.DataBean> beans) {
        // Cached room list: a non-empty list is shown directly. An empty one shows a notice and
        // still rebuilds the list, which clears any rooms shown before.
        dialog.dismiss();
        this.mDatas = beans;
        if(mDatas.size() != 0) {
            if(mDatas != null) {
                initRecyclerview(mDatas);
                return;
            }
        }
        T.showShort("没有房间数据");
        initRecyclerview(mDatas);
    }

    @Override
    public void getRoomInfoByDeliverSuccess(RoomInfoByDeliverBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            // With code 1000 the list is rebuilt whether or not it is empty; unlike the cache
            // path, no notice is shown for an empty result.
            mDatas = bean.getData();
            if(mDatas.size() != 0) {
                if(mDatas != null) {
                    // 拿到拿到房间列表
                    initRecyclerview(mDatas);
                    return;
                }
            }
            initRecyclerview(mDatas);
        }  else if(bean.getCode() == 1003 || bean.getCode() == 1001){//登陆过期
            // Login expiry clears the token, opens LoginActivity and finishes every activity
            // tracked by AppManager.
            T.showShort("登录过期,请重新登录");
            SharedPreferencesUtil.putString("userToken","");
            startActivity(new Intent(App.getContext(), LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        }  else {
            T.showShort(bean.getCode() + "");
        }
    }

    @Override
    public void getRoomInfoByDeliverError(String error) {

    }

    /**
     * 房间数量缓存
     * @param bean
     */
    @Override
    public void offlineAche(BatchInspectRoomNumBean.DataBean bean) {
        // Cached counts go straight into the same six views as getRoomNumSuccess, without a code
        // check.
        dialog.dismiss();
        mTvIssurss.setText(bean.getTotalQuestionNum() + "");
        mTvUnFinish.setText(bean.getNoFinishNum() + "");
        mTvFinish.setText(bean.getYesFinishNum() + "");
        mTvAllRectify.setText(bean.getTotalInspectNum() + "");
        mTvUnRectify.setText(bean.getNoInspectNum() + "");
        mTvRectify.setText(bean.getYesInspectNum() + "");
    }

    /**
     * Pending filter choices written by onCheckedChanged and saved to SharedPreferences only when
     * Enter is pressed. Cancel leaves the saved flags alone, but these fields keep their new
     * values.
     */
    private DeliveryHouseAdapter mDeliveryHouseAdapter;
    private boolean isAllSelect = false;
    private boolean isUnDeliverySelect = false;
    private boolean isDeliverySelect = false;
    private boolean isUncheckSelect = false;
    private boolean isUnReviewSelect = false;
    private boolean isUnRectifySelect = false;
    private boolean isFinishSelect = false;

    private void initRecyclerview(List<RoomInfoByDeliverBean.DataBean> datas) {
        // Called on every room response: a new adapter replaces the old one each time.
        mLayoutManager = new LinearLayoutManager(App.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setEnabled(true);
        recyclerView.setHasFixedSize(true);
        mDeliveryHouseAdapter = new DeliveryHouseAdapter(App.getContext(), datas);
        recyclerView.setAdapter(mDeliveryHouseAdapter);
        // click(i, j) picks group i of datas and room j within its getRoom(). The listener keeps
        // the list passed in, so clicks always index the list this adapter shows.
        mDeliveryHouseAdapter.setClickListener(new DeliveryHouseAdapter.ClickListener() {
            @Override
            public void click(int i, int j) {
                SharedPreferencesUtil.putString("roomId",datas.get(i).getRoom().get(j).getPkDoor());
                // is_hide is false only for taskStatus 1; a room with taskStatus 3, for example,
                // saves is_hide as true.
                if(datas.get(i).getRoom().get(j).getTaskStatus() != 1) {
                    SharedPreferencesUtil.putBoolean("is_hide",true);
                } else {
                    SharedPreferencesUtil.putBoolean("is_hide",false);
                }
                // The room id and task id of the clicked room, plus the batch and project extras
                // this screen received, are passed on to HouseImageActivity.
                Bundle bundle = new Bundle();
                // 是否已交付
                bundle.putString("isDelivery",datas.get(i).getRoom().get(j).getDeliverStatus() + "");
                bundle.putString("roomId",datas.get(i).getRoom().get(j).getPkDoor());
                bundle.putString("batchId",batchId);
                bundle.putString("whereFrom",whereFrom);
                bundle.putBoolean(Constant.END_DATE,endDate);
                bundle.putString("batchQuestionId",batchQuestionId);
                bundle.putString(Constant.TASK_ID,datas.get(i).getRoom().get(j).getTaskId());
                bundle.putString("BatchName",batchName);
                bundle.putString("projectId",projectId);
                ActivityUtil.go2Activity(DeliveryHouseActivity.this,HouseImageActivity.class,bundle);
            }
        });
    }

    /**
     * 筛选Popupwindow
     */
    private void showPopupWindow() {
        // New content is inflated on each open, so the button states come from the saved flags
        // rather than from the last popup.
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.popup_deliveryhouse_filter, null);
        handleListView(contentView2);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView2)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Full width, height wrapped to content, dropped below rlTitle and shifted 20 px to the
        // right.
        mListPopWindow.showAsDropDown(rlTitle, 20, 0);
    }

    private void handleListView(View view) {
        mRadioGroupOne = view.findViewById(R.id.radio_group);
        mRadioGroupTwo = view.findViewById(R.id.radio_group2);
        mRbAll = view.findViewById(R.id.rb_all);
        mRbUnDelivery = view.findViewById(R.id.rb_undeliviey);
        mRbDelivery = view.findViewById(R.id.rb_delivery);
        mRbUnCheck = view.findViewById(R.id.rb_uncheck);
        mRbUnReview = view.findViewById(R.id.rb_unreview);
        mRbUnRectify = view.findViewById(R.id.rb_unrectify);
        mRbFinish = view.findViewById(R.id.rb_finish);

        // The second radio group stays hidden unless a delivery filter was saved last time.
        if(SharedPreferencesUtil.getBoolean("houseUnDelivery", false) || SharedPreferencesUtil.getBoolean("houseDelivery", false)) {
            mRadioGroupTwo.setVisibility(View.VISIBLE);
        }

        // setSelected only changes the views' selected state; the RadioGroup checked state still
        // starts as the layout defines it.
        mRbAll.setSelected(SharedPreferencesUtil.getBoolean("houseAll", false));
        mRbUnDelivery.setSelected(SharedPreferencesUtil.getBoolean("houseUnDelivery", false));
        mRbDelivery.setSelected(SharedPreferencesUtil.getBoolean("houseDelivery", false));
        mRbUnCheck.setSelected(SharedPreferencesUtil.getBoolean("houseUnCheck", false));
        mRbUnReview.setSelected(SharedPreferencesUtil.getBoolean("houseUnReview", false));
        mRbUnRectify.setSelected(SharedPreferencesUtil.getBoolean("houseUnRectify", false));
        mRbFinish.setSelected(SharedPreferencesUtil.getBoolean("houseFinish", false));

        mBtnCacal = view.findViewById(R.id.btn_cancl);
        mBtnEnter = view.findViewById(R.id.btn_enter);
        // Cancel only closes the popup; the saved flags stay as they were.
        mBtnCacal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enter saves the pending flags, so the next popup opening highlights them. It
                // then requests rooms for the saved building and apartment with the current filter
                // fields.
                SharedPreferencesUtil.putBoolean("houseAll", isAllSelect);
                SharedPreferencesUtil.putBoolean("houseUnDelivery", isUnDeliverySelect);
                SharedPreferencesUtil.putBoolean("houseDelivery", isDeliverySelect);
                SharedPreferencesUtil.putBoolean("houseUnCheck", isUncheckSelect);
                SharedPreferencesUtil.putBoolean("houseUnReview", isUnReviewSelect);
                SharedPreferencesUtil.putBoolean("houseUnRectify", isUnRectifySelect);
                SharedPreferencesUtil.putBoolean("houseFinish", isFinishSelect);
                mListPopWindow.dissmiss();
                dialog.show();
                HashMap<String, String> params = new HashMap<>();
                params.put("pkBuilding", SharedPreferencesUtil.getString("building",""));
                params.put("batchId", batchId);
                params.put("apartment",SharedPreferencesUtil.getString("apartment","").replace("单元","").trim());
                params.put("token", SharedPreferencesUtil.getString("userToken",""));
                params.put("pkProject", projectId);
                params.put("room_name", "");
                // 0，所有状态；1，未交付；2，已交付
                params.put("deliverStatus", deliverStatus);
                // 房间任务状态(0.全部；1.未查；2.未审；3.未改；5.改完；)
                params.put("taskStatus", taskStatus);
                mPresenter.getRoomInfoByDeliver(params);
            }
        });

        // Both groups report to onCheckedChanged, which updates the filter fields and the pending
        // flags.
        mRadioGroupOne.setOnCheckedChangeListener(this);
        mRadioGroupTwo.setOnCheckedChangeListener(this);
    }

    // 接口传参部分
    private String taskStatus = "0";
    //0，所有状态；1，未交付；2，已交付
    private String deliverStatus = "0";

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_all:
                // Choosing "all" hides the second group and resets every pending flag and the
                // button highlights.
                mRadioGroupTwo.setVisibility(View.GONE);
                taskStatus = "0";
                deliverStatus = "0";
                isAllSelect = true;
                isUnDeliverySelect = false;
                isDeliverySelect = false;
                isUncheckSelect = false;
                isUnReviewSelect = false;
                isUnRectifySelect = false;
                isFinishSelect = false;
                mRbAll.setSelected(true);
                mRbUnDelivery.setSelected(isUnDeliverySelect);
                mRbDelivery.setSelected(isDeliverySelect);
                mRbUnCheck.setSelected(isUncheckSelect);
                mRbUnReview.setSelected(isUnReviewSelect);
                mRbUnRectify.setSelected(isUnRectifySelect);
                mRbFinish.setSelected(isFinishSelect);
                break;
            case R.id.rb_undeliviey:
                // For any userType the second group is shown, but the fields and flags change only
                // when userType is 0.
                mRadioGroupTwo.setVisibility(View.VISIBLE);
                if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
                    taskStatus = "0";
                    deliverStatus = "1";
                    isAllSelect = false;
                    isUnDeliverySelect = true;
                    isDeliverySelect = false;
                    isUncheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbDelivery.setSelected(false);
                    mRbUnDelivery.setSelected(isUnDeliverySelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbFinish.setSelected(isFinishSelect);
                }
                break;
            case R.id.rb_delivery:
                mRadioGroupTwo.setVisibility(View.VISIBLE);
                if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
                    taskStatus = "0";
                    deliverStatus = "2";
                    isAllSelect = false;
                    isUnDeliverySelect = false;
                    isDeliverySelect = true;
                    isUncheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbDelivery.setSelected(true);
                    mRbUnDelivery.setSelected(isUnDeliverySelect);
                    mRbUnCheck.setSelected(isUncheckSelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbFinish.setSelected(isFinishSelect);
                }
                break;
            case R.id.rb_uncheck:
                // The task-status buttons for 1, 2 and 3 change fields only when userType is 0;
                // deliverStatus and the delivery flags stay as they were.
                if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
                    taskStatus = "1";
                    isUncheckSelect = true;
                    isUnReviewSelect = false;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbUnCheck.setSelected(true);
                    mRbUnDelivery.setSelected(isUnDeliverySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbFinish.setSelected(isFinishSelect);
                }
                break;
            case R.id.rb_unreview:
                if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
                    taskStatus = "2";
                    isUncheckSelect = false;
                    isUnReviewSelect = true;
                    isUnRectifySelect = false;
                    isFinishSelect = false;
                    mRbUnCheck.setSelected(false);
                    mRbUnDelivery.setSelected(isUnDeliverySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbFinish.setSelected(isFinishSelect);
                }
                break;
            case R.id.rb_unrectify:
                if(SharedPreferencesUtil.getInteger("userType",0) == 0) {
                    taskStatus = "3";
                    isUncheckSelect = false;
                    isUnReviewSelect = false;
                    isUnRectifySelect = true;
                    isFinishSelect = false;
                    mRbUnCheck.setSelected(false);
                    mRbUnDelivery.setSelected(isUnDeliverySelect);
                    mRbUnReview.setSelected(isUnReviewSelect);
                    mRbUnRectify.setSelected(isUnRectifySelect);
                    mRbFinish.setSelected(isFinishSelect);
                }
                break;
            case R.id.rb_finish:
                // Unlike the other task buttons, "5" is set for every userType.
                taskStatus = "5";
                isUncheckSelect = false;
                isUnReviewSelect = false;
                isUnRectifySelect = false;
                isFinishSelect = true;
                mRbUnCheck.setSelected(false);
                mRbUnDelivery.setSelected(isUnDeliverySelect);
                mRbUnReview.setSelected(isUnReviewSelect);
                mRbUnRectify.setSelected(isUnRectifySelect);
                mRbFinish.setSelected(isFinishSelect);
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back to this screen, for example from HouseImageActivity. It
        // resets the saved highlight flags toward "all", then asks again for the counts and the
        // room list. The room request uses the saved building and apartment and the current filter
        // fields.
        super.onRestart();
        SharedPreferencesUtil.putBoolean("houseAll", true);
        SharedPreferencesUtil.putBoolean("houseUnCheck", false);
        SharedPreferencesUtil.putBoolean("houseCheck", false);
        SharedPreferencesUtil.putBoolean("houseUnReview", false);
        SharedPreferencesUtil.putBoolean("houseUnRectify", false);
        SharedPreferencesUtil.putBoolean("houseFinish", false);

        dialog.show();
        HashMap<String, Integer> params2 = new HashMap<>();
        params2.put("isDownLoad", 1);

        HashMap<String, String> params3 = new HashMap<>();
        params3.put("token", SharedPreferencesUtil.getString("userToken",""));
        params3.put("batchId", batchId);
        params3.put("type", "2");
        params3.put("pkProject", projectId);
        dialog.show();
        mRoomNumPresenter.getBatchInspectRoomNum(params3,params2);
        // 查询房间列表信息
        HashMap<String, String> params = new HashMap<>();
        params.put("pkBuilding", SharedPreferencesUtil.getString("building",""));
        params.put("batchId", batchId);
        params.put("apartment",SharedPreferencesUtil.getString("apartment","").replace("单元","").trim());
        params.put("token", SharedPreferencesUtil.getString("userToken",""));
        params.put("pkProject", projectId);
        params.put("room_name", "");
        // 0，所有状态；1，未交付；2，已交付
        params.put("deliverStatus", deliverStatus);
        // 房间任务状态(0.全部；1.未查；2.未审；3.未改；5.改完；)
        params.put("taskStatus", taskStatus);
        mPresenter.getRoomInfoByDeliver(params);
    }

    /**
     * Slides ivLightDots by changing its left margin. While dragging, the margin is mDistance
     * times (position plus offset): with mDistance 80, page 0 and offset 0.5 give 40 px. Until
     * layout has set mDistance, the margin stays 0.
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
                float leftMargin = mDistance * (position + positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                        .getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
            // When a page settles, the dot snaps to a whole multiple of mDistance: 0 for page 0,
            // mDistance for page 1.
            float leftMargin = mDistance * position;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                    .getLayoutParams();
            params.leftMargin = (int) leftMargin;
            ivLightDots.setLayoutParams(params);
        }

    }

    @Override
    protected void onDestroy() {
        // Each presenter's attachView from initViewAndListener is paired with deatchView here.
        super.onDestroy();
        mPresenter.deatchView(this);
        mRoomNumPresenter.deatchView(this);
        mBuildingPresenter.deatchView(this);
    }
}
