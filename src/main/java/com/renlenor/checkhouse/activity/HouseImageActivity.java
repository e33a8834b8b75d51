/*
 * Shows one room's inspection summary and routes the user to that room's issue, delivery, signing
 * and upload screens. initVariable reads the intent extras; initNet sends a
 * token/roomId/batchId/taskType map through RoomInfoPresenter, and onRestart sends it again. The
 * presenter answers with onRoomInfoSuccess (server bean), offlineAche (cached data bean) or
 * onRoomInfoError. Both success paths fill the counters, title, owner, phone, floor-plan image,
 * the plan regions handed to MyTouchView2 and the per-part list. The fields set by a load
 * (taskStatus, deliveryStatus, focusStartTime, focusEndTime, batchQuick, hasIssues) are read later
 * by the click handlers and by the plan tap callback. The issue-list filter is passed through the
 * "isQuestion" preference, which this screen resets to -1 whenever it is created or restarted.
 */
package com.renlenor.checkhouse.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.PartListAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.BatchRoomDetailBean;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.bean.CloseTaskBean;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.RoomInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.RoomInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.BaseUtil;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.PhotoShowUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.TransformationUtils;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.MyTouchView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the RoomInfoView for its own presenter, so every load and close-task result returns to
 * the callbacks below, and each of them dismisses the loading dialog.
 */
