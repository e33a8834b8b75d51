/*
 * Records one issue for a room and submits it as a draft, a work order or an edit, depending on
 * the whereFrom extra read into whrerFrom. The user fills a chain of pickers: room position, part,
 * issue category, issue description, then supplier and person. Most picks come back as EventBus
 * events to @Subscribe methods, which store the ids, clear the lower levels through clearList and
 * may ask the presenter for the next list; its answers arrive through the GetQuestionInfoView
 * callbacks. Photos live in PhotoList, which is shared with the grid adapter, and recordings live
 * in voiceList and voiceIdList. Submitting runs showCommonDialog, then commitIssues or saveIssues,
 * then optional parallel uploads whose ids uploadFilesSuccess collects before addNewQuestion sends
 * the form; offline, addQuestionByOffline hands a plain map to the presenter instead.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.UploadPhotoAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.VoiceBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.RefreshEvent;
import com.renlenor.checkhouse.presenter.GetQuestionInfoPresenter;
import com.renlenor.checkhouse.ui.callbackView.LoadingCallback;
import com.renlenor.checkhouse.ui.mvpview.GetQuestionInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.AudioRecoderUtils;
import com.renlenor.checkhouse.utils.ImageUtil;
import com.renlenor.checkhouse.utils.MediaManager;
import com.renlenor.checkhouse.utils.NetWorkUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements BottomDialog.OnDateListener for the supplier wheel (OnDate, OnAllSupplier) and
 * GetQuestionInfoView, so mPresenter can deliver its responses to the callbacks below.
 */
