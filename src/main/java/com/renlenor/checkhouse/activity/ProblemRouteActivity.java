/*
 * Shows one inspection problem, whose id is read from the "questionId" preference, together with
 * its handling history, and lets the user act on it with a note, photos and voice recordings. The
 * action can be follow-up, completion, reassignment, pass or rework. initNet asks the presenter
 * for the detail. onSuccess, or offlineAche for cached data, fills the views and picks the visible
 * action buttons from the task status and the "userType" preference, then requests the route list
 * shown in the RecyclerView. An action button sets commitType, and the commit button opens a
 * confirmation that maps it to actionType. When online with pending files, the confirmation
 * uploads them first; uploadFilesSuccess turns the returned file ids into recordBuffer and
 * imageBuffer and calls doActions once nothing local is left. Each success callback clears those
 * buffers and reloads the detail, so the screen redraws from server state.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.ProblemRouteNewAdapter;
import com.renlenor.checkhouse.adapter.UploadPhotoAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.RefreshEvent;
import com.renlenor.checkhouse.presenter.GetProblemDetaiPresenter;
import com.renlenor.checkhouse.ui.mvpview.GetProblemDetaiView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.AudioRecoderUtils;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.UploadPhotoUtil;
import com.renlenor.checkhouse.view.BottomDialog;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.RecordDialog;
import com.renlenor.checkhouse.view.VoiceBar;
import com.renlenor.checkhouse.view.VoiceDialog;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemRouteActivity extends BaseActivity implements GetProblemDetaiView, BottomDialog.OnDateListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_repair_per)
    TextView tvRepairPer;
    @BindView(R.id.tv_focus_time)
    TextView tvFocusTime;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_responsible_people)
    TextView tvResponsiblePeople;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.img_camera)
    ImageView img_camera;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_reassignment)
    TextView tvReassignment;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_reorganization)
    TextView tvReorganization;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_des_detail)
    TextView tvDesDetail;
    @BindView(R.id.ll_record_list)
    LinearLayout llRecordList;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @BindView(R.id.layout_function)
    LinearLayout layoutFunction;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_case_title)
    TextView tvCaseTitle;
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    @BindView(R.id.fr_input)
    LinearLayout frInput;
    @BindView(R.id.ll_gaipai)
    LinearLayout llGaipai;
    @BindView(R.id.tv_des2)
    EditText mTvDes;
    /**
     * Built during field initialisation with this activity; it is started and attached to the view
     * in initViewAndListener and stopped in onDestroy.
     */
    private GetProblemDetaiPresenter mPresenter = new GetProblemDetaiPresenter(this);
    /**
     * Holds the elapsed time text from the latest recorder update, in whole seconds such as "4s";
     * showVoiceBar copies it into the VoiceBean when a recording stops.
     */
    private String voiceTime;
    private RecordDialog recordDialog;
    private AudioRecoderUtils recoderUtils;
    /**
     * Comma-joined file ids returned by the voice upload; null until the first voice upload
     * succeeds, and emptied rather than nulled by removeImgAndRecord.
     */
    private StringBuffer recordBuffer;
    /**
     * Caps the number of entries in PhotoList; the pick and delete code keeps the add-photo
     * placeholder inside this count.
     */
    private int MaxSelect = 8;
    /**
     * Each entry has "url" and "status" keys: "0" marks a locally picked photo waiting for upload
     * and "1" marks the empty add-photo placeholder. The pick and delete code keeps the
     * placeholder as the last entry while there is room.
     */
    private List<Map<String, String>> PhotoList = new ArrayList<>();
    /**
     * File ids returned by image uploads. It grows across uploads and is cleared only by
     * onSuccess, offlineAche and getFollowupError, so imageBuffer is always rebuilt from this
     * whole list.
     */
    private List<String> imageList = new ArrayList<>();
    private LoadingDialog dialog;
    private UploadPhotoAdapter mPhotoAdapter;
    /**
     * Width is a third of the screen width: for example, a 1080 px wide display gives 360 px, with
     * a 10 px top margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Comma-joined image file ids sent as "imageUrlList" by doActions; it is created only when an
     * image upload returns data.
     */
    private StringBuffer imageBuffer;
    /**
     * Set by refreshData when a RefreshEvent asks for it and consumed in onRestart, which then
     * reloads the detail once and resets the flag.
     */
    private boolean isRefresh;
    private String batchId;
    /**
     * Taken from the launch intent; getSupplierAndResponsible sends it as "pkRoom" and doActions
     * sends it as "roomId".
     */
    private String roomId;
    private int actionType = 0; //提交类型,anctionType=1：跟进，2：完工，3：改派，4：复核通过，5：通过，6：返工
    private ProblemRouteNewAdapter problemRouteNewAdapter;
    private VoiceDialog voiceDialog;
    /**
     * Options for the review-result dialog; in OnDate, position 0 selects commitType "2" and
     * position 1 selects commitType "1".
     */
    private String[] checkType = new String[]{"通过", "返工"};
    /**
     * Entries fetched with responsibilityType "2"; supplierList holds their names at the same
     * positions, so a BottomDialog position indexes both lists.
     */
    private List<SupplierAndPersonBean.SupplierNameAndIdBean> supplierNameAndId;
    /**
     * Entries fetched with responsibilityType "1"; responsibleList holds their names at the same
     * positions.
     */
    private List<SupplierAndPersonBean.SupplierNameAndIdBean> responsibleNameAndId;
    private BottomDialog supplierDialog;
    private BottomDialog responsibleDialog;
    /**
     * currentSupplier, currentReorganizer, oldSupplier and oldResponsible are filled only in
     * offlineAche and are sent only in the plain map of a reassignment.
     */
    private String currentSupplier = "";
    private String currentReorganizer = "";
    private String oldSupplier;
    private String oldResponsible;
    /**
     * The four responsible fields start from the loaded detail and are replaced by a pick in
     * OnDate for tv_responsible. A reassignment is refused while responsibleId is empty.
     */
    private String responsibleId = "";
    private String responsibleName = "";
    private String responsiblePeopleId = "";
    private String responsiblePeople = "";

    //内容输入框限制输入表情
    InputFilter inputFilter = new InputFilter() {
        // The first two ranges are written as surrogate pairs, so they match characters outside
        // the Basic Multilingual Plane; the third is a range of single UTF-16 units.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                T.show("不支持输入表情");
                return "";
            }
            return null;
        }
    };
    /**
     * "-" means no action has been picked, and the commit button refuses to open the confirmation
     * in that state. The action buttons and the review-result dialog set "0" to "5", and
     * showCommonDialog maps these to actionType values.
     */
    private String commitType = "-";
    /**
     * Local file paths of recordings not yet uploaded. uploadFilesSuccess clears it after a voice
     * upload, and an empty list is one of the two conditions for sending the action.
     */
    private List<String> voiceList = new ArrayList<>();
    private boolean isLegacy;
    /**
     * True when the intent's boolean "whereFrom" extra is set, or always for new-task entries;
     * while true the screen is view-only and commit and edit stay hidden.
     */
    private boolean isTycy;
    /**
     * Comes from the intent; 1 hides the input area and the action buttons after each detail load,
     * whatever status the server reports.
     */
    private int taskStatus;
    /**
     * Prompt text for the confirmation dialog; each action choice sets it together with
     * commitType, so the two stay in step.
     */
    private String dialigDes = "";
    private List<String> supplierList = new ArrayList<>();
    private List<String> responsibleList = new ArrayList<>();
    private BottomDialog checkTypeDialog;
    /**
     * Records which list the in-flight supplier request is for, so getSupplierAndPerson and
     * offlineSupplierAndAcceptPerson know where to store the result.
     */
    private String responsibilityType;
    private String whereFrom;
    /**
     * Read from the intent for both entry paths and forwarded to the edit screen.
     */
    private String batchQuestionId;

    /**
     * Only raises a flag. The detail reload waits until onRestart, when the screen comes back to
     * the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        if (event.isRefresh()) {
            isRefresh = true;
        }
    }

    /**
     * Reads the launch extras and builds the helpers used later: upload util, loading dialog,
     * recorder and image picker. onRestart calls this again, so these objects are rebuilt each
     * time the screen returns from the background.
     */
    @Override
    public void initVariable() {
        // A new-task entry skips the batch, room and legacy extras and forces view-only mode by
        // setting taskStatus to 1 and isTycy to true.
        boolean isFromNewTask = getIntent().getBooleanExtra(Constant.IS_YJ, false);
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        if (!isFromNewTask) {
            batchId = getIntent().getStringExtra("batchId");
            roomId = getIntent().getStringExtra("roomId");
            // A push (MyReceiver jumpStatus 4) opens this screen with no extras at all.
            taskStatus = getIntent().getIntExtra("TaskStatus", 0);
            isLegacy = getIntent().getBooleanExtra(Constant.IS_LEGACY, false);
            isTycy = getIntent().getBooleanExtra("whereFrom", false);
        } else {
            taskStatus = 1;
            isTycy = true;
        }
        uploadPhotoUtil = new UploadPhotoUtil();

        dialog = getLoadingDialog(this);
        layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;
        // Must run before any recording starts, since onClick for img_record uses recordDialog and
        // recoderUtils directly.
        initRecord();
        mInstance = AndroidImagePicker.getInstance(true);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_problem_route_new;
    }


    /**
     * The visibility rules run in sequence, and a later rule can hide what an earlier one showed.
     * For example, with "isDelivery" true, the photo grid, input and function area are hidden even
     * when the task-status rule made them visible.
     */
    @Override
    protected void initViewAndListener() {
        // The non-short-circuit | evaluates both operands, which for two booleans gives the same
        // result as ||.
        if (taskStatus == 1 | isTycy) {
            tvCommit.setVisibility(View.GONE);
            layoutFunction.setVisibility(View.GONE);
            tvCaseTitle.setVisibility(View.GONE);
            frInput.setVisibility(View.GONE);
        } else {
            tvCommit.setVisibility(View.VISIBLE);
            layoutFunction.setVisibility(View.VISIBLE);
            tvCaseTitle.setVisibility(View.VISIBLE);
            frInput.setVisibility(View.VISIBLE);
        }
        // Users whose stored role matches this value cannot reassign, so the button is hidden
        // before any detail arrives.
        if (SharedPreferencesUtil.getString("userRole","").equals("供应商")) {
            tvReassignment.setVisibility(View.GONE);
        }

        if (SharedPreferencesUtil.getBoolean("isDelivery", false)) {
            gv.setVisibility(View.GONE);
            frInput.setVisibility(View.GONE);
            layoutFunction.setVisibility(View.GONE);
        }
        voiceDialog = new VoiceDialog(ProblemRouteActivity.this, img_voice, mTvDes);
        // For userType 0 the follow, return and finish buttons are relabelled and reorganization
        // is hidden; other user types lose return and finish instead. onSuccess changes these
        // again per task status.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            tvReorganization.setVisibility(View.GONE);
            tvFollow.setText("跟进");
            tvReturn.setText("返工");
            tvFinish.setText("通过");
        } else {
            tvReturn.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        }
        // initView is given the same PhotoList that the adapter wraps, and the pick and delete
        // code edits that list in place before calling notifyDataSetChanged.
        uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
        mPhotoAdapter = new UploadPhotoAdapter(this, PhotoList, action);
        gv.setAdapter(mPhotoAdapter);
        // The presenter is started before attachView, and initNet's first request relies on both
        // having run.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mTvDes.setHint("请输入处理内容");
        if (isLegacy | isTycy) {
            tvCommit.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
        mTvDes.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Shows the loading dialog before the request; onSuccess or offlineAche dismisses it, and
     * onError dismisses it on failure.
     */
    @Override
    protected void initNet() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        mPresenter.getProblemDetail(map);
    }

    /**
     * Creates the recording dialog and recorder and wires them together. Cancel discards the
     * recording, finish stops it, and the recorder's stop callback then adds the file to the list
     * shown on screen.
     */
    private void initRecord() {
        recordDialog = new RecordDialog(ProblemRouteActivity.this);
        recoderUtils = new AudioRecoderUtils();
        //点击录音中的取消与完成
        recordDialog.setDialogEventListener(new RecordDialog.OnDialogEventListener() {
            @Override
            public void onCancel() {
                recoderUtils.cancelRecord();
                recordDialog.dismiss();
            }

            @Override
            public void onFinish() {
                recoderUtils.stopRecord();
                recordDialog.dismiss();
            }
        });
        recoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值来设置录音时话筒图标的上下波动
                recordDialog.showLevel((int) db / 10);
                // time is in milliseconds and is truncated to whole seconds: for example, 4700 ms
                // shows and stores "4s".
                recordDialog.setTvTime(String.valueOf(time / 1000) + "s");
                voiceTime = String.valueOf(time / 1000) + "s";

            }

            @Override
            public void onStop(String filePath) {
                // Status 0 is stored as the bean's record type for a freshly made recording.
                showVoiceBar(filePath, 0);

            }
        });
    }

    /**
     * Queues a recording for upload and shows it as a bar in llRecordList. The bar's delete
     * listener removes both the view and the path from voiceList, so the queued paths and the
     * visible bars stay in step. When llRecordList is null nothing is queued, and the recording is
     * not uploaded.
     */
    private void showVoiceBar(String filePath, int status) {
        VoiceBean bean = new VoiceBean();
        bean.setTime(voiceTime);
        bean.setPath(filePath);
        bean.setRecordType(status);
        //显示添加的录音的名称栏
        if (llRecordList != null) {
            VoiceBar voiceBar = new VoiceBar(ProblemRouteActivity.this, null);
            // The bar is new, so this check is expected to find no listener; the delete listener
            // is attached before the bar is added to the layout.
            if (!voiceBar.hasOnDelVoiceListener()) {
                voiceBar.setOnDelVoiceListener(new VoiceBar.OnDelVoiceListener() {
                    @Override
                    public void delVoice() {
                        if (voiceBar.getData() != null) {
                            voiceList.remove(voiceBar.getData().getPath());
                        }
                        llRecordList.removeView(voiceBar);
                    }
                });
            }
            voiceList.add(bean.getPath());
            voiceBar.setData(bean);
            llRecordList.addView(voiceBar);
        }
    }

    /**
     * Dispatches every bound click. The action buttons only record a choice (commitType, prompt
     * text and selection state); nothing is sent until tv_commit is confirmed in the dialog.
     */
    @OnClick({R.id.iv_back, R.id.img_camera, R.id.img_record, R.id.tv_commit,
            R.id.tv_sh_result, R.id.tv_responsible, R.id.tv_supplier, R.id.tv_edit,
            R.id.tv_follow, R.id.tv_return, R.id.tv_reorganization, R.id.tv_finish, R.id.tv_reassignment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_camera:
                //添加图片
                action.setChoosePhotoAction();
                break;
            case R.id.img_record:
                recordDialog.show();
                recoderUtils.startRecord();
                break;
            case R.id.tv_commit:
                // Stops the commit when no action button or review result has set commitType.
                if (commitType.equals("-")) {
                    T.showShort("请选择操作类型！");
                    return;
                }
                showCommonDialog(commitType);
                break;
            case R.id.tv_sh_result:
                // A new dialog is made on each tap; the chosen option comes back through OnDate
                // with this view id.
                checkTypeDialog = new BottomDialog(this, Arrays.asList(checkType), R.id.tv_sh_result);
                checkTypeDialog.show();
                break;
            case R.id.tv_responsible:
                // The responsible and supplier pickers open only after the lists have been
                // fetched, which happens when reassignment is chosen.
                if (responsibleNameAndId != null && responsibleNameAndId.size() != 0) {
                    showResponsibleDialog(view.getId());
                } else {
                    T.showShort("没有责任商数据！");
                }
                break;
            case R.id.tv_supplier:
                if (supplierNameAndId != null && supplierNameAndId.size() != 0) {
                    showSupplierDialog(view.getId());
                } else {
                    T.showShort("没有整改商数据！");
                }
                break;
            // Opens the edit screen with the current question, batch, room and batchQuestionId,
            // marking the origin as "6".
            case R.id.tv_edit:
                Bundle bundle3 = new Bundle();
                bundle3.putString("questionId", SharedPreferencesUtil.getString("questionId", ""));
                SharedPreferencesUtil.putString("questionId", SharedPreferencesUtil.getString("questionId", ""));
                bundle3.putString("whereFrom", "6");
                bundle3.putString("batchId", batchId);
                bundle3.putString("roomId", roomId);
                bundle3.putString("batchQuestionId", batchQuestionId);
                startActivity(new Intent(this, CheckNewIssuesActivity.class).putExtras(bundle3));
                break;

            // Each action case sets the prompt, commitType and selection state so that just one
            // action button looks selected. The reassignment area llGaipai is shown only for
            // reassignment.
            case R.id.tv_follow:
                dialigDes = "是否进行跟进操作？";
                llGaipai.setVisibility(View.GONE);
                commitType = "0";
                tvReorganization.setSelected(false);
                tvFollow.setSelected(true);
                tvReturn.setSelected(false);
                tvFinish.setSelected(false);
                tvReassignment.setSelected(false);
                break;
            case R.id.tv_reorganization:
                dialigDes = "是否进行完工操作？";
                llGaipai.setVisibility(View.GONE);

                commitType = "3";
                tvReorganization.setSelected(true);
                tvFollow.setSelected(false);
                tvReturn.setSelected(false);
                tvFinish.setSelected(false);
                tvReassignment.setSelected(false);
                break;
            case R.id.tv_return:
                dialigDes = "是否进行返工操作？";
                commitType = "1";
                llGaipai.setVisibility(View.GONE);
                tvReorganization.setSelected(false);
                tvFollow.setSelected(false);
                tvReturn.setSelected(true);
                tvFinish.setSelected(false);
                tvReassignment.setSelected(false);

                break;
            case R.id.tv_finish:
                dialigDes = "是否进行通过操作？";
                llGaipai.setVisibility(View.GONE);

                commitType = "2";
                tvReorganization.setSelected(false);
                tvFollow.setSelected(false);
                tvReturn.setSelected(false);
                tvFinish.setSelected(true);
                tvReassignment.setSelected(false);
                break;
            // Loads the responsible list (type "1") only if it is still empty. Its callback then
            // chains the supplier list fetch (type "2"), so one tap fills both pickers.
            case R.id.tv_reassignment:
                dialigDes = "是否进行改派操作？";
                //展示供应商和责任商信息
                if (responsibleNameAndId == null || responsibleNameAndId.size() == 0) {
                    getSupplierAndResponsible("1");
                }
                llGaipai.setVisibility(View.VISIBLE);
                commitType = "5";
                tvReorganization.setSelected(false);
                tvFollow.setSelected(false);
                tvReturn.setSelected(false);
                tvFinish.setSelected(false);
                tvReassignment.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the type in the field before sending, so the callback can tell which list the answer
     * belongs to. It builds two maps for the presenter: text/plain request parts, and plain
     * strings that also carry "questionThreeLevel" and "batchId".
     */
    private void getSupplierAndResponsible(String responsibilityType) {
        this.responsibilityType=responsibilityType;
        HashMap<String, RequestBody> map = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        map.put("pkRoom", RequestBody.create(MediaType.parse("text/plain"), roomId));
        map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
        map.put("responsibilityType", RequestBody.create(MediaType.parse("text/plain"), this.responsibilityType));
        map2.put("pkRoom", roomId);
        map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map2.put("questionThreeLevel", SharedPreferencesUtil.getString("questionId", ""));
        map2.put("responsibilityType", this.responsibilityType);
        map2.put("batchId", batchId);
        dialog.show();
        mPresenter.getSupplierAndPerson(map, map2);
    }

    private void showSupplierDialog(int id) {
        supplierDialog = new BottomDialog(this, supplierList, id);
        supplierDialog.show();
    }

    private void showResponsibleDialog(int id) {
        responsibleDialog = new BottomDialog(this, responsibleList, id);
        responsibleDialog.show();
    }

    /**
     * Confirming maps commitType to actionType. When online with recordings or local photos, it
     * starts the uploads and leaves the action to uploadFilesSuccess; otherwise it calls doActions
     * at once. Cancelling changes nothing.
     */
    private void showCommonDialog(String commitType) {
        CommonDialog dialog = new CommonDialog(ProblemRouteActivity.this);
        dialog.setLeftButton("取消", (di, i) -> {
            dialog.dismiss();
        });
        dialog.setRightButton("确定", (di, i) -> {
            dialog.dismiss();
            switch (commitType) {
                case "0":
                    actionType = 1;
                    break;
                case "1":
                    actionType = 6;
                    break;
                case "2":
                    actionType = 5;
                    break;
                case "3":
                    actionType = 2;
                    break;
                case "4":
                    actionType = 4;
                    break;
                case "5":
                    // providerId and responsibleId are set only by OnDate picks, so a reassignment
                    // needs both pickers used. Returning here leaves the dialog dismissed and
                    // sends nothing.
                    if (TextUtils.isEmpty(providerId) || TextUtils.isEmpty(responsibleId)) {
                        T.showShort("请选择供应商！");
                        return;
                    }
                    actionType = 3;
                    break;
            }
            // In offline mode no upload happens; doActions receives the local photo entries and
            // recording paths through its plain map.
            if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                // The minus one discounts the placeholder: for example, one photo plus the
                // placeholder gives size 2 and 1 pending, so the upload starts; the placeholder
                // alone gives 0.
                if (voiceList.size()!=0||PhotoList.size()-1!=0){
                if (voiceList.size()>0){
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int j = 0; j < voiceList.size(); j++) {
                        File file = new File(voiceList.get(j));
                        // The map key carries the part name together with the file's name, so each
                        // file gets its own key. Two recordings with the same file name would
                        // share a key, and the later one would replace the earlier.
                        map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    // Voice and image uploads can both be in flight at once; uploadFilesSuccess
                    // waits for both before sending the action.
                    this.dialog.show();
                    mPresenter.uploadFiles(map, Constant.VOICE);
                }
                if (PhotoList.size()-1 > 0) {
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int j = 0; j < PhotoList.size(); j++) {
                        // Only status "0" entries, the local picks, are uploaded; the placeholder
                        // is skipped.
                        if (PhotoList.get(j).get("status").equalsIgnoreCase("0")) {
                            File file = new File(PhotoList.get(j).get("url"));
                            map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                        }
                    }
                    this.dialog.show();
                    mPresenter.uploadFiles(map, Constant.IMAGE);
                }} else {
                    doActions(actionType);
                }
            } else {
                //离线时直接执行操作
                doActions(actionType);
            }

        });
        dialog.setTitle("温馨提示");
        dialog.setTips(dialigDes);
        dialog.show();
    }

    /**
     * Builds two maps for the presenter: text/plain request parts and a plain map that also
     * carries batchId, roomId, the raw PhotoList and voiceList. The file-id lists go into the part
     * map only when their buffers exist. The switch then chooses the presenter call, and its
     * result comes back through the matching success or error callback.
     */
    private void doActions(int actionType) {
        HashMap<String, RequestBody> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map.put("questionId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("questionId", "")));
        map.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
        map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
        map.put("userName", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userName", "")));
        // Appending "" turns the Editable into a String, so an empty input sends an empty note.
        map.put("note", RequestBody.create(MediaType.parse("text/plain"), mTvDes.getText() + ""));
        map2.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
        map2.put("userId", SharedPreferencesUtil.getString("userId", ""));
        map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map2.put("userName", SharedPreferencesUtil.getString("userName", ""));
        map2.put("note", mTvDes.getText() + "");
        map2.put("batchId", batchId);
        map2.put("roomId", roomId);


        if (imageBuffer != null) {
            map.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), imageBuffer.toString()));
        }
        map2.put("imageUrlList", PhotoList);
        if (recordBuffer != null) {
            map.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), recordBuffer.toString()));
        }
        map2.put("recordingUrlList", voiceList);

        // actionType values follow the comment on the field: 1 follow-up, 2 completion, 3
        // reassignment, 4 review pass, 5 pass, 6 rework.
        switch (actionType) {
            case 1://跟进
                dialog.show();
                mPresenter.getFollowup(map, map2);
                break;
            case 2://完工
                map.put("status", RequestBody.create(MediaType.parse("text/plain"), "2"));
                map2.put("status", "2");
                dialog.show();
                mPresenter.getComplete(map, map2);
                break;
            case 3://改派
                // Reassignment sends both the new supplier and principal, picked in OnDate for
                // tv_supplier, and the responsible supplier and person, from the detail or an
                // OnDate pick.
                map.put("providerId", RequestBody.create(MediaType.parse("text/plain"), providerId));
                map.put("providerName", RequestBody.create(MediaType.parse("text/plain"), providerName));
                map.put("pkPrincipalId", RequestBody.create(MediaType.parse("text/plain"), peopleId));
                map.put("principalName", RequestBody.create(MediaType.parse("text/plain"), peopleName));
                map.put("responsibleSupplierName", RequestBody.create(MediaType.parse("text/plain"), responsibleName));
                map.put("responsibleSupplierId", RequestBody.create(MediaType.parse("text/plain"), responsibleId));
                map.put("responsibilityReorganizerName", RequestBody.create(MediaType.parse("text/plain"), responsiblePeople));
                map.put("responsibilityReorganizerId", RequestBody.create(MediaType.parse("text/plain"), responsiblePeopleId));

                map2.put("providerId", providerId);
                map2.put("providerName", providerName);
                map2.put("pkPrincipalId", peopleId);
                map2.put("principalName", peopleName);
                map2.put("currentSupplier", currentSupplier);//现供应商
                map2.put("currentReorganizer", currentReorganizer);//现问题责任商
                map2.put("oldSupplier", oldSupplier);//原供应商
                map2.put("oldResponsible", oldResponsible);//原问题责任商
                map2.put("responsibleSupplierName", responsibleName);//所选责任商
                map2.put("responsibleSupplierId", responsibleId);
                map2.put("responsibilityReorganizerName", responsiblePeople);
                map2.put("responsibilityReorganizerId", responsiblePeopleId);
                dialog.show();
                mPresenter.updateSupplierAndPerson(map, map2);
                break;
            case 4://复核通过
                map.put("status", RequestBody.create(MediaType.parse("text/plain"), "1"));
                map2.put("status", "1");
                dialog.show();
                // This case sends status "1" in the parts but passes an empty map in place of the
                // plain map.
                mPresenter.getComplete(map, new HashMap<>());
                break;
            case 5://通过
                dialog.show();
                mPresenter.getPass(map, map2);
                break;
            case 6://返工
                dialog.show();
                mPresenter.getRework(map, map2);
                break;
        }
    }

    /**
     * After a pick, the last entry is removed, assumed to be the placeholder, before the new paths
     * are appended. The placeholder is put back when there is room. For example, placeholder only
     * plus 3 picks gives 3 photos, then a placeholder; size 4 and chooseNum 3. The picker's select
     * limit becomes its max minus chooseNum.
     */
    UploadPhotoUtil.ChoosePhoto choosePhoto = new UploadPhotoUtil.ChoosePhoto() {
        @Override
        public void action() {
            mInstance.pickMulti(ProblemRouteActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    if (items != null && items.size() > 0) {
                        PhotoList.remove(PhotoList.size() - 1);
                        for (int i = 0; i < items.size(); i++) {
                            Map<String, String> urlMap = new HashMap<>();
                            urlMap.put("url", items.get(i).path);
                            urlMap.put("status", "0");
                            PhotoList.add(urlMap);
                        }
                        int chooseNum = 0;
                        // At MaxSelect entries there is no room for the placeholder, so every
                        // entry counts as a chosen photo.
                        if (PhotoList.size() < MaxSelect) {
                            Map<String, String> addMap = new HashMap<>();
                            addMap.put("url", "");
                            addMap.put("status", "1");
                            PhotoList.add(addMap);
                            chooseNum = PhotoList.size() - 1;
                        } else {
                            chooseNum = PhotoList.size();
                        }
                        AndroidImagePicker.getInstance().setChooseNum(chooseNum);
                        AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - chooseNum);
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * Callbacks from the photo grid for delete, add and view. Each keeps the placeholder rule of
     * PhotoList and updates the picker's counts to match.
     */
    UploadPhotoAdapter.Action action = new UploadPhotoAdapter.Action() {
        @Override
        public void setDeleteAction(int position) {
            //根据选择的photo删除
            Map<String, String> map = PhotoList.get(PhotoList.size() - 1);
            // A full list without a placeholder gains a free slot after deletion, so the
            // placeholder is re-added. For example, 8 photos minus 1 gives 7 photos plus the
            // placeholder, and chooseNum becomes 7.
            if (PhotoList.size() == MaxSelect && !map.get("status").equalsIgnoreCase("1")) {
                PhotoList.remove(position);
                Map<String, String> addMap = new HashMap<>();
                addMap.put("url", "");
                addMap.put("status", "1");
                PhotoList.add(addMap);
            } else {
                PhotoList.remove(position);
            }
            // Both counts assume the placeholder is the last entry, so photos equal size minus
            // one.
            AndroidImagePicker.getInstance().setChooseNum(PhotoList.size() - 1);
            AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - PhotoList.size() + 1);
            mPhotoAdapter.notifyDataSetChanged();

        }

        // Requests access through uploadPhotoUtil, which is given choosePhoto to run the picker.
        @Override
        public void setChoosePhotoAction() {
            //访问权限
            uploadPhotoUtil.getPhototPermission(ProblemRouteActivity.this, choosePhoto);
        }

        @Override
        public void setCheckPhotoAction(int position) {
            //查看图片
            String[] array;
            // The array holds only photos. Since the placeholder is always last, photo indexes in
            // PhotoList match array indexes and the tapped position can be passed unchanged.
            Map<String, String> map = PhotoList.get(PhotoList.size() - 1);
            if (map.get("status").equalsIgnoreCase("1")) {
                array = new String[PhotoList.size() - 1];
            } else {
                array = new String[PhotoList.size()];
            }
            if (array.length > 0) {
                for (int i = 0; i < PhotoList.size(); i++) {
                    if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                        array[i] = PhotoList.get(i).get("url");
                    }
                }
            }
            Intent intent = new Intent(ProblemRouteActivity.this, CheckPhotoActivity.class);
            intent.putExtra("url", array);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };
    private UploadPhotoUtil uploadPhotoUtil;
    private String providerId = "";
    private AndroidImagePicker mInstance;
    private String peopleId = "";
    private String providerName = "";
    private String peopleName = "";

    /**
     * On success, the note, recordings view, image ids and photo grid are reset first, then the
     * views are filled from the data, button visibility is set per task status and user type, and
     * the route request is chained. A failure code shows the server message instead.
     */
    @Override
    public void onSuccess(GetProblemDetailBean value) {
        dialog.dismiss();
        if (value.getCode() == 1000) {
            llRecordList.removeAllViews();
            imageList.clear();
            mTvDes.setText("");
            // Rebuilds PhotoList through uploadPhotoUtil so the grid starts fresh after each
            // reload.
            uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
            mPhotoAdapter.notifyDataSetChanged();
            if (value.getData() == null) {
                T.showShort("没有数据");
                return;
            }
            // These names are kept in fields because a reassignment without a new supplier pick
            // sends them back as they were loaded.
            providerName = value.getData().getProviderName();
            peopleName = value.getData().getPrincipalName();
            tvSupplier.setText(providerName);
            tvPeople.setText(peopleName);

            responsibleName = value.getData().getSupplierName();
            responsiblePeople = value.getData().getResponsibilityReorganizerName();
            tvResponsible.setText(responsibleName);
            tvResponsiblePeople.setText(responsiblePeople);

            tvTitle.setText(value.getData().getRoomPosition());
            tvTask.setText(value.getData().getSupplierName());
            tvRepairPer.setText(value.getData().getPrincipalName());
            tvFocusTime.setText(value.getData().getFocusTime() + "天");
            tvCreateName.setText(value.getData().getCreateName());
            tvCreateTime.setText(DateUtil.stampToDate(value.getData().getCreateTime()));
            // Status 1 shows follow, completion and reassignment to userType 0, and only
            // completion to others. Status 2 shows the review controls only to userType 0. Status
            // 3 hides every input.
            switch (value.getData().getTaskStatus()) {
                case 1://待处理
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                        tvReturn.setVisibility(View.GONE);
                        tvFinish.setVisibility(View.GONE);
                        tvFollow.setVisibility(View.VISIBLE);
                        tvReorganization.setVisibility(View.VISIBLE);
                        tvReassignment.setVisibility(View.VISIBLE);
                        layoutFunction.setVisibility(View.VISIBLE);
                    } else {
                        tvReturn.setVisibility(View.GONE);
                        tvFinish.setVisibility(View.GONE);
                        tvFollow.setVisibility(View.GONE);
                        tvReorganization.setVisibility(View.VISIBLE);
                        tvReassignment.setVisibility(View.GONE);
                        layoutFunction.setVisibility(View.VISIBLE);
                    }
                    tvDetail.setText("待处理");
                    tvCaseTitle.setText("工单处理");
                    llShenhe.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    break;
                // Review defaults to the pass result, setting commitType "2" with its prompt, so
                // commit works without opening the result dialog.
                case 2://待复核
                    tvDetail.setText("待复核");
                    tvCaseTitle.setText("工单审核");
                    tvCheckResult.setText(checkType[0]);
                    dialigDes = "是否进行通过操作？";
                    commitType = "2";
                    tvShenhe.setSelected(true);
                    layoutFunction.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                        tvFollow.setVisibility(View.GONE);
                        tvReorganization.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.VISIBLE);
                        tvFinish.setVisibility(View.VISIBLE);
                        tvReassignment.setVisibility(View.GONE);
                        tvCommit.setVisibility(View.VISIBLE);
                        llShenhe.setVisibility(View.VISIBLE);
                    } else {
                        tvFollow.setVisibility(View.GONE);
                        tvReorganization.setVisibility(View.VISIBLE);
                        tvReassignment.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvFinish.setVisibility(View.GONE);
                        tvCommit.setVisibility(View.GONE);
                        llShenhe.setVisibility(View.GONE);
                    }
                    break;
                case 3://已关闭
                    tvDetail.setText("已关闭");
                    tvCaseTitle.setText("工单处理");
                    llShenhe.setVisibility(View.GONE);
                    gv.setVisibility(View.GONE);
                    frInput.setVisibility(View.GONE);
                    layoutFunction.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    break;
            }
            // Splits the description on "-": "A-B" puts A in classification and B in description,
            // "A" fills only the description, and "A-B-C" uses the first two parts. A null value
            // gives an empty array and leaves both views unchanged.
            String [] questionDes=value.getData().getQuestionDes() == null ? new String[0] : value.getData().getQuestionDes().split("-");
            tvPart.setText(value.getData().getPartName());
            if (questionDes.length > 1) {
                tvClassification.setText(questionDes[0]);
                tvDes.setText(questionDes[1]);
            } else if (questionDes.length == 1) {
                tvDes.setText(questionDes[0]);
            }
            tvUnits.setText(value.getData().getProviderName());
            tvDesDetail.setText(value.getData().getDescription());

            // Runs after the status switch so view-only mode overrides whatever the switch made
            // visible.
            if (isTycy | taskStatus == 1) {
                tvCommit.setVisibility(View.GONE);
                llShenhe.setVisibility(View.GONE);
                layoutFunction.setVisibility(View.GONE);
                tvCaseTitle.setVisibility(View.GONE);
                frInput.setVisibility(View.GONE);
                gv.setVisibility(View.GONE);
            }

            // The route request uses the key "question_id", unlike the detail request's
            // "questionId"; its result arrives in onRouteSuccess or offlineAcheRoute.
            HashMap<String, String> map = new HashMap<>();
            map.put("question_id", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemRoute(map);
        } else {
            T.showShort(value.getMessage());
            // This code also clears the stored token, opens the login screen and finishes all
            // activities through AppManager.
            if (value.getCode() == 1003) {
                T.showShort("用户信息过期,请重新登录");
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
        // Runs on both success and failure paths, so commit and edit stay hidden in legacy or
        // view-only mode.
        if (isLegacy | isTycy) {
            tvCommit.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String result) {
        dialog.dismiss();
        T.showShort("服务器开小差了");
    }

    /**
     * Fills the screen from cached detail data in the same way as onSuccess. It also records the
     * current and original suppliers used by a reassignment, and shows createTime as stored
     * instead of converting a timestamp.
     */
    @Override
    public void offlineAche(GetProblemDetailBean.DataBean data) {
        // Logs the whole cached bean as JSON at error level under TAG.
        Log.e(TAG, "offlineAche:GetProblemDetailBean " + new Gson().toJson(data));
        imageList.clear();
        mTvDes.setText("");
        uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
        mPhotoAdapter.notifyDataSetChanged();
        if (data == null) {
            T.showShort("没有数据");
            return;
        }
        providerName = data.getProviderName();
        peopleName = data.getPrincipalName();
        tvSupplier.setText(providerName);
        tvPeople.setText(peopleName);

        responsibleName = data.getSupplierName();
        responsiblePeople = data.getResponsibilityReorganizerName();
        tvResponsible.setText(responsibleName);
        tvResponsiblePeople.setText(responsiblePeople);

        oldSupplier = data.getOldProviderName();
        oldResponsible = data.getSupplierName();

        tvTask.setText(data.getSupplierName());

        tvTitle.setText(data.getRoomPosition());
        tvCreateName.setText(data.getCreateName());
        tvCreateTime.setText(data.getCreateTime());
        tvRepairPer.setText(data.getPrincipalName());
        tvFocusTime.setText(data.getFocusTime() + "天");
        switch (data.getTaskStatus()) {
            case 1://待处理
                tvDetail.setText("待处理");
                tvCaseTitle.setText("工单处理");
                llShenhe.setVisibility(View.GONE);
                tvCommit.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    tvReturn.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                    tvReassignment.setVisibility(View.VISIBLE);
                    tvReorganization.setVisibility(View.VISIBLE);
                    layoutFunction.setVisibility(View.VISIBLE);

                } else {
                    tvReturn.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.GONE);

                    tvFollow.setVisibility(View.GONE);
                    tvReassignment.setVisibility(View.GONE);
                    tvReorganization.setVisibility(View.VISIBLE);
                    layoutFunction.setVisibility(View.VISIBLE);

                }
                break;
            case 2://待复核
                tvDetail.setText("待复核");
                tvCaseTitle.setText("工单审核");
                tvCheckResult.setText(checkType[0]);
                tvShenhe.setSelected(true);
                dialigDes = "是否进行通过操作？";
                commitType = "2";
                layoutFunction.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                    tvFollow.setVisibility(View.GONE);
                    tvReorganization.setVisibility(View.GONE);
                    tvReturn.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.VISIBLE);
                    llShenhe.setVisibility(View.VISIBLE);
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    tvReorganization.setVisibility(View.GONE);
                    tvReturn.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    llShenhe.setVisibility(View.GONE);
                }
                break;
            case 3://已关闭
                tvDetail.setText("已关闭");
                tvCaseTitle.setText("工单处理");
                gv.setVisibility(View.GONE);
                mTvDes.setVisibility(View.GONE);
                frInput.setVisibility(View.GONE);
                layoutFunction.setVisibility(View.GONE);
                llShenhe.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                break;
        }
        tvPart.setText(data.getPartName());
        // The contains check guards the split, so a value without "-" goes whole into the
        // description.
        if (data.getQuestionDes() != null) {
            if (data.getQuestionDes().contains("-")) {
                String[] questionDes = data.getQuestionDes().split("-");
                tvClassification.setText(questionDes[0]);
                tvDes.setText(questionDes[1]);
            } else {
                tvDes.setText(data.getQuestionDes());
            }

        }
        tvUnits.setText(data.getProviderName());
        currentSupplier = data.getProviderName();
        currentReorganizer = data.getSupplierName();
        tvDesDetail.setText(data.getDescription());
        if (isTycy | taskStatus == 1) {
            tvCommit.setVisibility(View.GONE);
            layoutFunction.setVisibility(View.GONE);
            tvCaseTitle.setVisibility(View.GONE);
            frInput.setVisibility(View.GONE);
            gv.setVisibility(View.GONE);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("question_id", SharedPreferencesUtil.getString("questionId", ""));
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        dialog.show();
        mPresenter.getProblemRoute(map);
        if (isLegacy | isTycy) {
            tvCommit.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Code 1000 builds the route list, and codes 1003 and 1001 force a new login. Any other code
     * only dismisses the loading dialog.
     */
    @Override
    public void onRouteSuccess(GetProblemRouteBean value) {
        dialog.dismiss();
        if (value.getCode() == 1000) {
            initRecyclerView(value.getData());
        } else if (value.getCode() == 1003 || value.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void onRouteError(String result) {
        dialog.dismiss();
        T.showShort("服务器开小差了");
    }

    @Override
    public void offlineAcheRoute(List<OfflineProblemRouterBean.DataBean> data) {
        dialog.dismiss();
        initOfflineRecyclerView(data);
    }

    private LinearLayoutManager mLayoutManager;

    /**
     * Rebuilds the layout manager and adapter on every call, passing 2 as the adapter's mode for
     * offline route beans; initRecyclerView passes 1 for online ones.
     */
    private void initOfflineRecyclerView(List<OfflineProblemRouterBean.DataBean> data) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setHasFixedSize(true);
        problemRouteNewAdapter = new ProblemRouteNewAdapter(App.getContext(), data, 2);
        recycleView.setAdapter(problemRouteNewAdapter);
    }

    private void initRecyclerView(List<GetProblemRouteBean.DataBean> data) {
        mLayoutManager = new LinearLayoutManager(App.getContext());
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setHasFixedSize(true);
        problemRouteNewAdapter = new ProblemRouteNewAdapter(App.getContext(), data, 1);
        recycleView.setAdapter(problemRouteNewAdapter);
    }

    /**
     * Shows failDes, clears the recording views, queued paths and file-id buffers, then reloads
     * the detail so the screen reflects stored state.
     */
    @Override
    public void offlineControl(String status, String failDes) {
        dialog.dismiss();
        T.showShort(failDes);
        if (llRecordList != null) {
            llRecordList.removeAllViews();
        }
        if (voiceList != null) {
            voiceList.clear();
        }
        removeImgAndRecord();
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        dialog.show();
        mPresenter.getProblemDetail(map);
    }

    /**
     * Clears the buffers and drops local photo entries before checking the code. On code 1000 it
     * reloads the detail, which also resets the note and photo grid.
     */
    @Override
    public void getFollowupSuccess(GetFollowupBean value) {
        dialog.dismiss();
        removeImgAndRecord();
        for (int i = 0; i < PhotoList.size(); i++) {
            if (PhotoList.get(i).get("status").equals("0")) {
                PhotoList.remove(i);
            }
        }
        if (value.getCode() == 1000) {
            T.showShort(value.getData().getMsg());
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
        } else {
            T.showShort(value.getData().getMsg());
        }
    }

    @Override
    public void getFollowupError(String result) {
        removeImgAndRecord();
        dialog.dismiss();
        imageList.clear();
        T.showShort("网络开小差了");
        if (problemRouteNewAdapter != null) {
            problemRouteNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On code 1000 the image buffer is emptied and the detail reloaded; otherwise the server
     * message is shown.
     */
    @Override
    public void getToResendSuccess(GetFollowupBean value) {
        dialog.dismiss();
        removeImgAndRecord();
        if (value.getCode() == 1000) {
            imageBuffer.setLength(0);
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
        } else {
            T.showShort(value.getData().getMsg());
        }
    }

    @Override
    public void getToResendError(String result) {
        removeImgAndRecord();
        for (int i = 0; i < PhotoList.size(); i++) {
            if (PhotoList.get(i).get("status").equals("0")) {
                PhotoList.remove(i);
            }
        }
        dialog.dismiss();
        T.showShort("网络开小差了");
        if (problemRouteNewAdapter != null) {
            problemRouteNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the buffers but keeps the objects. A later doActions therefore sends an empty
     * "imageUrlList" or "recordingUrlList" part instead of leaving it out.
     */
    private void removeImgAndRecord() {
        if (imageBuffer != null) {
            imageBuffer.setLength(0);
        }
        if (recordBuffer != null) {
            recordBuffer.setLength(0);
        }
    }

    /**
     * A type "1" answer fills the responsible list and, if the supplier list is empty, starts the
     * type "2" request. That request rewrites responsibilityType, but the branch here has already
     * been chosen. Its answer then lands in the else branch. A failed or empty answer leaves both
     * lists as they were.
     */
    @Override
    public void getSupplierAndPerson(SupplierAndPersonBean result) {
        dialog.dismiss();
        if (result.getCode() == 1000) {
            if (result.getSupplierNameAndId() != null && result.getSupplierNameAndId().size() > 0) {
                if (responsibilityType.equals("1")) {
                    if (supplierNameAndId == null || supplierNameAndId.size() == 0) {
                        getSupplierAndResponsible("2");
                    }
                    responsibleNameAndId = result.getSupplierNameAndId();
                    for (int i = 0; i < responsibleNameAndId.size(); i++) {
                        // Names are appended, so responsibleList keeps the same positions as
                        // responsibleNameAndId for OnDate.
                        responsibleList.add(responsibleNameAndId.get(i).getSupplierName());
                    }
                } else {
                    supplierNameAndId = result.getSupplierNameAndId();
                    for (int i = 0; i < supplierNameAndId.size(); i++) {
                        supplierList.add(supplierNameAndId.get(i).getSupplierName());
                    }
                }
            }
        }
    }


    /**
     * Shows the network message and redraws the route list; the supplier lists stay as they were.
     */
    @Override
    public void getSupplierAndPersonError(String result) {
        removeImgAndRecord();
        dialog.dismiss();
        T.showShort("网络开小差了");
        if (problemRouteNewAdapter != null) {
            problemRouteNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A successful reassignment reloads the detail so the new supplier and principal appear; other
     * codes show the server message.
     */
    @Override
    public void updateSupplierSuccess(CommonBean result) {
        removeImgAndRecord();
        dialog.dismiss();
        if (result.getCode() == 1000) {
            T.showShort("改派成功！");
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
        } else {
            T.showShort(result.getMessage());
        }
    }

    /**
     * On failure, the server message is shown, and for code 10010 the data message is shown as
     * well.
     */
    @Override
    public void getReworkSuccess(GetFollowupBean value) {
        dialog.dismiss();
        removeImgAndRecord();
        if (value.getCode() == 1000) {
            T.showShort(value.getData().getMsg());
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
        } else {
            T.showShort(value.getMessage());
            if (value.getCode() == 10010) {
                T.showShort(value.getData().getMsg());
            }
        }
    }

    @Override
    public void getReworkError(String result) {
        removeImgAndRecord();
        dialog.dismiss();
        T.showShort("网络开小差了");
        if (problemRouteNewAdapter != null) {
            problemRouteNewAdapter.notifyDataSetChanged();
        }
    }


    /**
     * On code 1000 the detail is reloaded; otherwise the data message is shown.
     */
    @Override
    public void getPassSuccess(GetFollowupBean value) {
        removeImgAndRecord();
        dialog.dismiss();
        if (value.getCode() == 1000) {
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
        } else {
            T.showShort(value.getData().getMsg());
        }
    }

    @Override
    public void getPassError(String result) {
        removeImgAndRecord();
        dialog.dismiss();
        T.showShort("网络开小差了");
        if (problemRouteNewAdapter != null) {
            problemRouteNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The message from data is shown on both outcomes; on failure the route list is also redrawn.
     */
    @Override
    public void getCompleteSuccess(GetFollowupBean value) {
        removeImgAndRecord();
        dialog.dismiss();
        if (value.getCode() == 1000) {
            //重新刷新详情页面
            HashMap<String, String> map = new HashMap<>();
            map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            dialog.show();
            mPresenter.getProblemDetail(map);
            T.showShort(value.getData().getMsg());
        } else {
            T.showShort(value.getData().getMsg());
            if (problemRouteNewAdapter != null) {
                problemRouteNewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCompleteError(String result) {
        removeImgAndRecord();
        dialog.dismiss();
        T.showShort("网络开小差了");
    }


    /**
     * A voice result clears voiceList and joins the returned ids: for example, ids a, b, c give
     * "a,b,c". An image result drops local photo entries, adds the ids to imageList and rebuilds
     * imageBuffer from all of imageList. Both branches then reach the check below.
     */
    @Override
    public void uploadFilesSuccess(UploadFilesBean value, int type) {
        dialog.dismiss();
        if (type == Constant.VOICE) {
            voiceList.clear();
            if (value.getData() != null && value.getData().size() > 0) {
                //拼接录音
                recordBuffer = new StringBuffer();
                for (int i = 0; i < value.getData().size(); i++) {
                    if (i == value.getData().size() - 1) {
                        recordBuffer.append(value.getData().get(i).getFileId());
                    } else {
                        recordBuffer.append(value.getData().get(i).getFileId() + ",");
                    }
                }
            }
        } else if (type == Constant.IMAGE) {
            // The iterator's remove is used so entries can be taken out while looping over
            // PhotoList.
            for (Iterator<Map<String, String>> it = PhotoList.iterator(); it.hasNext(); ) {
                Map<String, String> value2 = it.next();
                if (value2.get("status").equals("0")) {
                    it.remove();
                }
            }

            if (value.getData() != null && value.getData().size() > 0) {
                imageBuffer = new StringBuffer();
                for (int i = 0; i < value.getData().size(); i++) {
                    imageList.add(value.getData().get(i).getFileId());
                }
                imageBuffer.setLength(0);
            }
            for (int i = 0; i < imageList.size(); i++) {
                if (i == imageList.size() - 1) {
                    imageBuffer.append(imageList.get(i));
                } else {
                    imageBuffer.append(imageList.get(i) + ",");
                }
            }
        }
        // Upload callbacks strip uploaded photo entries from PhotoList and clear voiceList. The
        // action is sent only once no local photo and no local recording remains, so whichever
        // upload finishes first does not send it.
        if (voiceList.isEmpty() && !hasLocalPhoto()) {
            doActions(actionType);
        }
    }

    /**
     * True while any entry still has status "0", meaning a picked photo that has not been replaced
     * by an uploaded id.
     */
    private boolean hasLocalPhoto() {
        for (Map<String, String> photo : PhotoList) {
            if ("0".equals(photo.get("status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends no action and leaves voiceList and PhotoList as they were, so confirming again uploads
     * the same files.
     */
    @Override
    public void uploadFilesError(String result) {
        dialog.dismiss();
        T.showShort(result);
    }

    /**
     * Same list handling as getSupplierAndPerson but without a code check. A null result or null
     * list shows a message instead.
     */
    @Override
    public void offlineSupplierAndAcceptPerson(SupplierAndPersonBean result) {
        dialog.dismiss();
        if (result != null && result.getSupplierNameAndId() != null) {
            if (responsibilityType.equals("1")) {
                if (supplierNameAndId == null || supplierNameAndId.size() == 0) {
                    getSupplierAndResponsible("2");
                }
                responsibleNameAndId = result.getSupplierNameAndId();
                for (int i = 0; i < responsibleNameAndId.size(); i++) {
                    responsibleList.add(responsibleNameAndId.get(i).getSupplierName());
                }
            } else {
                supplierNameAndId = result.getSupplierNameAndId();
                for (int i = 0; i < supplierNameAndId.size(); i++) {
                    supplierList.add(supplierNameAndId.get(i).getSupplierName());
                }
            }
        } else {
            T.showShort("没有供应商数据！");
        }
    }

    /**
     * Undoes onCreate's EventBus registration and stops the presenter, voice dialog and picker
     * instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceDialog.Destroy();
        mPresenter.onStop();
        mInstance.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by BaseActivity; this screen does nothing on reload.
     */
    @Override
    protected void onNetReload(View view) {

    }

    /**
     * id tells which BottomDialog answered, and position indexes the list that dialog was built
     * from. A supplier pick sets provider and principal from one entry, the result dialog sets
     * commitType, and a responsible pick sets supplier and person.
     */
    @Override
    public void OnDate(String results, int id, int position) {
        switch (id) {
            case R.id.tv_supplier:
                providerId = supplierNameAndId.get(position).getSuplierId() + "";
                providerName = results;
                peopleId = supplierNameAndId.get(position).getUserId();
                peopleName = supplierNameAndId.get(position).getUserName();
                tvSupplier.setText(providerName);
                tvPeople.setText(peopleName);
                break;
            case R.id.tv_sh_result:
                // Position 1 also marks the return button selected so the action buttons match the
                // chosen rework.
                if (position == 0) {
                    dialigDes = "是否进行通过操作？";
                    commitType = "2";
                } else if (position == 1) {
                    dialigDes = "是否进行返工操作？";
                    commitType = "1";
                    llGaipai.setVisibility(View.GONE);
                    tvReorganization.setSelected(false);
                    tvFollow.setSelected(false);
                    tvReturn.setSelected(true);
                    tvFinish.setSelected(false);
                    tvReassignment.setSelected(false);
                }
                tvCheckResult.setText(checkType[position]);
                break;
            case R.id.tv_responsible:
                responsibleId = responsibleNameAndId.get(position).getSuplierId() + "";
                responsibleName = results;
                responsiblePeopleId = responsibleNameAndId.get(position).getUserId() + "";
                responsiblePeople = responsibleNameAndId.get(position).getUserName();
                tvResponsible.setText(responsibleName);
                tvResponsiblePeople.setText(responsiblePeople);
                break;
        }

    }

    /**
     * Views are bound after super.onCreate, then the screen subscribes to RefreshEvent; onDestroy
     * unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //订阅注册
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the route list on every return to the foreground, and the detail only when a
     * RefreshEvent set isRefresh. These calls do not show the loading dialog. initVariable then
     * rereads the intent and rebuilds the recorder and picker objects.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HashMap<String, String> map = new HashMap<>();
        map.put("question_id", SharedPreferencesUtil.getString("questionId", ""));
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        mPresenter.getProblemRoute(map);
        if (isRefresh) {
            isRefresh = false;
            //重新刷新详情页面
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
            map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
            mPresenter.getProblemDetail(map2);
        }
        initVariable();
    }

    /**
     * Required by BottomDialog.OnDateListener; this screen does nothing with it.
     */
    @Override
    public void OnAllSupplier() {

    }

}