public class HouseImageActivity extends BaseActivity implements RoomInfoView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_issuess)
    TextView mTvIssuess;
    @BindView(R.id.ll_all_question)
    LinearLayout llAllQuestion;
    @BindView(R.id.tv_unrectify)
    TextView mTvUnRectify;
    @BindView(R.id.tv_unreview)
    TextView mTvUnReview;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.iv_house_image)
    MyTouchView2 mIvHouseImage;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.part_list)
    RecyclerView mPartList;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.iv_delivery_sign)
    ImageView ivDeliverySign;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    /**
     * Per-part question counts from the most recent load, replaced on each load and shown through
     * initRecycler.
     */
    private List<RoomInfoBean.DataBean.RoomNameQuestionNumBean> mPartNumberList;
    private LinearLayoutManager mLayoutManager;
    private PartListAdapter mPartListAdapter;
    /**
     * Built with this activity at field initialisation; initViewAndListener calls onCreate and
     * attachView on it, and requests are only sent after that, from initNet.
     */
    private RoomInfoPresenter mPresenter = new RoomInfoPresenter(this);
    /**
     * One map per plan region with the keys name, PonitList, id, positionName,
     * checkPositionQuestion, batchId and roomId. The same list object is cleared and refilled on
     * every load, then given to the touch view.
     */
    private List<Map<String, Object>> DataList = new ArrayList<>();
    private boolean Is_DrawPath = false;
    private PhotoShowUtil photoShowUtil = new PhotoShowUtil();
    private Bundle mBundle;
    private int taskStatus;//任务状态 1进行中 0已完成
    /**
     * Copied from the bean's type field on each load. A value of 1 keeps the add button visible
     * after the deadline and sends the pay button to RoomDeliveryActivity instead of the record
     * screen.
     */
    private int deliveryStatus;//是否是可以交付的房间 1可以可以交付 0不可
    private LoadingDialog dialog;
    private String roomId;
    private String batchId;
    private String taskId;
    private String batchName;
    private String projectId;
    private String pkProject;
    private String whereFrom;
    private String batchQuestionId;
    private int issNumber; //问题数
    private int issFinish; //问题完成数
    /**
     * True only when the last load returned a non-empty part list; sent to RoomDeliveryActivity
     * under Constant.HAS_ISSUES.
     */
    private boolean hasIssues;
    /**
     * Read from the Constant.END_DATE extra in initNet, except for whereFrom "10" and "11", where
     * it keeps its default of false.
     */
    private boolean endData; //结束时间
    /**
     * "1" for MNYF, "10" and "11", otherwise "2". It is fixed in initNet and reused unchanged by
     * onRestart.
     */
    private String taskType;
    /**
     * Only one of roomInfo and roomDetail is filled, and only for whereFrom "10" or "11":
     * roomDetail when scan_flag is true, roomInfo otherwise.
     */
    private BatchRoomListBean.DataBean.RoomListBean.RoomBean roomInfo;
    private BatchRoomDetailBean.DataBean roomDetail;//扫一扫跳转
    private int batchQuick;//是否开启快速交付 0不开启 1开启
    /**
     * Both bounds are epoch seconds from the bean and are compared against
     * System.currentTimeMillis() / 1000.
     */
    private long focusStartTime;//开始时间
    private long focusEndTime;//结束时间
    /**
     * Request code for the CALL_PHONE permission request; onRequestPermissionsResult ignores any
     * other code.
     */
    private final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request may still be pending when the activity is destroyed, so the loading dialog is
        // cancelled here rather than left attached to a dead window.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_house_image;
    }

    @Override
    public void initVariable() {
        // The loading dialog is shown by initNet, onRestart and the end-task confirmation, and it
        // is dismissed by every presenter callback.
        dialog = getLoadingDialog(this);
        roomId = getIntent().getStringExtra("roomId");
        batchId = getIntent().getStringExtra("batchId");
        taskId = getIntent().getStringExtra(Constant.TASK_ID);
        batchName = getIntent().getStringExtra("BatchName");
        projectId = getIntent().getStringExtra("projectId");
        // whereFrom must be supplied, because initViewAndListener and initNet call equals on it
        // without a null check.
        whereFrom = getIntent().getStringExtra("whereFrom");
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        // No counter filter until a counter is tapped, so a plan region or part row opens its part's list.
        SharedPreferencesUtil.putInteger("isQuestion", -1);
    }

    @Override
    protected void initViewAndListener() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        // The upload button exists only in offline mode, and its click handler checks the same
        // flag again.
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            tvUpload.setVisibility(View.VISIBLE);
        } else {
            tvUpload.setVisibility(View.GONE);
        }
        // For MNYF, GDKF and "11", the pay and sign buttons are hidden and the end button is
        // shown. Other origins only show pay and leave end and sign as the layout defines them.
        if (whereFrom.equals(Constant.MNYF) || whereFrom.equals(Constant.GDKF) || whereFrom.equals("11")) {
            ivPay.setVisibility(View.GONE);
            ivEnd.setVisibility(View.VISIBLE);
            ivDeliverySign.setVisibility(View.GONE);
        } else {
            ivPay.setVisibility(View.VISIBLE);
        }
        // userType 1 hides add, end and pay even if the branch above showed them, so this check
        // has to stay after it.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
            mIvAdd.setVisibility(View.GONE);
            ivEnd.setVisibility(View.GONE);
            ivPay.setVisibility(View.GONE);
        }
        // The fields are read when the tap happens, not when the listener is registered, so each
        // tap passes the values from the latest load, including the taskStatus of 0 set on the
        // end-task confirmation.
        mIvHouseImage.setMyClickLister((x, y) -> {
            mIvHouseImage.TouchEvent(x, y, taskStatus, whereFrom, deliveryStatus,
                    batchQuestionId, focusStartTime, focusEndTime);
        });
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initNet() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        // Every branch sends token, roomId, batchId and taskType; the branches differ only in
        // where the ids come from and in taskType.
        if (whereFrom.equals(Constant.MNYF)) {
            taskType = "1";
            map.put("roomId", roomId);
            map.put("batchId", batchId);
            map.put("taskType", taskType);
            endData = getIntent().getBooleanExtra(Constant.END_DATE, false);
        } else if (whereFrom.equals("10") || whereFrom.equals("11")) {
            taskType = "1";
            boolean scan_flag = getIntent().getBooleanExtra("scan_flag", false);
            if (scan_flag) {
                roomDetail = getIntent().getParcelableExtra("roomInfo");
                batchId = "" + roomDetail.getBatchId();
                roomId = roomDetail.getPkDoor();
            } else {
                roomInfo = getIntent().getParcelableExtra("roomInfo");
                batchId = "" + roomInfo.getBatchId();
                roomId = roomInfo.getPkDoor();
            }
            map.put("roomId", roomId);
            map.put("batchId", batchId);
            map.put("taskType", taskType);
        } else {
            taskType = "2";
            map.put("roomId", roomId);
            map.put("batchId", batchId);
            map.put("taskType", taskType);
            endData = getIntent().getBooleanExtra(Constant.END_DATE, false);
        }
        // The answer arrives later in onRoomInfoSuccess, offlineAche or onRoomInfoError.
        mPresenter.getRoomInfo(map);
    }

    @Override
    public void onRoomInfoSuccess(RoomInfoBean bean) {
        Logger.e(TAG, "RoomInfoBean: " + new Gson().toJson(bean));
        dialog.dismiss();
        // The list is cleared before the response code is checked, so a non-1000 response leaves
        // it empty.
        if (DataList != null) {
            DataList.clear();
        }
        // Code 1000 with data fills the screen, 1001 or 1003 means the login has expired, and 1100
        // shows a server-error toast. Any other code only dismisses the dialog.
        if (bean.getCode() == 1000 && bean.getData() != null) {
            mTvIssuess.setText("" + bean.getData().getNumberCount());
            mTvUnRectify.setText("" + bean.getData().getRectificationNum());
            mTvUnReview.setText("" + bean.getData().getVerificationNum());
            mTvFinish.setText("" + bean.getData().getSolveNumber());
            String title = bean.getData().getTitle();
            // The title has to contain "】" with text after it, or titles[1] throws. For example,
            // "【A栋】101" splits into "【A栋" and "101", and the title view adds the bracket back.
            String[] titles = title.split("】");
            pkProject = bean.getData().getPkProject();
            batchQuick = bean.getData().getBatchQuick();
            focusStartTime = bean.getData().getFocusStartTime();
            focusEndTime = bean.getData().getFocusEndTime();
            mTvProject.setText(titles[1]);
            tvTitle.setText(titles[0] + "】");
            // A null phone or the 暂无 placeholder hides the call icon with INVISIBLE, so the row
            // layout keeps its space.
            if (bean.getData().getMobiePhone() != null) {
                mTvPhone.setText(bean.getData().getMobiePhone());
                if (bean.getData().getMobiePhone().equals("暂无")) {
                    ivCall.setVisibility(View.INVISIBLE);
                } else {
                    ivCall.setVisibility(View.VISIBLE);
                }
            } else {
                mTvPhone.setText("暂无");
                ivCall.setVisibility(View.INVISIBLE);
            }
            mTvName.setText(bean.getData().getOwnerInfo());
            issNumber = bean.getData().getNumberCount();
            issFinish = bean.getData().getSolveNumber();
            deliveryStatus = bean.getData().getType();
            // This check and the one after it can only hide the add button, never show it again,
            // so once hidden it stays hidden through later reloads.
            if (endData) {
                if (deliveryStatus != 1) {
                    mIvAdd.setVisibility(View.GONE);
                }
            }

            // Time is compared in seconds. With focusEndTime 1000, a current time of 1001 and type
            // 0, the add button is hidden; with type 1 it stays.
            if (System.currentTimeMillis() / 1000 > focusEndTime) {
                if (deliveryStatus != 1) {
                    mIvAdd.setVisibility(View.GONE);
                }
            }

            //任务状态 1进行中  0已完成
            taskStatus = bean.getData().getTaskStatus();
            // The end button is only hidden here for a task that is not in progress; nothing in
            // this method shows it again.
            if (taskStatus != 1) {
                ivEnd.setVisibility(View.GONE);
            }
            // Unlike the offline path, the URL is not null-checked, so the server must send an
            // empty string when there is no image. The relative path is appended to the
            // file-service base and loaded as a bitmap into a TransformationUtils target wrapping
            // the plan view.
            if (!bean.getData().getRoomImgUrl().equals("")) {
                mIvHouseImage.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.GONE);
                Glide.with(App.getContext()).load("http://files.example:8082/file-service/uploadfile/" + bean.getData().getRoomImgUrl()).asBitmap().
                        placeholder(R.drawable.zhanwei).into(new TransformationUtils(mIvHouseImage));
            } else {
                mIvHouseImage.setVisibility(View.GONE);
                ivNormal.setVisibility(View.VISIBLE);
            }
            // Each position becomes one region map. Its points are stored as strings, so X 12.5
            // becomes "12.5", and the current batchId and roomId are copied into every region.
            if (bean.getData().getPosition() != null && bean.getData().getPosition().size() > 0) {
                for (int i = 0; i < bean.getData().getPosition().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", bean.getData().getPosition().get(i).getRoomTypeName());
                    List<Map<String, Object>> PonitList = new ArrayList<>();
                    // getRoomPointList must be non-null for every position, because its size is
                    // read without a check.
                    for (int o = 0; o < bean.getData().getPosition().get(i).getRoomPointList().size(); o++) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("X", "" + bean.getData().getPosition().get(i).getRoomPointList().get(o).getX());
                        map1.put("Y", "" + bean.getData().getPosition().get(i).getRoomPointList().get(o).getY());
                        PonitList.add(map1);
                    }
                    map.put("PonitList", PonitList);
                    map.put("id", bean.getData().getPosition().get(i).getRoomTypeId());
                    map.put("positionName", bean.getData().getPosition().get(i).getRoomTypeName());
                    map.put("checkPositionQuestion", bean.getData().getPosition().get(i).getCheckPositionQuestion());
                    map.put("batchId", batchId);
                    map.put("roomId", roomId);
                    DataList.add(map);
                }
            }
            if (mIvHouseImage != null) {
                mIvHouseImage.setDataList(DataList);
            }

            // The recycler is rebuilt on every load. An empty or null list on reload shows an
            // empty list and sets hasIssues back to false.
            mPartNumberList = bean.getData().getRoomNameQuestionNum();
            if (mPartNumberList != null && mPartNumberList.size() > 0) {
                hasIssues = true;
                initRecycler(mPartNumberList);
            } else {
                hasIssues = false;
                initRecycler(new ArrayList<>());
            }
        } else if (bean.getCode() == 1001 || bean.getCode() == 1003) {
            T.showShort("登录过期，请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            startActivity(new Intent(this, LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        } else if (bean.getCode() == 1100) {
            T.showShort("服务器开小差了");
        }
    }

    @Override
    public void onRoomInfoError(String error) {
        // Any transport failure only dismisses the dialog and shows a toast; the widgets keep the
        // values from the previous load.
        dialog.dismiss();
        T.showShort("网络开小差了");
    }

    @Override
    public void offlineAche(RoomInfoBean.DataBean bean) {
        // The offline counterpart of onRoomInfoSuccess. It receives the data bean directly, so
        // there is no response code to check.
        Logger.e(TAG, "离线 RoomInfoBean: " + new Gson().toJson(bean));
        dialog.dismiss();
        if (DataList != null) {
            DataList.clear();
        }
        // A null bean returns after the region list has been cleared, leaving every other widget
        // as the previous load set it.
        if (bean == null) {
            return;
        }

        mTvProject.setText(bean.getTitle());
        // The cached title is split on "-" rather than "】". For example, "A栋-101" gives the title
        // "A栋" and the project "101". A non-empty title without "-" followed by text makes
        // titles[1] throw.
        if (bean.getTitle() != null && !bean.getTitle().equals("")) {
            String[] titles = bean.getTitle().split("-");
            mTvProject.setText(titles[1]);
            tvTitle.setText(titles[0]);
        }
        if (bean.getMobiePhone() != null) {
            mTvPhone.setText(bean.getMobiePhone());
            if (bean.getMobiePhone().equals("暂无")) {
                ivCall.setVisibility(View.INVISIBLE);
            } else {
                ivCall.setVisibility(View.VISIBLE);
            }
        } else {
            mTvPhone.setText("暂无");
            ivCall.setVisibility(View.INVISIBLE);
        }

        mTvIssuess.setText("" + bean.getNumberCount());
        mTvUnRectify.setText("" + bean.getRectificationNum());
        mTvUnReview.setText("" + bean.getVerificationNum());
        mTvFinish.setText("" + bean.getSolveNumber());
        mTvName.setText(bean.getOwnerInfo());
        batchQuick = bean.getBatchQuick();
        focusStartTime = bean.getFocusStartTime();
        focusEndTime = bean.getFocusEndTime();
        issNumber = bean.getNumberCount();
        issFinish = bean.getSolveNumber();
        deliveryStatus = bean.getType();
        if (endData) {
            if (deliveryStatus != 1) {
                mIvAdd.setVisibility(View.GONE);
            }
        }
        if (System.currentTimeMillis() / 1000 > focusEndTime) {
            if (deliveryStatus != 1) {
                mIvAdd.setVisibility(View.GONE);
            }
        }
        //任务状态 1进行中  0已完成
        taskStatus = bean.getTaskStatus();
        if (taskStatus != 1) {
            ivEnd.setVisibility(View.GONE);
        }
        // The cached image location is used as it is, without the server base. This branch does
        // not set the plan view back to VISIBLE, so a view hidden by an earlier load stays hidden.
        if (bean.getRoomImgUrl() != null && !bean.getRoomImgUrl().equals("")) {
            Glide.with(App.getContext()).load(bean.getRoomImgUrl()).asBitmap().
                    placeholder(R.drawable.zhanwei).into(new TransformationUtils(mIvHouseImage));
        } else {
            mIvHouseImage.setVisibility(View.GONE);
            ivNormal.setVisibility(View.VISIBLE);
        }
        // Regions are built the same way as in onRoomInfoSuccess, so the touch view gets the same
        // map keys online and offline.
        if (bean.getPosition() != null && bean.getPosition().size() > 0) {
            for (int i = 0; i < bean.getPosition().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", bean.getPosition().get(i).getRoomTypeName());
                List<Map<String, Object>> PonitList = new ArrayList<>();
                for (int o = 0; o < bean.getPosition().get(i).getRoomPointList().size(); o++) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("X", "" + bean.getPosition().get(i).getRoomPointList().get(o).getX());
                    map1.put("Y", "" + bean.getPosition().get(i).getRoomPointList().get(o).getY());
                    PonitList.add(map1);
                }
                map.put("PonitList", PonitList);
                map.put("id", bean.getPosition().get(i).getRoomTypeId());
                map.put("checkPositionQuestion", bean.getPosition().get(i).getCheckPositionQuestion());
                map.put("positionName", bean.getPosition().get(i).getRoomTypeName());
                map.put("batchId", batchId);
                map.put("roomId", roomId);
                DataList.add(map);
            }
        }
        if (mIvHouseImage != null) {
            mIvHouseImage.setDataList(DataList);
        }

        // The same rule as online applies: an empty or missing list gives an empty recycler and
        // sets hasIssues to false.
        mPartNumberList = bean.getRoomNameQuestionNum();
        if (mPartNumberList != null && mPartNumberList.size() > 0) {
            hasIssues = true;
            initRecycler(mPartNumberList);
        } else {
            hasIssues = false;
            initRecycler(new ArrayList<>());
        }
    }

    @Override
    public void closeTaskSuccess(CloseTaskBean bean) {
        // taskStatus was already set to 0 when the user confirmed, whatever the response. Code
        // 1000 shows the server's message, stores is_hide as true and hides the end button.
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            T.showShort(bean.getData().getMsg());
            SharedPreferencesUtil.putBoolean("is_hide", true);
            ivEnd.setVisibility(View.GONE);
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void closeTaskError(String error) {
        dialog.dismiss();
        T.showShort("服务器开小差了");
    }

    @Override
    public void offlineAche2CloseTask(String success) {
        dialog.dismiss();
        if (success.equals("任务关闭成功")) {
            ivEnd.setVisibility(View.GONE);
        }
        T.showShort(success);
    }

    @OnClick({R.id.iv_back, R.id.tv_issuess, R.id.tv_unrectify, R.id.tv_unreview,
            R.id.tv_finish, R.id.iv_add, R.id.iv_call, R.id.iv_end, R.id.iv_pay,
            R.id.iv_delivery_sign, R.id.tv_upload, R.id.ll_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                call(mTvPhone.getText().toString());
                break;
            // The issue row and the total counter both open the full list with filter 0. They pass
            // the caller's whereFrom and the delivery window; the status counters below pass
            // neither.
            case R.id.ll_all:
            case R.id.tv_issuess:
                mBundle = new Bundle();
                mBundle.putString("whereFrom", whereFrom);
                SharedPreferencesUtil.putInteger("isQuestion", 0);//全部问题
                SharedPreferencesUtil.putString("questionState", "全部问题");
                mBundle.putString("roomId", roomId);
                mBundle.putString("batchId", batchId);
                mBundle.putInt("isDelivery", deliveryStatus);
                mBundle.putString("batchQuestionId", batchQuestionId);
                mBundle.putLong("focusStartTime", focusStartTime);
                mBundle.putLong("focusEndTime", focusEndTime);
                ActivityUtil.go2Activity(this, CheckIssuesListActivity.class, mBundle);
                break;
            // The three status counters work only online and send whereFrom "3". They set filters
            // 1 (待整改), 2 (待复核) and 3 (已完成) in preferences before opening the list.
            case R.id.tv_unrectify:
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    mBundle = new Bundle();
                    mBundle.putString("whereFrom", "3");
                    SharedPreferencesUtil.putInteger("isQuestion", 1);//待整改
                    SharedPreferencesUtil.putString("questionState", "待整改");
                    mBundle.putString("roomId", roomId);
                    mBundle.putString("batchId", batchId);
                    mBundle.putInt("isDelivery", deliveryStatus);
                    mBundle.putString("batchQuestionId", batchQuestionId);
                    ActivityUtil.go2Activity(this, CheckIssuesListActivity.class, mBundle);
                }
                break;
            case R.id.tv_unreview:
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    mBundle = new Bundle();
                    mBundle.putString("whereFrom", "3");
                    SharedPreferencesUtil.putInteger("isQuestion", 2); //待复核
                    SharedPreferencesUtil.putString("questionState", "待复核");
                    mBundle.putString("roomId", roomId);
                    mBundle.putString("batchId", batchId);
                    mBundle.putInt("isDelivery", deliveryStatus);
                    mBundle.putString("batchQuestionId", batchQuestionId);
                    ActivityUtil.go2Activity(this, CheckIssuesListActivity.class, mBundle);
                }
                break;
            case R.id.tv_finish:
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    mBundle = new Bundle();
                    mBundle.putString("whereFrom", "3");
                    SharedPreferencesUtil.putInteger("isQuestion", 3); //已完成
                    SharedPreferencesUtil.putString("questionState", "已完成");
                    mBundle.putString("roomId", roomId);
                    mBundle.putString("batchId", batchId);
                    mBundle.putInt("isDelivery", deliveryStatus);
                    mBundle.putString("batchQuestionId", batchQuestionId);
                    ActivityUtil.go2Activity(this, CheckIssuesListActivity.class, mBundle);
                }
                break;
            // The new-issue screen gets whereFrom "4". For "10" and "11" the ids come from the
            // parcelable extra again, roomDetail first, so roomInfo must be set when roomDetail is
            // null.
            case R.id.iv_add:
                Bundle bundle1 = new Bundle();
                bundle1.putString("whereFrom", "4");
                bundle1.putString("batchQuestionId", batchQuestionId);
                if (whereFrom.equals("10") || whereFrom.equals("11")) {
                    if (roomDetail != null) {
                        bundle1.putString("batchId", "" + roomDetail.getBatchId());
                        bundle1.putString("roomId", roomDetail.getPkDoor());
                    } else {
                        bundle1.putString("batchId", "" + roomInfo.getBatchId());
                        bundle1.putString("roomId", roomInfo.getPkDoor());
                    }
                } else {
                    bundle1.putString("batchId", batchId);
                    bundle1.putString("roomId", roomId);
                }
                Intent intent = new Intent(this, CheckNewIssuesActivity.class);
                intent.putExtras(bundle1);
                // Request code 1000 lets onActivityResult take the batch and room ids back from
                // the new-issue screen.
                startActivityForResult(intent, 1000);
                break;
            case R.id.iv_end:
                showCommonDialog("是否确认结束任务!");
                break;
            // A deliverable room (type 1) opens the delivery flow with hasIssues; any other value
            // opens the delivery record for the same room.
            case R.id.iv_pay:
                if (deliveryStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("batchId", batchId);
                    bundle.putString("roomId", roomId);
                    bundle.putBoolean(Constant.HAS_ISSUES, hasIssues);
                    ActivityUtil.go2Activity(this, RoomDeliveryActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("roomId", roomId);
                    bundle.putString("batchId", batchId);
                    ActivityUtil.go2Activity(this, RoomDeliveryRecordActivity.class, bundle);
                }
                break;
            case R.id.iv_delivery_sign:
                Bundle bundle2 = new Bundle();
                bundle2.putString("batchId", batchId);
                bundle2.putString("roomId", roomId);
                startActivity(new Intent(this, SignCertificationActivity.class).putExtras(bundle2));
                break;
            // Upload only reacts in offline mode. With quick delivery off (batchQuick 0), it needs
            // a network and opens UpLoadActivity. With it on, the issue list opens inside the
            // window and the upload page outside it.
            case R.id.tv_upload:
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    if (batchQuick == 0) {//不开启快速交付
                        if (!NetWorkUtils.isNetworkConnected(this)) {
                            T.showShort("请检查网络是否连接！");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("roomId", roomId);
                        bundle.putString("batchId", batchId);
                        bundle.putBoolean(Constant.IS_ROOM_UPLOAD, true);
                        bundle.putString(Constant.TASK_ID, taskId);
                        bundle.putString("BatchName", batchName);
                        bundle.putString("projectId", projectId);
                        startActivity(new Intent(this, UpLoadActivity.class).putExtras(bundle));
                    } else {
                        //在集中交付时间段内进入问题列表，否则进入上传页面
                        long time = System.currentTimeMillis() / 1000;
                        Logger.i("集中交付开始时间", DateUtil.stampToDate(String.valueOf(focusStartTime)));
                        Logger.i("集中交付结束时间", DateUtil.stampToDate(String.valueOf(focusEndTime)));
                        Logger.i("当前交付时间", DateUtil.stampToDate(String.valueOf(time)));
                        // Both bounds are inclusive. With start 100 and end 200, a time of 150 or
                        // 200 opens the list without a network check, and 201 falls through to the
                        // upload page, which needs a network.
                        if (focusStartTime <= time && time <= focusEndTime) {
                            // intent is the local declared in the iv_add case; switch cases share
                            // one scope, so it is assigned here before it is used.
                            intent = new Intent(this, AllListIssuesActivity.class);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("batchId", batchId);
                            intent.putExtra(Constant.IS_ROOM_UPLOAD, true);
                            intent.putExtra(Constant.TASK_ID, taskId);
                            intent.putExtra("BatchName", batchName);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        } else {
                            if (!NetWorkUtils.isNetworkConnected(this)) {
                                T.showShort("请检查网络是否连接！");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("roomId", roomId);
                            bundle.putString("batchId", batchId);
                            bundle.putBoolean(Constant.IS_ROOM_UPLOAD, true);
                            bundle.putString(Constant.TASK_ID, taskId);
                            bundle.putString("BatchName", batchName);
                            bundle.putString("projectId", projectId);
                            startActivity(new Intent(this, UpLoadActivity.class).putExtras(bundle));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called on every load. It builds a new layout manager and adapter each time, so the click
     * listener always closes over the current fields.
     */
    public void initRecycler(List<RoomInfoBean.DataBean.RoomNameQuestionNumBean> partNumberBeanList) {
        mLayoutManager = new LinearLayoutManager(this);
        mPartList.setLayoutManager(mLayoutManager);
        mPartList.setHasFixedSize(true);
        mPartListAdapter = new PartListAdapter(this, partNumberBeanList);
        mPartList.setAdapter(mPartListAdapter);
        mPartListAdapter.setOnItemClickListener((bean, position) -> {
            // The part id and room name are written to preferences as well as to the bundle.
            // onRestart clears roomName again when the user returns.
            SharedPreferencesUtil.putString("position_id", "" + bean.getPkRoomPartId());
            SharedPreferencesUtil.putString("roomName", bean.getRoom_name());//房间名称
            Bundle bundle = new Bundle();
            bundle.putString("roomName", bean.getRoom_name());
            bundle.putString("whereFrom", whereFrom);
            bundle.putString("roomId", roomId);
            bundle.putString("batchId", batchId);
            bundle.putInt("TaskStatus", taskStatus);
            bundle.putInt("isDelivery", deliveryStatus);
            bundle.putString("batchQuestionId", batchQuestionId);
            // Part rows send is_add_question "0" and TaskStatus, which the counter taps do not
            // send.
            bundle.putString("is_add_question", "0");
            bundle.putLong("focusStartTime", focusStartTime);
            bundle.putLong("focusEndTime", focusEndTime);
            ActivityUtil.go2Activity(this, CheckIssuesListActivity.class, bundle);
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferencesUtil.putInteger("isQuestion", -1);
        SharedPreferencesUtil.putString("roomName", "");
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("roomId", roomId);
        map.put("batchId", batchId);
        map.put("taskType", taskType);
        mPresenter.getRoomInfo(map);
    }

    /**
     * 弹出结束任务的确认框
     */
    private void showCommonDialog(String tips) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setLeftButton("取消", (dialog1, which) -> dialog.dismiss());
        dialog.setRightButton("确定", (dialog12, which) -> {
            dialog.dismiss();
            this.dialog.show();
            // taskStatus drops to 0 before the close request is answered, so plan taps pass 0 from
            // this point, even if the close later fails.
            taskStatus = 0;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("batchId", batchId);
            // The close request names the room pkRoom, not roomId as the room-info request does.
            map.put("pkRoom", roomId);
            mPresenter.closeTask(map);
        });
        dialog.setTitle("温馨提示");
        dialog.setTips(tips);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the new-issue launch uses 1000. Its result replaces both ids, which onRestart and
        // later clicks then use.
        if (requestCode == 1000 && data != null) {
            batchId = data.getStringExtra("batchId");
            roomId = data.getStringExtra("roomId");
        }
    }

    /**
     * Holds the number that is waiting for the CALL_PHONE grant. It is cleared before dialling, so
     * one grant places only one call.
     */
    private String mPendingTel;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result or a different request code leaves the pending number in place
        // until the next call overwrites it.
        if (requestCode == REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mPendingTel != null) {
            String phone = mPendingTel;
            mPendingTel = null;
            call(phone);
        }
    }

    private void call(String phone) {
        // Text that BaseUtil does not accept as a phone number ends the call attempt without any
        // message.
        if (!BaseUtil.isPhoneNum(phone)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the rationale flag is set, a toast is shown before the permission request. The
            // request uses REQUEST_CODE, and the call is placed once it is granted.
            mPendingTel = phone;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        } else {
            // ACTION_CALL dials straight away, which is why the CALL_PHONE grant is checked first.
            this.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }
}