public class CheckNewIssuesActivity extends BaseActivity implements BottomDialog.OnDateListener, GetQuestionInfoView {
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.tv_part)
    TextView mTvPart;
    @BindView(R.id.tv_units)
    TextView mTvUnits;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_issues)
    TextView mTvIssues;
    @BindView(R.id.img_camera)
    ImageView img_camera;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.tv_des)
    EditText mTvDes;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_timeLimit)
    EditText mTvTimeLimit;
    @BindView(R.id.btn_commit_continue)
    Button mBtnCommitContinue;
    @BindView(R.id.tv_issuesDes)
    TextView tvIssuesDes;
    @BindView(R.id.ll_recordList)
    LinearLayout llRecordList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Level-one entries from the last onSuccessOne or onBasePositionData; houseList holds their
     * names in the same order.
     */
    private List<QuestionOneLevelBean.DataBean> dataOneLevel;
    private List<String> houseList = new ArrayList<>();                 //房间列表

    private List<List<String>> partList = new ArrayList<>();            //部位根据首要部位分类
    private List<String> partHeadList = new ArrayList<>();              //首要部位列表

    private List<String> issuesList = new ArrayList<>();                //问题分类列表

    private List<String> unitsList = new ArrayList<>();                 //供应商Name列表
    /**
     * Supplier names from the full supplier list, index-aligned with dataAllUnitsList and filled
     * by getAllSupplierBean or onAllSupplierData; the wheel shows this list after those responses.
     */
    private List<String> unitsAllList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();                  //责任人Name列表
    /**
     * User names of dataAllUnitsList, in the same order as unitsAllList.
     */
    private List<String> nameAllList = new ArrayList<>();

    private List<String> issuesDesList = new ArrayList<>();//问题描述列表
    /**
     * Supplier wheel, created on the first tap of tv_units and then reused. getAllSupplierBean and
     * onAllSupplierData call it without a null check, so it must exist before those responses
     * arrive.
     */
    private BottomDialog mUnitsDialog;
    /**
     * Comma-joined voice ids rebuilt in uploadFilesSuccess from voiceIdList, for example ids 5 and
     * 9 give "5,9"; addNewQuestion builds its own string from voiceIdList.
     */
    private StringBuffer voiceBuffer;
    private StringBuffer imageBuffer;
    /**
     * Grid capacity counting the add placeholder. While there are fewer than 8 entries a
     * placeholder is appended, so the grid shows either 8 photos or up to 7 photos plus the add
     * cell.
     */
    private int MaxSelect = 8; // 图片总数
    /**
     * Entries for the photo grid, each a map with "url" and "status". Status "0" is a photo (a
     * local path or a server URL) and status "1" is the add placeholder. The code expects the
     * placeholder to be the last entry whenever the list is below MaxSelect, so PhotoList.size() -
     * 1 is used as the photo count, and several methods remove the last entry before appending
     * photos.
     */
    private List<Map<String, String>> PhotoList = new ArrayList<>();
    /**
     * Local paths of recordings still to be uploaded. In modes "2" and "6", recordings shown with
     * a server id are not added here, so commit and save upload only the new ones.
     */
    private List<String> voiceList = new ArrayList<>();
    /**
     * Photo count handed to the picker after a draft or detail loads: the number of photo entries,
     * not counting the placeholder.
     */
    private int chooseNum;
    /**
     * Server ids of photos. Loaded ids come first, in the same order as the loaded photos at the
     * front of PhotoList, and upload responses append new ids. addNewQuestion sends them joined
     * with commas, and setDeleteAction removes an id by grid position when that position is below
     * this list's size.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Server URLs of photos, filled by the draft and detail loaders and rebuilt by isSrcList from
     * grid entries that are not local files.
     */
    private List<String> image = new ArrayList<>();
    /**
     * Server ids of recordings, from loaded data and from voice upload responses; addNewQuestion
     * sends them as recordingUrlList.
     */
    private List<String> voiceIdList = new ArrayList<>();
    /**
     * Photo paths or URLs for an offline submission. It is filled alongside PhotoList when
     * offline, trimmed by setDeleteAction at the same position, and sent as partList by
     * addQuestionByOffline.
     */
    private List<String> offLinePhotoList = new ArrayList<>();
    /**
     * Recording file paths, or cached attachment ids, for an offline submission; sent as
     * recordList.
     */
    private List<String> offLineRecordList = new ArrayList<>();
    private UploadPhotoAdapter mPhotoAdapter;
    /**
     * Created with this view at construction. initViewAndListener calls onCreate and attachView so
     * results reach the callbacks below, and onDestroy calls onStop.
     */
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(this);

    /**
     * Form type sent with the question. saveIssues sets "0", and commitIssues sets "1", or "2" in
     * mode "6". uploadFilesSuccess submits with whatever value is stored here, so it must be set
     * before uploads start.
     */
    private String questionType = "0";
    private String batchId;
    private String batchQuestionId;
    private String roomId;
    /**
     * Mode from the whereFrom extra; initNet and the submit code branch on it. "1" and "4" show
     * the commit-and-continue button and send no pkQuestionId. "6" loads a question detail. Any
     * other value loads a draft, and "2" is treated as an edit mode when uploading.
     */
    private String whrerFrom;
    private LoadingDialog dialog;

    private String roomPositionName;
    private String roomPositionId;
    private String positionName;
    private String positionIdTwo;
    private String questionDesc;
    private int threeLevelId;
    private String questionId = "";
    /**
     * Handling time limit as text. It must be a number from 0 to 999 for commit or save to
     * proceed, and "" marks a cleared or rejected value. The watcher on mTvTimeLimit writes it,
     * and onFour and the loaders write it directly as well.
     */
    private String focusTime = "0";
    private String supplierId;
    private String supplierName;
    private String managerId;
    private String manager;
    /**
     * Level-four description text. addNewQuestion sends it joined to questionDesc as
     * "questionDesc-issuessDesc", and the loaders split loaded text back on "-".
     */
    private String issuessDesc;
    /**
     * One third of the screen width with a 10 px top margin, for example 360 px wide on a 1080 px
     * screen.
     */
    private LinearLayout.LayoutParams layoutParams;
    private VoiceDialog voiceDialog;
    private String voiceTime;
    private RecordDialog recordDialog;//录音弹窗
    private AudioRecoderUtils recoderUtils;//录音的工具类
    private UploadPhotoUtil uploadPhotoUtil;//采集图片的工具类
    private AndroidImagePicker mInstance;
    private ArrayList<String> pathList = new ArrayList<>();//本地图片
    private boolean isCommitContinue;//是否连续提交
    /**
     * Supplier name as loaded by offlineAche; addQuestionByOffline compares it with providerName
     * in mode "6".
     */
    private String oldSupplierName;
    /**
     * Set only by offlineAche. addQuestionByOffline calls equals on it in mode "6", so it must be
     * loaded before an offline edit is submitted.
     */
    private String providerName;
    //整改任务的参数
    private String pkGroup;
    private String pkApartment;
    private String pkProject;
    private String pkBuilding;
    private String pkStage;
    private String pkFloor;
    private List<QuestionTwoLevelBean.DataBean> dataTwoLevel = new ArrayList<>();
    private List<QuestionThreeLevelBean.DataBean> dataThreeLevel = new ArrayList<>();
    private List<QuestionFourLevelBean.DataBean> dataFourLevel = new ArrayList<>();
    private List<QuestionSupplierBean.DataBean> dataUnitsList = new ArrayList<>();
    private List<SupplierAndPersonBean.SupplierNameAndIdBean> dataAllUnitsList = new ArrayList<>();
    /**
     * Whether uploadFilesSuccess may submit now; each upload response recomputes it from
     * voiceUploading.
     */
    private boolean hasImgUploaded = false;
    /**
     * Set while a voice upload is sent next to photos; the first of the two responses to arrive
     * clears it, so the second one submits.
     */
    private boolean voiceUploading = false;
    /**
     * True when mTvTimeLimit was empty before the current edit, so onTextChanged can skip a change
     * from empty to empty.
     */
    private boolean isFocusTimeNull = false;

    /**
     * Last task info from onTaskInfoSuccessData. Its pk fields are copied into pkGroup through
     * pkFloor and sent with supplier requests when offline.
     */
    private TableTaskInfo taskInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the activity's content, so the layout from getContentId must
        // already be set at this point for the @BindView and @OnClick bindings to resolve.
        ButterKnife.bind(this);
        // Registers the @Subscribe methods below, which receive picker results; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_check_new_issues;
    }


    /**
     * Attached to mTvDes in initViewAndListener. If any character of the inserted text falls in
     * the pattern's ranges, the whole insertion is dropped and a toast says emoji are not
     * supported; otherwise returning null keeps the input as typed.
     */
    InputFilter inputFilter = new InputFilter() {

        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // find searches the whole inserted chunk, so pasting text that holds one matching
            // character rejects all of it.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                T.show("不支持输入表情");
                return "";
            }
            return null;
        }


    };

    @Override
    public void initVariable() {
        uploadPhotoUtil = new UploadPhotoUtil(); //采集图片的工具类
        dialog = getLoadingDialog(this);
        // Every later branch calls equals or switch on this value, so the starting intent must
        // supply whereFrom; a missing extra leaves it null.
        whrerFrom = getIntent().getStringExtra("whereFrom");
        batchId = getIntent().getStringExtra("batchId");
        roomId = getIntent().getStringExtra("roomId");//pk_room
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        // Each row is a third of the screen wide, for example 1080 px gives 360 px, with a 10 px
        // top margin.
        layoutParams = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;
        initRecord();
    }

    /**
     * Wires the record dialog to the recorder. Cancel discards the recording, finish stops it and
     * leads to onStop with the file path, and level updates drive the dialog's meter and timer
     * while recording.
     */
    private void initRecord() {
        recordDialog = new RecordDialog(this);
        recoderUtils = new AudioRecoderUtils();
        recordDialog.setDialogEventListener(new RecordDialog.OnDialogEventListener() {
            @Override
            public void onCancel() {
                if (recoderUtils != null) {
                    recoderUtils.cancelRecord();
                }
                recordDialog.dismiss();
            }

            @Override
            public void onFinish() {
                if (recoderUtils != null) {
                    recoderUtils.stopRecord();
                }
                recordDialog.dismiss();
            }
        });
        recoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // The cast binds before the division, so db 57.8 becomes 57 and then level 5.
                recordDialog.showLevel((int) db / 10);
                recordDialog.setTvTime(time / 1000 + "s");
                // Kept for showVoiceBar, which labels the next bar with this value; for example
                // 12345 ms gives "12s".
                voiceTime = time / 1000 + "s";
            }

            @Override
            public void onStop(String filePath) {
                // A finished recording becomes a bar and, in modes "1", "4", "2" and "6", an entry
                // in voiceList through showVoiceBar.
                showVoiceBar(filePath, 0, null);
                // Offline submissions read recordings from offLineRecordList instead of uploading
                // voiceList.
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    offLineRecordList.add(filePath);
                }
            }
        });
    }

    /**
     * Adds one playback bar to llRecordList and records the file in the list the current mode
     * submits. type is 0 for a local recording and 1 for one returned by the server. Loaders pass
     * attachmentId for server recordings, but only modes "2" and "6" store it on the bean, so
     * deleting the bar can drop it from voiceIdList. The bar's time label is voiceTime, which only
     * the recorder's onUpdate sets.
     */
    private void showVoiceBar(String filePath, int type, String attachmentId) {
        final VoiceBean data = new VoiceBean();
        data.setTime(voiceTime);
        data.setPath(filePath);
        data.setRecordType(type);//0表示在线录音的文件　１表示网络接口返回的录音文件
        if (llRecordList != null) {
            final VoiceBar voiceBar = new VoiceBar(this, null);
            if (!voiceBar.hasOnDelVoiceListener()) {
                voiceBar.setOnDelVoiceListener(new VoiceBar.OnDelVoiceListener() {
                    @Override
                    public void delVoice() {
                        // Deleting a bar removes its file from the list the current mode submits;
                        // offline that list is offLineRecordList, matched by path.
                        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                            offLineRecordList.remove(voiceBar.getData().getPath());
                        } else if (whrerFrom.equals("1") || whrerFrom.equals("4")) {
                            if (voiceBar.getData() != null) {
                                voiceList.remove(voiceBar.getData().getPath());
                            }
                        } else if (whrerFrom.equals("2") || whrerFrom.equals("6")) {
                            voiceList.remove(voiceBar.getData().getPath());
                            // In edit modes a server recording carries its id on the bean, so
                            // removing it here stops the id being resubmitted; a local recording
                            // has no id set on its bean.
                            if (voiceIdList != null) {
                                if (voiceIdList.size() > 0) {
                                    //删除已上传的录音时删除的是录音的id
                                    voiceIdList.remove(voiceBar.getData().getId());
                                }
                            }
                        }
                        llRecordList.removeView(voiceBar);
                    }
                });
            }
            // Modes "1" and "4" queue every bar's path for upload.
            if (whrerFrom.equals("1") || whrerFrom.equals("4")) {
                voiceList.add(data.getPath());
            } else if (whrerFrom.equals("2") || whrerFrom.equals("6")) {
                // Server recordings in edit modes keep their id instead of being queued, because
                // voiceIdList already holds it.
                if (attachmentId != null) {
                    data.setId(attachmentId);
                } else {
                    voiceList.add(data.getPath());
                }
            }
            voiceBar.setData(data);
            llRecordList.addView(voiceBar);
        }
    }

    @Override
    protected void initViewAndListener() {
        // Picker singleton used by choosePhoto. Its choose count and selection limit are kept in
        // step with PhotoList after each change.
        mInstance = AndroidImagePicker.getInstance(true);
        //采集照片的工具类
        uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
        //展示照片的适配器
        mPhotoAdapter = new UploadPhotoAdapter(this, PhotoList, action);
        // The adapter holds PhotoList and action, so changes to PhotoList show after
        // notifyDataSetChanged, and taps on cells route back into action.
        mGridView.setAdapter(mPhotoAdapter);
        // Starts the presenter and attaches this view so its results reach the callbacks below.
        mPresenter.onCreate();
        mPresenter.attachView(this);

        //声音的弹窗
        voiceDialog = new VoiceDialog(this, img_voice, mTvDes);
        mTvDes.setHint("输入详细描述");

        // Keeps focusTime in step with the time-limit field, both as the user types and when
        // loaders call setText on it.
        mTvTimeLimit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is still the text before the change at this point.
                isFocusTimeNull = s.toString().equals("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field that stays empty leaves focusTime untouched, so the initial "0"
                // survives until a real edit.
                if (isFocusTimeNull && s.toString().equals("")) {
                    return;
                }
                // Values 0 to 999 are accepted: "15" sets focusTime to "15", while "1200" or
                // clearing the field sets "", which commit and save then reject. parseInt assumes
                // the field holds only digits and throws NumberFormatException otherwise.
                if (s.length() > 0 && Integer.parseInt(s.toString()) < 1000) {
                    focusTime = s.toString();
                } else {
                    focusTime = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Modes "1" and "4" offer commit-and-return plus commit-and-continue; other modes offer
        // only commit.
        if (whrerFrom.equals("4") || whrerFrom.equals("1")) {
            mBtnCommit.setText("提交返回");
            mBtnCommitContinue.setVisibility(View.VISIBLE);
        } else {
            mBtnCommit.setText("立即提交");
            mBtnCommitContinue.setVisibility(View.GONE);
        }
        // setFilters replaces any filters mTvDes already had, including a length limit set in the
        // layout.
        mTvDes.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Starts the first requests for the current mode; the loading dialog shown here is dismissed
     * by the response callbacks, or at once in mode "4".
     */
    @Override
    protected void initNet() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Mode "1" arrives with the room already chosen, "6" loads a question detail, and any
        // other value, including "2", loads a draft.
        switch (whrerFrom) {
            case "1":
                roomPositionName = getIntent().getStringExtra("roomName");
                mTvHouse.setText(roomPositionName);
                mTvHouse.setClickable(false);
                roomPositionId = getIntent().getStringExtra("position_id");
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("questionOneLevel", roomPositionId);
                map.put("batchId", batchId);
                mPresenter.getQuestionTwoLevel(map, null);

                // The map is reused: pkRoom is added after the first call, so the task-info
                // request also carries questionOneLevel and batchId.
                map.put("pkRoom", roomId);
                mPresenter.getTaskInfo(map);
                break;
            // Mode "4" loads nothing up front; the room is picked through tv_house.
            case "4":
                dialog.dismiss();
                break;
            // The save button is hidden, so only commit is offered. whrerFrom is sent with the
            // detail request, and the map then gains pkRoom for the level-one request.
            case "6":
                tvTitle.setText("编辑工单");
                btnSave.setVisibility(View.GONE);
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
                map.put("whrerFrom", whrerFrom);
                mPresenter.getProblemDetail(map);
                map.put("pkRoom", roomId);
                mPresenter.getQuestionOneLevel(map);
                break;
            default:
                questionType = "2";
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("questionId", SharedPreferencesUtil.getString("questionId", ""));
                mPresenter.getDraftProblem(map);

                map.put("pkRoom", roomId);
                mPresenter.getQuestionOneLevel(map);
                break;
        }

    }

    /**
     * Routes taps. The part, category and description pickers each require the text of the level
     * above to be filled, which enforces the order of the chain.
     */
    @OnClick({R.id.iv_back, R.id.tv_house, R.id.tv_part, R.id.tv_issues, R.id.img_camera, R.id.img_record,
            R.id.btn_commit, R.id.btn_save, R.id.tv_issuesDes, R.id.btn_commit_continue, R.id.tv_units})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns result code 1000 with batchId and roomId, the same result
                // addQuestionSuccess sends, so the caller can refresh that room.
                Intent backIntent = new Intent();
                backIntent.putExtra("batchId", batchId);
                backIntent.putExtra("roomId", roomId);
                setResult(1000, backIntent);
                finish();
                break;
            case R.id.tv_house:
                // Mode "1" fixes the room from the intent, so the room picker is not opened.
                if (whrerFrom.equals("1")) {
                    return;
                }
                Bundle oneBundle = new Bundle();
                oneBundle.putString("roomId", roomId);
                ActivityUtil.go2Activity(this, AllHouseDataActivity.class, oneBundle);
                break;
            case R.id.tv_part:
                // Requires a room; the picked part comes back through onTwo.
                if (!mTvHouse.getText().toString().equals("")) {
                    Bundle threeBundle = new Bundle();
                    threeBundle.putString("1", roomPositionId);
                    threeBundle.putString("batchId", batchId);
                    threeBundle.putString("batchQuestionId", batchQuestionId);
                    ActivityUtil.go2Activity(this, RoomPositionActivity.class, threeBundle);
                } else {
                    T.showShort("请先选择房间");
                }
                break;
            case R.id.tv_issues:
                // The picked category comes back through onThree.
                if (mTvPart.getText().toString().equals("")) {
                    T.showShort("请先选择部分");
                } else {
                    Bundle fourBundle = new Bundle();
                    fourBundle.putString("1", roomPositionId);
                    fourBundle.putString("2", positionIdTwo);
                    fourBundle.putString("roomId", roomId);
                    ActivityUtil.go2Activity(this, RoomPositionThreeActivity.class, fourBundle);
                }
                break;
            case R.id.tv_issuesDes:
                if (mTvIssues.getText().toString().equals("")) {
                    T.showShort("请先选择问题分类");
                } else {
                    Bundle fiveBundle = new Bundle();
                    fiveBundle.putString("batchId", batchId);
                    // The picked description comes back through onFour. threeLevelId is set only
                    // by onThree, while the loaders set questionId instead, so after a draft loads
                    // this sends 0 until a category is picked again.
                    fiveBundle.putString("3", threeLevelId + "");
                    ActivityUtil.go2Activity(this, RoomPositionFourActivity.class, fiveBundle);
                }
                break;
            case R.id.tv_units:
                if (tvIssuesDes.getText().toString().equals("")) {
                    T.showShort("请先选择问题描述");
                } else {
                    // Built once with the current supplier names. setWheelData refreshes it on
                    // every later open, because getSupplierBean refills unitsList after each
                    // description pick.
                    if (mUnitsDialog == null) {
                        mUnitsDialog = new BottomDialog(this, unitsList, view.getId());
                    }
                    mUnitsDialog.setWheelData(unitsList);
                    mUnitsDialog.show();
                    // The wheel opens with setQbVisibility(true); getAllSupplierBean and
                    // onAllSupplierData set it false when they swap in the full list.
                    mUnitsDialog.setQbVisibility(true);
                }
                break;
            case R.id.img_camera:
                // Same path as the grid's add cell: a permission check first, then the picker in
                // choosePhoto.
                action.setChoosePhotoAction();
                break;
            case R.id.img_record:
                // Recording runs until the dialog's finish or cancel; finish ends in onStop, which
                // adds the bar.
                recordDialog.show();
                recoderUtils.startRecord();
                break;
            case R.id.btn_commit:
                // isCommitContinue is read after the server answers, in addQuestionSuccess or
                // addQuestionOffline, to choose between resetting for the next issue and leaving
                // the screen.
                isCommitContinue = false;
                showCommonDialog("是否提交问题", 1);
                break;
            case R.id.btn_commit_continue:
                isCommitContinue = true;
                showCommonDialog("是否提交问题", 1);
                break;
            case R.id.btn_save:
                isCommitContinue = false;
                showCommonDialog("是否保存问题", 2);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form, then submits offline or online. Online, new recordings and photos are
     * uploaded first and uploadFilesSuccess submits once their ids are back; with nothing to
     * upload it submits directly.
     */
    private void commitIssues() {
        // Mode "6" posts the refresh event before validation, so the event is posted even when a
        // check below stops the commit.
        if (whrerFrom.equals("6")) {
            questionType = "2";
            EventBus.getDefault().post(new RefreshEvent(true));
        } else {
            questionType = "1";
        }
        if (mTvHouse.getText().equals("")) {
            T.showShort("房间不能为空");
        } else if (mTvPart.getText().equals("")) {
            T.showShort("部位不能为空");
        } else if (mTvUnits.getText().equals("")) {
            T.showShort("责任单位不能为空");
        } else if (mTvName.getText().equals("")) {
            T.showShort("责任人不能为空");
        } else if (mTvIssues.getText().equals("")) {
            T.showShort("问题分类不能为空");
        } else if (tvIssuesDes.getText().equals("") && NetWorkUtils.isNetworkConnected(CheckNewIssuesActivity.this)) {
            T.showShort("问题描述不能为空");
        } else if (!focusTime.equals("") && Integer.parseInt(focusTime) <= 999) {
            if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                addQuestionByOffline(questionType);
            } else {
                // Modes other than "2" and "6" upload every photo in the grid; the edit modes
                // upload only new local photos.
                if (!whrerFrom.equals("2") && !whrerFrom.equals("6")) {
                    //音频
                    if (voiceList.size() == 0 && (PhotoList.size() - 1) == 0) {
                        // The grid holds only the placeholder and there is no recording, so there
                        // is nothing to upload.
                        addNewQuestion(questionType);
                        return;
                    } else {
                        // Must be set before either upload starts, because the first response to
                        // arrive reads it to decide whether to wait for the other.
                        voiceUploading = voiceList.size() > 0;
                        if (voiceList != null && voiceList.size() > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                            for (int i = 0; i < voiceList.size(); i++) {
                                File file = new File(voiceList.get(i));
                                // Each key embeds the file name after files. Two recordings with
                                // the same file name would share one HashMap key, and only the
                                // last one would be sent.
                                map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                            }
                            dialog.show();
                            mPresenter.uploadFiles(map, Constant.VOICE);
                        }
                        if (PhotoList != null && (PhotoList.size() - 1) > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                            for (int i = 0; i < PhotoList.size(); i++) {
                                // Only photo entries are compressed; the placeholder has status
                                // "1".
                                if (PhotoList.get(i).get("status").equals("0")) {
                                    String sdPath = PhotoList.get(i).get("url");
                                    File file1 = new File(sdPath);
                                    String basepath = file1.getParent();
                                    String filename = file1.getName();
                                    long time = System.currentTimeMillis();
                                    // Writes the compressed copy beside the original, named with
                                    // the current milliseconds and an underscore before the
                                    // original name; 200 * 1024 = 204800 is passed as the size
                                    // argument.
                                    String newPath = ImageUtil.compressByQuality(sdPath, 200 * 1024, basepath + File.separator + time + "_" + filename);
                                    File newFile = new File(newPath);
                                    map.put("files\";filename=\"" + newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile));
                                }
                            }
                            dialog.show();
                            mPresenter.uploadFiles(map, Constant.IMAGE);
                        }
                    }
                } else {
                    //只上传本地新增的图片
                    isSrcList(PhotoList);
                    // isSrcList has split the grid into new local paths (pathList) and server URLs
                    // (image). With no new recordings and no local photos, the ids already in
                    // voiceIdList and imageList are submitted as they are.
                    if (voiceList.size() == 0 && pathList.size() == 0) {
                        addNewQuestion(questionType);
                        return;
                    } else {
                        voiceUploading = voiceList.size() > 0;
                        if (voiceList.size() > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                            for (int i = 0; i < voiceList.size(); i++) {
                                File file = new File(voiceList.get(i));
                                map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                            }
                            dialog.show();
                            mPresenter.uploadFiles(map, Constant.VOICE);
                        }
                        if (pathList.size() > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                            for (int i = 0; i < PhotoList.size(); i++) {
                                if (!PhotoList.get(i).get("status").equals("1")) {
                                    // Local files are recognised by "storage" in the path, the
                                    // same test isSrcList uses; they are sent without compression
                                    // as image/png.
                                    if (PhotoList.get(i).get("url").contains("storage")) {
                                        File file = new File(PhotoList.get(i).get("url"));
                                        map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                                    }
                                }
                            }
                            dialog.show();
                            mPresenter.uploadFiles(map, Constant.IMAGE);
                        }
                    }
                }
            }
        } else {
            T.showShort("处理时限输入有误！");
        }

    }

    /**
     * Checks the form fields with TextUtils.isEmpty, which also treats null text as empty, in a
     * different order from commitIssues.
     */
    private void submitQuestion() {
        if (TextUtils.isEmpty(mTvHouse.getText().toString())) {
            T.showShort("房间不能为空");
        } else if (TextUtils.isEmpty(mTvPart.getText().toString())) {
            T.showShort("部位不能为空");
        } else if (TextUtils.isEmpty(mTvIssues.getText().toString())) {
            T.showShort("问题分类不能为空");
        } else if (TextUtils.isEmpty(tvIssuesDes.getText().toString())) {
            T.showShort("问题描述不能为空");
        } else if (TextUtils.isEmpty(mTvTimeLimit.getText().toString())) {
            T.showShort("处理时限输入有误！");
        } else if (TextUtils.isEmpty(mTvUnits.getText().toString())) {
            T.showShort("责任单位不能为空");
        } else if (TextUtils.isEmpty(mTvName.getText().toString())) {
            T.showShort("责任人不能为空");
        } else {
            SharedPreferencesUtil.getBoolean("IsOffline", false);
        }
    }

    /**
     * Builds the offline submission as a map of objects and passes it to mPresenter.addQuestion
     * with a null form. The map holds references to offLinePhotoList and offLineRecordList
     * themselves, which clearList(4) later clears.
     */
    private void addQuestionByOffline(String type) {
        Map<String, Object> offlineChanges = new HashMap<>();
        offlineChanges.put("pkRoom", roomId);
        offlineChanges.put("batchId", batchId);
        offlineChanges.put("roomPositionName", roomPositionName);
        offlineChanges.put("roomPositionId", roomPositionId);
        offlineChanges.put("roomName", roomPositionName);
        offlineChanges.put("positionId", positionIdTwo);
        offlineChanges.put("positionName", positionName);
        offlineChanges.put("questionId", questionId);
        // Unlike addNewQuestion, the description here is taken from the two text views, joined as
        // "category-description".
        offlineChanges.put("questionDesc", mTvIssues.getText() + "-" + tvIssuesDes.getText());
        offlineChanges.put("supplierId", supplierId);
        offlineChanges.put("supplierName", supplierName);
        offlineChanges.put("managerId", managerId);
        offlineChanges.put("manager", manager);
        offlineChanges.put("note", mTvDes.getText() + "");
        // An edit keeps type "2". When the supplier equals the one loaded (providerName equals
        // oldSupplierName), the provider and principal fields are filled from the current supplier
        // and manager.
        if (whrerFrom.equals("6")) {
            offlineChanges.put("questionType", "2");
            if (providerName.equals(oldSupplierName)) {
                offlineChanges.put("providerName", supplierName);
                offlineChanges.put("providerId", supplierId);
                offlineChanges.put("principalName", manager);
                offlineChanges.put("principalId", managerId);
            }
        } else {
            offlineChanges.put("questionType", type);
        }

        offlineChanges.put("partList", offLinePhotoList);
        offlineChanges.put("recordList", offLineRecordList);
        // isQuick is "-1" offline and "0" online.
        offlineChanges.put("isQuick", "-1");
        offlineChanges.put("userName", SharedPreferencesUtil.getString("userName", ""));
        offlineChanges.put("focusTime", focusTime);
        // Only draft and edit modes send the stored question id as pkQuestionId.
        if (!whrerFrom.equals("4") && !whrerFrom.equals("1")) {
            offlineChanges.put("pkQuestionId", SharedPreferencesUtil.getString("questionId", ""));
        }
        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mBaseLoadService.showCallback(LoadingCallback.class);
        }
        dialog.show();
        mPresenter.addQuestion(null, offlineChanges);
    }

    /**
     * 新增问题
     *
     * @param type
     */
    private void addNewQuestion(String type) {
        // Sends the question with the ids of media already on the server. uploadFilesSuccess calls
        // it once the uploads finish, and commit or save call it directly when there is nothing to
        // upload.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("batchId", batchId);
        map.put("pkRoom", roomId);
        map.put("roomPositionName", roomPositionName);
        map.put("roomPositionId", roomPositionId);
        map.put("positionId", positionIdTwo);
        map.put("positionName", positionName);
        map.put("questionId", questionId);
        map.put("questionName", questionDesc + "-" + issuessDesc);//问题描述是两者的拼接
        map.put("supplierId", supplierId);
        map.put("supplierName", supplierName);
        map.put("managerId", managerId);
        map.put("manager", manager);
        map.put("note", mTvDes.getText().toString());  //描述
        map.put("focusTime", focusTime);//处理时限
        map.put("questionType", type);//0代表存成草稿,1代表存成工单
        map.put("operator", "1");

        // Edits of work orders and drafts both carry the stored question id.
        if (whrerFrom.equals("6")) {
            map.put("pkQuestionId", SharedPreferencesUtil.getString("questionId", ""));
        } else if (whrerFrom.equals("2")) {
            map.put("pkQuestionId", SharedPreferencesUtil.getString("questionId", ""));
        }
        // Ids are joined with a trailing comma, for example ids 11 and 12 give "11,12,"; with no
        // photos the key is omitted. Recording ids below are joined the same way.
        if (imageList != null && imageList.size() > 0) {
            StringBuilder imageStr = new StringBuilder();
            for (int i = 0; i < imageList.size(); i++) {
                imageStr.append(imageList.get(i)).append(",");
            }
            map.put("imageUrlList", imageStr.toString());

        }
        if (voiceIdList != null && voiceIdList.size() > 0) {
            StringBuilder recordingStr = new StringBuilder();
            for (int i = 0; i < voiceIdList.size(); i++) {
                recordingStr.append(voiceIdList.get(i)).append(",");
            }
            map.put("recordingUrlList", recordingStr.toString());
        }

        map.put("isQuick", "0");
        dialog.show();
        mPresenter.addNewQuestion(map);
    }

    /**
     * Multipart form of the same fields as addNewQuestion, each wrapped as a text/plain body and
     * sent through addQuestion with a null offline map.
     */
    private void addQuestion(String type) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
        map.put("pkRoom", RequestBody.create(MediaType.parse("text/plain"), roomId));
        map.put("batchId", RequestBody.create(MediaType.parse("text/plain"), batchId));
        map.put("roomPositionName", RequestBody.create(MediaType.parse("text/plain"), roomPositionName));
        map.put("roomPositionId", RequestBody.create(MediaType.parse("text/plain"), roomPositionId));
        map.put("positionId", RequestBody.create(MediaType.parse("text/plain"), positionIdTwo));
        map.put("positionName", RequestBody.create(MediaType.parse("text/plain"), positionName));
        map.put("questionId", RequestBody.create(MediaType.parse("text/plain"), questionId));
        map.put("questionName", RequestBody.create(MediaType.parse("text/plain"), questionDesc + "-" + issuessDesc));
        map.put("focusTime", RequestBody.create(MediaType.parse("text/plain"), focusTime));
        map.put("supplierId", RequestBody.create(MediaType.parse("text/plain"), supplierId));
        map.put("supplierName", RequestBody.create(MediaType.parse("text/plain"), supplierName));
        map.put("managerId", RequestBody.create(MediaType.parse("text/plain"), managerId));
        map.put("manager", RequestBody.create(MediaType.parse("text/plain"), manager));
        if (whrerFrom.equals("6")) {
            map.put("pkQuestionId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("questionId", "")));
        }
        if (voiceIdList != null && voiceIdList.size() > 0) {
            StringBuilder recordingStr = new StringBuilder();
            for (int i = 0; i < voiceIdList.size(); i++) {
                recordingStr.append(voiceIdList.get(i)).append(",");
            }
            map.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), recordingStr.toString()));

        }
        if (imageList != null && imageList.size() > 0) {
            StringBuilder imageStr = new StringBuilder();
            for (int i = 0; i < imageList.size(); i++) {
                imageStr.append(imageList.get(i)).append(",");
            }
            map.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), imageStr.toString()));
        }
        map.put("note", RequestBody.create(MediaType.parse("text/plain"), mTvDes.getText() + ""));
        map.put("questionType", RequestBody.create(MediaType.parse("text/plain"), type));

        if (whrerFrom.equals("2")) {
            map.put("pkQuestionId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("questionId", "")));
        }
        map.put("isQuick", RequestBody.create(MediaType.parse("text/plain"), "0"));
        map.put("operator", RequestBody.create(MediaType.parse("text/plain"), "1"));
        dialog.show();
        mPresenter.addQuestion(map, null);
    }


    /*问题保存为草稿*/
    private void saveIssues() {
        // Saves with type "0"; unlike commitIssues, it does not require the issue description.
        questionType = "0";
        if (mTvHouse.getText().equals("")) {
            T.showShort("房间不能为空");
        } else if (mTvPart.getText().equals("")) {
            T.showShort("部位不能为空");
        } else if (mTvUnits.getText().equals("")) {
            T.showShort("责任单位不能为空");
        } else if (mTvName.getText().equals("")) {
            T.showShort("责任人不能为空");
        } else if (mTvIssues.getText().equals("")) {
            T.showShort("问题分类不能为空");
        } else if (!focusTime.equals("") && Integer.parseInt(focusTime) <= 999) {
            if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                addQuestionByOffline(questionType);
            } else {
                // Any mode other than "2" takes the full-upload path here: recordings go up with
                // fileFormat ".wav", photos go up without compression, and only the photo upload
                // shows the loading dialog.
                if (!whrerFrom.equals("2")) {
                    //音频
                    if (voiceList.size() == 0 && (PhotoList.size() - 1) == 0) {
                        addNewQuestion(questionType);
                    } else {
                        voiceUploading = voiceList.size() > 0;
                        if (voiceList != null && voiceList.size() > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".wav"));
                            for (int i = 0; i < voiceList.size(); i++) {
                                File file = new File(voiceList.get(i));
                                map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                            }
                            mPresenter.uploadFiles(map, Constant.VOICE);
                        }
                        if (PhotoList != null && (PhotoList.size() - 1) > 0) {
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                            for (int i = 0; i < PhotoList.size(); i++) {
                                // Every entry that is not the placeholder is sent as a file.
                                if (!PhotoList.get(i).get("status").equals("1")) {
                                    File file = new File(PhotoList.get(i).get("url"));
                                    map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                                }
                            }
                            dialog.show();
                            mPresenter.uploadFiles(map, Constant.IMAGE);
                        }
                    }
                } else {
                    // Draft mode refreshes pathList and image from the grid first.
                    isSrcList(PhotoList);
                    if (voiceList.size() == 0 && (PhotoList.size() - 1) == 0) {
                        addNewQuestion(questionType);
                    } else {
                        // When the number of known server ids matches the photo count and no
                        // recording is new, every photo is already on the server, so the draft is
                        // saved without uploading.
                        if (imageList.size() == (PhotoList.size() - 1) && voiceList.size() == 0) {
                            addNewQuestion(questionType);
                        } else {
                            voiceUploading = voiceList.size() > 0;
                            if (voiceList != null && voiceList.size() > 0) {
                                HashMap<String, RequestBody> map = new HashMap<>();
                                map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                                map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                                for (int i = 0; i < voiceList.size(); i++) {
                                    File file = new File(voiceList.get(i));
                                    map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                                }
                                mPresenter.uploadFiles(map, Constant.VOICE);
                            }
                            // Photos upload only when some grid photo has no server id yet; local
                            // files are picked out by "storage" in the path.
                            if (imageList.size() != (PhotoList.size() - 1)) {
                                if (PhotoList != null && (PhotoList.size() - 1) > 0) {
                                    HashMap<String, RequestBody> map = new HashMap<>();
                                    map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                                    map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                                    for (int i = 0; i < PhotoList.size(); i++) {
                                        if (PhotoList.get(i).get("status").equals("0")) {
                                            if (PhotoList.get(i).get("url").contains("storage")) {
                                                File file = new File(PhotoList.get(i).get("url"));
                                                map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                                            }
                                        }
                                    }
                                    dialog.show();
                                    mPresenter.uploadFiles(map, Constant.IMAGE);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            T.showShort("处理实现输入有误！");
        }
    }

    /**
     * Wheel selection from the supplier dialog. pos indexes dataUnitsList, which getSupplierBean
     * and onSupplierData fill in the same order as unitsList. Choosing a supplier also sets the
     * manager shown in mTvName.
     */
    @Override
    public void OnDate(String date, int viewID, int pos) {
        if (viewID == R.id.tv_units) {
            if (dataUnitsList != null && dataUnitsList.size() != 0) {
                if (date != null && !date.equals("")) {
                    mTvUnits.setText(date);
                    supplierName = dataUnitsList.get(pos).getSupplierName();
                    supplierId = dataUnitsList.get(pos).getSupplierId() + "";
                    manager = dataUnitsList.get(pos).getUsername();
                    mTvName.setText(manager);
                    managerId = dataUnitsList.get(pos).getUserid();
                }
            }
        }
    }

    /**
     * Leaves the wheel for the full supplier screen; the choice made there comes back through
     * onAllSupplier.
     */
    @Override
    public void OnAllSupplier() {
        mUnitsDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("batchId", batchId);
        ActivityUtil.go2Activity(this, AllSupplierActivity.class, bundle);
    }

    /**
     * Level-one names are appended to houseList without clearing it first.
     */
    @Override
    public void onSuccessOne(QuestionOneLevelBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null && bean.getData().size() != 0) {
                dataOneLevel = bean.getData();
                for (int i = 0; i < dataOneLevel.size(); i++) {
                    houseList.add(dataOneLevel.get(i).getPositionTypeName());
                }
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            // Codes 1003 and 1001 end the session: the stored token is cleared, the login screen
            // opens and AppManager is asked to finish all activities. The other callbacks handle
            // these codes the same way.
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Rebuilds the part lists. partHeadList[i] is group i's name and partList[i] holds its
     * position names, so both are cleared together before refilling.
     */
    @Override
    public void onSuccessTwo(QuestionTwoLevelBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        partList.clear();
        //二级列表强制刷新
        dataTwoLevel.clear();
        partHeadList.clear();
        if (bean.getCode() == 1000) {
            dataTwoLevel = bean.getData();
            if (dataTwoLevel != null && dataTwoLevel.size() != 0) {
                int size1 = dataTwoLevel.size();
                for (int i = 0; i < size1; i++) {
                    List<String> partTxt = new ArrayList<>();
                    partTxt.clear();
                    partHeadList.add(dataTwoLevel.get(i).getOneTypeName());
                    for (int j = 0; j < dataTwoLevel.get(i).getPosition().size(); j++) {
                        partTxt.add(dataTwoLevel.get(i).getPosition().get(j).getPositionName());
                    }
                    partList.add(partTxt);
                }
            } else {
                T.showShort("部位没有数据");
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    /**
     * Replaces the category names with the new response; only the lists change, and no selection
     * is made.
     */
    @Override
    public void onSuccessThree(QuestionThreeLevelBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //三级列表强制刷新
        dataThreeLevel.clear();
        issuesList.clear();
        if (bean.getCode() == 1000) {
            dataThreeLevel = bean.getData();
            if (dataThreeLevel != null && dataThreeLevel.size() != 0) {
                for (int i = 0; i < dataThreeLevel.size(); i++) {
                    issuesList.add(dataThreeLevel.get(i).getTypeName());
                }
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    /**
     * Replaces the description names with the new response.
     */
    @Override
    public void onSuccessFour(QuestionFourLevelBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //四级列表强制刷新
        dataFourLevel.clear();
        issuesDesList.clear();
        if (bean.getCode() == 1000) {
            dataFourLevel = bean.getData();
            if (dataFourLevel != null && dataFourLevel.size() != 0) {
                for (int i = 0; i < dataFourLevel.size(); i++) {
                    issuesDesList.add(dataFourLevel.get(i).getQuestionDes());
                }
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    /**
     * Rebuilds the supplier wheel's data. unitsList and nameList stay index-aligned with
     * dataUnitsList, which OnDate reads by position.
     */
    @Override
    public void getSupplierBean(QuestionSupplierBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dataUnitsList.clear();
        unitsList.clear();
        nameList.clear();
        if (bean.getCode() == 1000) {
            dataUnitsList = bean.getData();
            if (dataUnitsList != null && dataUnitsList.size() != 0) {
                for (int i = 0; i < dataUnitsList.size(); i++) {
                    unitsList.add(dataUnitsList.get(i).getSupplierName());
                    nameList.add(dataUnitsList.get(i).getUsername());

                }
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    @Override
    public void getAllSupplierBean(SupplierAndPersonBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dataAllUnitsList.clear();
        unitsAllList.clear();
        nameAllList.clear();
        if (bean.getCode() == 1000) {
            dataAllUnitsList = bean.getSupplierNameAndId();
            if (dataAllUnitsList != null && dataAllUnitsList.size() != 0) {
                for (int i = 0; i < dataAllUnitsList.size(); i++) {
                    unitsAllList.add(dataAllUnitsList.get(i).getSupplierName());
                    nameAllList.add(dataAllUnitsList.get(i).getUserName());
                }
            }
            // Calls mUnitsDialog without a null check, so the supplier dialog must have been
            // opened once before this response arrives.
            mUnitsDialog.setWheelData(unitsAllList);
            mUnitsDialog.setQbVisibility(false);
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort("请求出错！");
        }
    }

    /**
     * Any failed request dismisses the loading dialog and shows a network toast; the form's state
     * is left as it was.
     */
    @Override
    public void onError(String error) {
        dialog.dismiss();
        T.showShort("网络开小差了");
    }

    /**
     * Fills the form from a detail bean and re-requests the part, category and description lists
     * for it. Unlike the online loaders, it splits the description only when it contains "-", and
     * it queues media into the offline lists.
     */
    @Override
    public void offlineAche(GetProblemDetailBean.DataBean bean) {
        dialog.dismiss();
        if (bean != null) {
            roomPositionName = bean.getRoomPosition();
            roomPositionId = bean.getPkRoomPartId();
            positionIdTwo = bean.getPartId() + "";
            positionName = bean.getPartName();
            questionId = bean.getCategoryId() + "";
            questionDesc = bean.getQuestionDes();
            //二级列表强制刷新
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("questionOneLevel", roomPositionId);
            map.put("batchId", batchId);
            // The three requests are independent; each answer replaces one list in onSuccessTwo,
            // onSuccessThree, onSuccessFour or onBaseQuestionData.
            mPresenter.getQuestionTwoLevel(map, null);
            //三级列表强制刷新
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map2.put("questionOneLevel", roomPositionId);
            map2.put("questionTwoLevel", positionIdTwo);
            map2.put("roomId", roomId);
            mPresenter.getQuestionThreeLevel(map2);
            //四级列表强制刷新
            HashMap<String, String> map3 = new HashMap<>();
            map3.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map3.put("batch_id", batchId);
            map3.put("questionThreeLevel", questionId + "");
            mPresenter.getQuestionFourLevel(map3);
            // "A-B" gives "A" and "B", and "A-B-C" keeps only "A" and "B". Text without "-" leaves
            // questionDesc as the whole text and issuessDesc unchanged.
            if (!bean.getQuestionDes().equals("")) {
                if (bean.getQuestionDes().contains("-")) {
                    String[] newStr = bean.getQuestionDes().split("-");
                    questionDesc = newStr[0];
                    issuessDesc = newStr[1];
                }
            }
            // Setting mTvTimeLimit below also runs its watcher, which sets focusTime again from
            // the text.
            focusTime = bean.getFocusTime();
            manager = bean.getResponsibilityReorganizerName();
            managerId = bean.getResponsibilityReorganizerId();
            supplierId = bean.getResponsibleSupplierId();
            supplierName = bean.getSupplierName();
            oldSupplierName = bean.getSupplierName();
            providerName = bean.getProviderName();
            mTvHouse.setText(roomPositionName);
            mTvPart.setText(positionName);
            mTvUnits.setText(bean.getSupplierName());
            mTvName.setText(manager);
            mTvDes.setText(bean.getDescription());
            mTvTimeLimit.setText(focusTime);
            mTvIssues.setText(questionDesc);
            tvIssuesDes.setText(issuessDesc);
            //语音
            if (bean.getRecordings() != null && bean.getRecordings().size() > 0) {
                for (int i = 0; i < bean.getRecordings().size(); i++) {
                    // A recording with a non-zero attachment id is referenced by that id,
                    // otherwise by its URL; the same string becomes both the bar's path and the
                    // offline record entry.
                    if (bean.getRecordings().get(i).getAttachmentId() != 0) {
                        offLineRecordList.add(bean.getRecordings().get(i).getAttachmentId() + "");
                        showVoiceBar(bean.getRecordings().get(i).getAttachmentId() + "", 0, null);
                    } else {
                        offLineRecordList.add(bean.getRecordings().get(i).getBigImageUrl() + "");
                        showVoiceBar(bean.getRecordings().get(i).getBigImageUrl() + "", 0, null);
                    }
                }
            }
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                // Drops the trailing placeholder before adding the loaded photos, then re-adds it
                // if there is room.
                PhotoList.remove(PhotoList.size() - 1);
                for (int i = 0; i < bean.getImages().size(); i++) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("url", bean.getImages().get(i).getBigImageUrl());
                    map1.put("status", "0");
                    PhotoList.add(map1);
                    offLinePhotoList.add(bean.getImages().get(i).getBigImageUrl());
                }
                int count;
                // For example, 3 loaded photos on an empty grid give 4 entries and count 3, while
                // 8 photos leave no placeholder and give count 8.
                if (PhotoList.size() < MaxSelect) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("url", "");
                    map1.put("status", "1");
                    PhotoList.add(map1);
                    count = PhotoList.size() - 1;
                } else {
                    count = PhotoList.size();
                }
                /**
                 * 图片选择器
                 */
                AndroidImagePicker.getInstance().setChooseNum(count);
                // Tells the picker how many photos are chosen and how many more may be picked: its
                // maximum minus count.
                AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - count);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cached level-one data. Names are appended to houseList, and a null list only shows a toast.
     */
    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> data) {
        dialog.dismiss();
        dataOneLevel = data;
        if (dataOneLevel != null) {
            for (int i = 0; i < dataOneLevel.size(); i++) {
                houseList.add(dataOneLevel.get(i).getPositionTypeName());
            }
        } else {
            T.showShort("没有数据！");
        }
    }

    /**
     * Cached lists for levels "2", "3" and "4". Level "2" clears and rebuilds both part lists,
     * while levels "3" and "4" append to issuesList and issuesDesList without clearing; an empty
     * result leaves the lists as they were.
     */
    @Override
    public void onBaseQuestionData(Object data, Object type, String level) {
        dialog.dismiss();
        switch (level) {
            case "2":
                // Unchecked cast: data must be the list type for its level.
                dataTwoLevel = (List<QuestionTwoLevelBean.DataBean>) data;
                if (dataTwoLevel == null || dataTwoLevel.size() == 0) {
                    return;
                }
                partHeadList.clear();
                partList.clear();
                int size1 = dataTwoLevel.size();
                for (int i = 0; i < size1; i++) {
                    List<String> partTxt = new ArrayList<>();
                    partTxt.clear();
                    partHeadList.add(dataTwoLevel.get(i).getOneTypeName());
                    for (int j = 0; j < dataTwoLevel.get(i).getPosition().size(); j++) {
                        partTxt.add(dataTwoLevel.get(i).getPosition().get(j).getPositionName());
                    }
                    partList.add(partTxt);
                }
                break;
            case "3":
                dataThreeLevel = (List<QuestionThreeLevelBean.DataBean>) data;
                if (dataThreeLevel == null || dataThreeLevel.size() == 0) {
                    return;
                }
                int size2 = dataThreeLevel.size();
                for (int i = 0; i < size2; i++) {
                    issuesList.add(dataThreeLevel.get(i).getTypeName());
                }
                break;
            case "4":
                dataFourLevel = (List<QuestionFourLevelBean.DataBean>) data;
                if (dataFourLevel == null || dataFourLevel.size() == 0) {
                    return;
                }
                int size3 = dataFourLevel.size();
                for (int i = 0; i < size3; i++) {
                    issuesDesList.add(dataFourLevel.get(i).getQuestionDes());
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success, a continued commit resets media and lower fields through clearList(4) but keeps
     * room, part and category for the next issue. Otherwise it returns result 1000 and finishes,
     * setting IsUpdate after finish() is called.
     */
    @Override
    public void addQuestionSuccess(GetFollowupBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (isCommitContinue) {
                clearList(4);
                T.showShort(bean.getData().getMsg());
            } else {
                Intent backIntent = new Intent();
                backIntent.putExtra("batchId", batchId);
                backIntent.putExtra("roomId", roomId);
                setResult(1000, backIntent);
                T.showShort(bean.getData().getMsg());
                finish();
                SharedPreferencesUtil.putBoolean("IsUpdate", true);
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getData().getMsg());
        }
    }

    @Override
    public void addQuestionError(String error) {
        dialog.dismiss();
        T.showShort("提交失败，请重试");
    }

    /**
     * Offline counterpart of addQuestionSuccess, with the same continue-or-return choice but no
     * code check and no IsUpdate flag.
     */
    @Override
    public void addQuestionOffline(String data) {
        T.showShort(data);
        dialog.dismiss();
        if (isCommitContinue) {
            clearList(4);
        } else {
            Intent backIntent = new Intent();
            backIntent.putExtra("batchId", batchId);
            backIntent.putExtra("roomId", roomId);
            setResult(1000, backIntent);
            finish();
        }
    }

    /**
     * Fills the form from a saved draft.
     */
    @Override
    public void getDraftProblemBean(DraftProblemBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                roomPositionName = bean.getData().getPositionName();
                roomPositionId = bean.getData().getPositionId();
                positionName = bean.getData().getPositionTypeName();
                positionIdTwo = bean.getData().getPositionTypeId();
                // The category text must contain "-", because str[1] is read without a length
                // check; "A-B" gives category "A" and description "B".
                String[] str = bean.getData().getQuestionTypeName().split("-");
                questionDesc = str[0];
                questionId = bean.getData().getQuestionTypeId();
                issuessDesc = str[1];
                focusTime = bean.getData().getFocusTime();
                supplierName = bean.getData().getSupplierName();
                supplierId = bean.getData().getSupplierId();
                manager = bean.getData().getManagerName();
                managerId = bean.getData().getManagerId();
                mTvHouse.setText(roomPositionName);
                mTvPart.setText(positionName);
                mTvIssues.setText(questionDesc);
                tvIssuesDes.setText(issuessDesc);
                mTvDes.setText(bean.getData().getNote());
                mTvTimeLimit.setText(focusTime);
                mTvUnits.setText(supplierName);
                mTvName.setText(manager);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                        // Recordings are kept by id in voiceIdList and shown with that id, so in
                        // modes "2" and "6" they are not queued for upload again.
                        voiceIdList.add(bean.getData().getRecords().get(i).getRecordId());
                        showVoiceBar(bean.getData().getRecords().get(i).getRecordUrl(), 1, bean.getData().getRecords().get(i).getRecordId());
                    }
                }
                if (bean.getData().getImages() != null && bean.getData().getImages().size() > 0) {
                    for (int i = 0; i < bean.getData().getImages().size(); i++) {
                        image.add(bean.getData().getImages().get(i).getImageUrl());
                        // image and imageList get a URL and an id at the same index, and the
                        // photos go to the front of the grid in that order; setDeleteAction relies
                        // on this when it removes ids by position.
                        imageList.add(bean.getData().getImages().get(i).getImageId());
                    }
                    // Same placeholder handling as offlineAche, with the count stored in
                    // chooseNum.
                    PhotoList.remove(PhotoList.size() - 1);
                    for (int i = 0; i < image.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", image.get(i));
                        map.put("status", "0");
                        PhotoList.add(map);
                    }
                    if (PhotoList.size() < MaxSelect) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", "");
                        map.put("status", "1");
                        PhotoList.add(map);
                        chooseNum = PhotoList.size() - 1;
                    } else {
                        chooseNum = PhotoList.size();
                    }
                    /**
                     * 图片选择器
                     */
                    AndroidImagePicker.getInstance().setChooseNum(chooseNum);
                    AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - chooseNum);
                    mPhotoAdapter.notifyDataSetChanged();
                }
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean bean, int type) {
        if (bean.getCode() == 1000) {
            // For a voice response, new ids are appended to voiceIdList after any ids loaded from
            // a draft, so the submission carries both.
            if (type == Constant.VOICE) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    voiceBuffer = new StringBuffer();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        voiceIdList.add(bean.getData().get(i).getFileId());
                    }
                    // voiceBuffer gets the ids joined without a trailing comma, for example "5,9".
                    voiceBuffer.setLength(0);
                    for (int i = 0; i < voiceIdList.size(); i++) {
                        if (i == voiceIdList.size() - 1) {
                            voiceBuffer.append(voiceIdList.get(i));
                        } else {
                            voiceBuffer.append(voiceIdList.get(i)).append(",");
                        }
                    }
                }
                // Outside modes "2" and "6", the voice response waits for the image response
                // whenever the grid holds at least one photo and that response has not arrived.
                if (!whrerFrom.equals("2") && !whrerFrom.equals("6")) {
                    if (PhotoList.size() - 1 <= 0) {
                        hasImgUploaded = true;
                    } else {
                        hasImgUploaded = !voiceUploading;
                    }
                    voiceUploading = false;
                } else {
                    // In the edit modes, the voice response waits only when isSrcList found new
                    // local photos in pathList and their response has not arrived.
                    if (pathList.size() > 0) {
                        hasImgUploaded = !voiceUploading;
                    } else {
                        hasImgUploaded = true;
                    }
                    voiceUploading = false;
                    if (pathList.size() == 0 && imageList.size() > 0) {
                        imageBuffer = new StringBuffer();
                        imageBuffer.setLength(0);
                        for (int i = 0; i < imageList.size(); i++) {
                            if (i == imageList.size()) {
                                imageBuffer.append(imageList.get(i));
                            } else {
                                imageBuffer.append(imageList.get(i)).append(",");
                            }
                        }
                    }
                }
            } else if (type == Constant.IMAGE) {
                // The image response appends the returned ids to imageList and clears the way to
                // submit unless a voice upload is still unanswered.
                imageBuffer = new StringBuffer();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        imageList.add(bean.getData().get(i).getFileId());
                    }
                    imageBuffer.setLength(0);
                }
                for (int i = 0; i < imageList.size(); i++) {
                    if (i == imageList.size() - 1) {
                        imageBuffer.append(imageList.get(i));
                    } else {
                        imageBuffer.append(imageList.get(i)).append(",");
                    }
                }
                hasImgUploaded = !voiceUploading;
                voiceUploading = false;
            }

            // The response that arrives second submits. The voice response submits at once when
            // no photo upload was started for this commit, for example two recordings and no
            // photos.
            if (hasImgUploaded) {
                addNewQuestion(questionType);
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    /**
     * A failed upload shows a toast and does not submit. voiceUploading and hasImgUploaded keep
     * their values, and files in voiceList stay queued.
     */
    @Override
    public void uploadFilesError(String error) {
        dialog.dismiss();
        T.showShort("服务器开小差了");
    }

    /**
     * Cached supplier list, following the same alignment rule as getSupplierBean; null or empty
     * data leaves the lists cleared.
     */
    @Override
    public void onSupplierData(List<QuestionSupplierBean.DataBean> data) {
        dialog.dismiss();
        dataUnitsList.clear();
        unitsList.clear();
        nameList.clear();
        if (data == null || data.size() <= 0) {
            return;
        }
        dataUnitsList = data;
        for (int i = 0; i < dataUnitsList.size(); i++) {
            unitsList.add(dataUnitsList.get(i).getSupplierName());
            nameList.add(dataUnitsList.get(i).getUsername());
        }
    }

    /**
     * Cached full supplier list; null data leaves the lists cleared and shows a toast. Like
     * getAllSupplierBean, it needs mUnitsDialog to exist.
     */
    @Override
    public void onAllSupplierData(SupplierAndPersonBean data) {
        dialog.dismiss();
        dataAllUnitsList.clear();
        unitsAllList.clear();
        nameAllList.clear();
        if (data == null || data.getSupplierNameAndId() == null) {
            T.showShort("没有供应商数据！");
            return;
        }
        dataAllUnitsList = data.getSupplierNameAndId();
        for (int i = 0; i < dataAllUnitsList.size(); i++) {
            unitsAllList.add(dataAllUnitsList.get(i).getSupplierName());
            nameAllList.add(dataAllUnitsList.get(i).getUserName());
        }
        mUnitsDialog.setWheelData(unitsAllList);
        mUnitsDialog.setQbVisibility(false);
    }

    /**
     * Stores the task's pk values, then requests suppliers only when a category id is already
     * known. For example, in mode "1" questionId starts as "", so the response to initNet's
     * request sends nothing further.
     */
    @Override
    public void onTaskInfoSuccessData(TableTaskInfo bean) {
        if (bean != null) {
            taskInfoBean = bean;
            pkApartment = taskInfoBean.getPkApartment();
            pkBuilding = taskInfoBean.getPkBuilding();
            pkProject = taskInfoBean.getPkProject();
            pkFloor = taskInfoBean.getPkFloor();
            pkGroup = taskInfoBean.getPkGroup();
            pkStage = taskInfoBean.getPkStage();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("pkRoom", roomId);
        map.put("batch_id", batchId);
        // Offline requests also carry the task's pk values, which stay null until task info has
        // arrived.
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            map.put("pk_group", pkGroup);
            map.put("pk_apartment", pkApartment);
            map.put("pk_project", pkProject);
            map.put("pk_building", pkBuilding);
            map.put("pk_stage", pkStage);
            map.put("pk_floor", pkFloor);
        }
        if (!questionId.equals("")) {
            map.put("questionThreeLevel", questionId + "");
            mPresenter.getQuestionSupplier(map);
        }
    }

    /**
     * Fills the form from a question detail, then requests the part, category, description and
     * supplier lists for the loaded selection.
     */
    @Override
    public void onGetQuestionDetailSuccess(GetProblemDetailBean bean) {
        dialog.dismiss();
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                roomPositionName = bean.getData().getRoomPosition();
                roomPositionId = bean.getData().getPkRoomPartId();
                positionName = bean.getData().getPartName();
                positionIdTwo = bean.getData().getPartId() + "";
                // The description must contain "-", because str[1] is read without a length check.
                String[] str = bean.getData().getQuestionDes().split("-");
                questionDesc = str[0];
                questionId = bean.getData().getCategoryId() + "";
                issuessDesc = str[1];
                focusTime = bean.getData().getFocusTime();
                supplierName = bean.getData().getSupplierName();
                supplierId = bean.getData().getResponsibleSupplierId();
                manager = bean.getData().getResponsibilityReorganizerName();
                managerId = bean.getData().getResponsibilityReorganizerId();
                mTvHouse.setText(roomPositionName);
                mTvPart.setText(positionName);
                mTvIssues.setText(questionDesc);
                tvIssuesDes.setText(issuessDesc);
                mTvDes.setText(bean.getData().getDescription());
                mTvTimeLimit.setText(focusTime);
                mTvUnits.setText(supplierName);
                mTvName.setText(manager);
                if (bean.getData().getRecordings() != null && bean.getData().getRecordings().size() > 0) {
                    for (int i = 0; i < bean.getData().getRecordings().size(); i++) {
                        // Server recordings keep their attachment id, and the bar's path is the
                        // recording URL from getBigImageUrl.
                        voiceIdList.add(bean.getData().getRecordings().get(i).getAttachmentId() + "");
                        showVoiceBar(bean.getData().getRecordings().get(i).getBigImageUrl(), 1, bean.getData().getRecordings().get(i).getAttachmentId() + "");
                    }
                }
                if (bean.getData().getImages() != null && bean.getData().getImages().size() > 0) {
                    for (int i = 0; i < bean.getData().getImages().size(); i++) {
                        image.add(bean.getData().getImages().get(i).getBigImageUrl());
                        imageList.add(bean.getData().getImages().get(i).getAttachmentId() + "");
                    }
                    PhotoList.remove(PhotoList.size() - 1);
                    for (int i = 0; i < image.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", image.get(i));
                        map.put("status", "0");
                        PhotoList.add(map);
                    }
                    if (PhotoList.size() < MaxSelect) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", "");
                        map.put("status", "1");
                        PhotoList.add(map);
                        chooseNum = PhotoList.size() - 1;
                    } else {
                        chooseNum = PhotoList.size();
                    }
                    /**
                     * 图片选择器
                     */
                    AndroidImagePicker.getInstance().setChooseNum(chooseNum);
                    AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - chooseNum);
                    mPhotoAdapter.notifyDataSetChanged();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("questionOneLevel", roomPositionId);
                map.put("batchId", batchId);
                mPresenter.getQuestionTwoLevel(map, null);
                //三级列表强制刷新
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map2.put("questionOneLevel", roomPositionId);
                map2.put("questionTwoLevel", positionIdTwo);
                map2.put("roomId", roomId);
                mPresenter.getQuestionThreeLevel(map2);
                //四级列表强制刷新
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map3.put("batch_id", batchId);
                map3.put("questionThreeLevel", questionId + "");
                mPresenter.getQuestionFourLevel(map3);
                //根据三级拿供应商
                HashMap<String, String> map4 = new HashMap<>();
                map4.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map4.put("pkRoom", roomId);
                map4.put("batch_id", batchId);
                // The pk values come from the last onTaskInfoSuccessData and are null if it has
                // not run.
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    map4.put("pk_group", pkGroup);
                    map4.put("pk_apartment", pkApartment);
                    map4.put("pk_project", pkProject);
                    map4.put("pk_building", pkBuilding);
                    map4.put("pk_stage", pkStage);
                    map4.put("pk_floor", pkFloor);
                }
                map4.put("questionThreeLevel", questionId + "");
                // Shows the loading dialog again for the supplier request; the supplier callbacks
                // or onError dismiss it.
                dialog.show();
                mPresenter.getQuestionSupplier(map4);
            }
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    /**
     * Resets the form below a level: 1 after a room change, 2 after a part change, 3 after a
     * category change, 4 after a continued commit. Levels 1 to 3 clear only texts and name lists,
     * so supplierId, managerId and similar fields keep their values until the next pick, while
     * validation reads the texts.
     */
    public void clearList(int i) {
        switch (i) {
            case 1:
                partList.clear();
                issuesList.clear();
                issuesDesList.clear();
                nameList.clear();
                mTvPart.setText("");
                mTvIssues.setText("");
                mTvUnits.setText("");
                mTvName.setText("");
                tvIssuesDes.setText("");
                mTvTimeLimit.setText("");
                break;
            case 2:
                issuesList.clear();
                issuesDesList.clear();
                nameList.clear();
                mTvIssues.setText("");
                mTvUnits.setText("");
                mTvName.setText("");
                tvIssuesDes.setText("");
                mTvTimeLimit.setText("");
                break;
            case 3:
                issuesDesList.clear();
                nameList.clear();
                mTvName.setText("");
                mTvTimeLimit.setText("");
                tvIssuesDes.setText("");
                mTvUnits.setText("");
                break;
            // Keeps the room, part and category texts and ids, so the next issue starts in the
            // same place; clears all media, the description, the supplier and the time limit.
            case 4:
                voiceList.clear();
                voiceIdList.clear();
                imageList.clear();
                PhotoList.clear();
                offLineRecordList.clear();
                offLinePhotoList.clear();
                mTvUnits.setText("");
                mTvName.setText("");
                tvIssuesDes.setText("");
                mTvTimeLimit.setText("");
                manager = "";
                managerId = "";
                supplierId = "";
                supplierName = "";
                issuessDesc = "";
                focusTime = "";
                // Restores the single add placeholder, the empty-grid state the rest of the code
                // expects.
                Map<String, String> map = new HashMap<>();
                map.put("url", "");
                map.put("status", "1");
                PhotoList.add(map);
                pathList.clear();
                image.clear();
                mTvDes.setText("");
                uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
                if (llRecordList != null) {
                    llRecordList.removeAllViews();
                }
                if (mGridView != null) {
                    // Resets the picker count to 0 and reassigns the adapter so the grid redraws
                    // from the new list.
                    AndroidImagePicker.getInstance().setChooseNum(PhotoList.size() - 1);
                    mGridView.setAdapter(mPhotoAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Grid callbacks from the adapter: delete a photo, add photos, or open the viewer.
     */
    UploadPhotoAdapter.Action action = new UploadPhotoAdapter.Action() {

        @Override
        public void setDeleteAction(int position) {
            Map<String, String> map = PhotoList.get(PhotoList.size() - 1);
            // A full grid (8 photos, no placeholder) stays at 8 entries because a placeholder is
            // appended after the removal; otherwise the entry is simply removed. For example,
            // deleting at 2 from 8 photos leaves 7 photos plus the add cell, and deleting at 1
            // from 5 photos plus the add cell leaves 4 plus the add cell.
            if (PhotoList.size() == MaxSelect && !map.get("status").equalsIgnoreCase("1")) {
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    if (offLinePhotoList.size() > 0) {
                        offLinePhotoList.remove(position);
                    }
                } else {
                    // Server ids sit at the front of imageList in grid order, so a position below
                    // its size is a server photo whose id is dropped.
                    if (position < imageList.size()) {
                        imageList.remove(position);
                    }
                }
                PhotoList.remove(position);
                Map<String, String> map1 = new HashMap<>();
                map1.put("url", "");
                map1.put("status", "1");
                PhotoList.add(map1);
            } else {
                PhotoList.remove(position);
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    if (offLinePhotoList.size() > 0) {
                        offLinePhotoList.remove(position);
                    }
                } else {
                    if (position < imageList.size()) {
                        imageList.remove(position);
                    }
                }
            }
            /**
             * 图片选择器
             */
            AndroidImagePicker.getInstance().setChooseNum(PhotoList.size() - 1);
            // Because the placeholder is now last, size - 1 is the photo count; the selection
            // limit is the picker's maximum minus that count.
            AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - PhotoList.size() + 1);
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void setChoosePhotoAction() {
            uploadPhotoUtil.getPhototPermission(CheckNewIssuesActivity.this, choosePhoto);
        }

        @Override
        public void setCheckPhotoAction(int position) {
            String[] urlArray = null;
            // The array leaves out the trailing placeholder, so 3 photos plus the add cell give 3
            // slots. The status check below also keeps the placeholder's index out of the array.
            if (PhotoList.get(PhotoList.size() - 1).get("status").equalsIgnoreCase("1")) {
                urlArray = new String[PhotoList.size() - 1];
            } else {
                urlArray = new String[PhotoList.size()];
            }
            if (urlArray.length > 0) {
                for (int i = 0; i < PhotoList.size(); ++i) {
                    if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                        urlArray[i] = PhotoList.get(i).get("url");
                    }
                }
            }
            Intent intent = new Intent(CheckNewIssuesActivity.this, CheckPhotoActivity.class);
            intent.putExtra("url", urlArray);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    /**
     * Picker result: replaces the placeholder with the picked photos, re-adds it while under
     * MaxSelect, and updates the picker's counts. A null or empty result changes nothing.
     */
    UploadPhotoUtil.ChoosePhoto choosePhoto = () -> mInstance.pickMulti(CheckNewIssuesActivity.this, true, imageItems -> {
        if (imageItems != null && imageItems.size() > 0) {
            PhotoList.remove(PhotoList.size() - 1);
            for (int i = 0; i < imageItems.size(); ++i) {
                Map<String, String> map = new HashMap<>();
                map.put("url", imageItems.get(i).path);
                map.put("status", "0");
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    // Offline, the same paths are kept for addQuestionByOffline.
                    offLinePhotoList.add(imageItems.get(i).path);
                }
                PhotoList.add(map);
            }
            int count = 0;
            // For example, 2 photos plus the add cell and 3 picked: removal leaves 2, adding makes
            // 5, the placeholder makes 6, and count is 5.
            if (PhotoList.size() < MaxSelect) {
                Map<String, String> map1 = new HashMap<>();
                map1.put("url", "");
                map1.put("status", "1");
                PhotoList.add(map1);
                //图片选择器
                count = PhotoList.size() - 1;
            } else {
                //图片选择器
                count = PhotoList.size();
            }

            AndroidImagePicker.getInstance().setChooseNum(count);
            AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - count);
            //通知底层改变了数据
            mPhotoAdapter.notifyDataSetChanged();
        }
    });

    /**
     * Pauses voice playback while the screen is hidden; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    /**
     * Unregisters the EventBus subscribers, then releases the voice dialog, the player, the
     * presenter and the picker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        voiceDialog.Destroy();
        MediaManager.release();
        mPresenter.onStop();
        mInstance.onDestroy();
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Splits the grid's photo entries by url: those containing "storage" are local files and go to
     * pathList, and the rest are server URLs and go to image. Both lists are rebuilt from scratch,
     * and the placeholder (status "1") is skipped.
     */
    public void isSrcList(List<Map<String, String>> partList) {
        pathList.clear();
        image.clear();
        for (int i = 0; i < partList.size(); i++) {
            if (partList.get(i).get("status").equals("0")) {
                if (partList.get(i).get("url").contains("storage")) {
                    pathList.add(partList.get(i).get("url"));
                } else {
                    image.add(partList.get(i).get("url"));
                }
            }
        }
    }

    /**
     * Room picked: clears everything below the room and stores the choice; offline, it also asks
     * for task info with this map.
     */
    @Subscribe
    public void onAllHouseDataAct(QuestionOneLevelBean.DataBean  bean) {
        clearList(1);
        mTvHouse.setText(bean.getPositionTypeName());
        roomPositionName = bean.getPositionTypeName();
        roomPositionId = bean.getPositionTypeId();
        HashMap<String, String> oneLevelmap = new HashMap<>();
        oneLevelmap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        oneLevelmap.put("questionOneLevel", roomPositionId);
        oneLevelmap.put("pkRoom", roomId);
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mPresenter.getTaskInfo(oneLevelmap);
        }
    }

    /**
     * Part picked: clears the category and everything below it, then stores the part.
     */
    @Subscribe
    public void onTwo(QuestionTwoLevelBean.DataBean.PositionBean partBean) {
        clearList(2);
        //部分名
        positionName = partBean.getPositionName();
        //部分id
        positionIdTwo = partBean.getPositionId();
        mTvPart.setText(positionName);
    }

    @Subscribe
    public void onThree(QuestionThreeLevelBean.DataBean bean) {
        clearList(3);
        questionDesc = bean.getTypeName();
        mTvIssues.setText(questionDesc);
        // threeLevelId feeds the description picker and the supplier request; questionId is the
        // same value as text, used by the submit forms.
        threeLevelId = bean.getQuestionId();
        questionId = threeLevelId + "";
    }

    @Subscribe
    public void onFour(QuestionFourLevelBean.DataBean bean) {
        issuessDesc = bean.getQuestionDes();
        tvIssuesDes.setText(issuessDesc);
        // The chosen description carries a default time limit. Setting the field also runs its
        // watcher, which keeps values 0 to 999 and turns any other value into "".
        focusTime = bean.getFocusTime() + "";
        mTvTimeLimit.setText(focusTime);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("pkRoom", roomId);
        map.put("batch_id", batchId);
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            map.put("pk_group", pkGroup);
            map.put("pk_apartment", pkApartment);
            map.put("pk_project", pkProject);
            map.put("pk_building", pkBuilding);
            map.put("pk_stage", pkStage);
            map.put("pk_floor", pkFloor);
        }
        map.put("questionThreeLevel", threeLevelId + "");
        dialog.show();
        // Suppliers for this category refill the wheel through getSupplierBean or onSupplierData.
        mPresenter.getQuestionSupplier(map);
    }

    /**
     * Supplier chosen on the full-list screen; it sets both the supplier and the person at once.
     */
    @Subscribe
    public void onAllSupplier(SupplierAndPersonBean.SupplierNameAndIdBean bean) {
        mTvName.setText(bean.getUserName());
        supplierId = bean.getSuplierId() + "";
        managerId = bean.getUserId();
        supplierName = bean.getSupplierName();
        mTvUnits.setText(supplierName);
        manager = bean.getUserName();
    }

    /**
     * Confirmation before commit (type 1) or save (type 2). Inside this method, dialog is the
     * confirmation dialog, which shadows the loading-dialog field.
     */
    private void showCommonDialog(String tip, int type) {
        final CommonDialog dialog = new CommonDialog(CheckNewIssuesActivity.this);
        dialog.setLeftButton("取消", (dialogInterface, i) -> {
            dialog.dismiss();
        });
        dialog.setRightButton("确定", (dialogInterface, i) -> {
            dialog.dismiss();
            switch (type) {
                case 1:
                    commitIssues();
                    break;
                case 2:
                    saveIssues();
                    break;
            }
        });
        dialog.setTitle("温馨提示");
        dialog.setTips(tip);
        dialog.show();
    }
}
