/*
 * Shows a room's handover form, loads the owner's name and phone through
 * DeliverOwnerInfoPresenter, and sends the filled-in form back through the same presenter. initNet
 * asks for the owner info, and the success or cache callback fills the name, a masked phone, and
 * the cscName and cstPhone fields that every payload reuses. Dialog choices in OnDate set
 * deliverStatus and signFlag and show or hide sections, while the rating bars, reject chips,
 * signature screen and photo grid fill the other fields. On commit, picked photos are compressed
 * and uploaded first; uploadFilesSuccess then joins the returned ids and URLs and calls
 * commitDeliveryInfo, which builds one of three payloads and saves it.
 */
package com.renlenor.checkhouse.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.UploadPhotoAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.DeliverOwnerInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.DeliverOwnerInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.ImageUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.UploadPhotoUtil;
import com.renlenor.checkhouse.view.BottomDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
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

/**
 * Acts as the presenter's view, as the listener for all four rating bars, and as the receiver of
 * every BottomDialog choice through OnDate, which tells the dialogs apart by the view id each was
 * built with.
 */
public class RoomDeliveryActivity extends BaseActivity implements DeliverOwnerInfoView, RatingBar.OnRatingBarChangeListener, BottomDialog.OnDateListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_delivery_state)
    TextView tvDeliveryState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.iv_signat)
    ImageView ivSignat;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ly_line)
    LinearLayout lyLine;


    /**
     * The value 1 is also the literal request code that isGrantExternalRW passes for the storage
     * permission request.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.llReject)
    LinearLayout llReject;
    @BindView(R.id.tv_reject_1)
    TextView tvReject1;
    @BindView(R.id.tv_reject_2)
    TextView tvReject2;
    @BindView(R.id.tv_reject_3)
    TextView tvReject3;
    @BindView(R.id.tv_reject_4)
    TextView tvReject4;
    @BindView(R.id.rb_quality)
    RatingBar rbQuality;
    @BindView(R.id.rb_pay_degree)
    RatingBar rbPayDegree;
    @BindView(R.id.rb_design)
    RatingBar rbDesign;
    @BindView(R.id.rb_receive)
    RatingBar rbReceive;
    @BindView(R.id.llHBXX)
    LinearLayout llHbxx;
    @BindView(R.id.ll_dushu)
    LinearLayout llDushu;
    @BindView(R.id.deliveryInfo)
    LinearLayout deliveryInfo;
    @BindView(R.id.flSign)
    FrameLayout flSign;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.ly_input)
    LinearLayout frInput;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.edt_ammdter)
    EditText edtAmmdter;
    @BindView(R.id.edt_water)
    EditText edtWater;
    @BindView(R.id.edt_gas)
    EditText edtGas;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.gv)
    GridView gv;
    private VoiceDialog voiceDialog;
    private String roomId;
    private BottomDialog mDeliveryDialog;
    private BottomDialog mHasKeyDiglog;
    private BottomDialog mSingDiglog;
    /**
     * Both start empty and are set by the signature screen's result or by onUploadSignFileSuccess;
     * signFileId goes into every payload, while signFileUrl is sent only when signFlag is 1.
     */
    private String signFileUrl = "";
    private String signFileId = "";
    private LoadingDialog dialog;
    private String path;
    /**
     * 交付状态
     */
    private String deliverStatus = "1";
    /**
     * Labels offered by the delivery state dialog. OnDate matches the chosen label text against
     * its switch cases to set deliverStatus, so the strings here and the cases there must stay
     * identical.
     */
    private List<String> deliveryState = new ArrayList<>();
    /**
     * Labels for the sign dialog; OnDate matches them by text in the same way to set signFlag to
     * 1, 0 or 2.
     */
    private List<String> signState = new ArrayList<>();
    /**
     * Choices for the key dialog; OnDate stores the number it receives alongside the label in
     * hasKey, which is later sent as keyNum.
     */
    private String hasKeyStr[] = {"否", "是"};
    private DeliverOwnerInfoPresenter mPresenter = new DeliverOwnerInfoPresenter(this);
    /**
     * Each rating stays null until its bar reports a change, and the signed payload refuses to
     * send while any of the four is null.
     */
    private String satisfaction;
    private String sequality;
    private String spdesign;
    private String sformdeliver;
    /**
     * Starts at 1 to match signState.get(0), the label shown on load; OnDate sets it to 0, 1 or 2
     * afterwards.
     */
    private String signFlag = "1";
    /**
     * Read from the launching intent; it decides whether the first delivery label is offered and
     * whether deliverStatus starts at 1 or 2.
     */
    private boolean hasIssues;

    //图片选择

    private UploadPhotoAdapter mPhotoAdapter;
    private AndroidImagePicker mInstance;
    private UploadPhotoUtil uploadPhotoUtil;

    /**
     * Photo limit for the grid. With 1, picking a photo fills the list and the add placeholder is
     * dropped until that photo is deleted again.
     */
    private int MaxSelect = 1;

    /**
     * Each entry has a url and a status: 0 is a local picked photo still to upload, and 1 is the
     * add-button placeholder kept at the end of the list.
     */
    private List<Map<String, String>> PhotoList = new ArrayList<>(); //照片集合
    /**
     * Ids and URLs returned by uploads, appended index by index in step with each other and kept
     * across uploads; imageBuffer and photosBuffer hold them comma-joined.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> photosUrl = new ArrayList<>();
    /**
     * Stays null until an upload returns data, and commitDeliveryInfo uses that null to choose
     * where the photo fields come from.
     */
    private StringBuffer imageBuffer;
    private StringBuffer photosBuffer;
    private String cscName;
    private String cstPhone;
    /**
     * Directory of the signature image returned by the signature screen. The signed payload
     * requires it, and both save callbacks delete the image file inside it.
     */
    private String mPath;
    private String batchId;
    /**
     * Number from the key dialog, 0 until a choice is made; it is sent as keyNum in every payload
     * except the not-received one.
     */
    private int hasKey = 0;
    /**
     * Toggled by the four reject chips. Only the not-received payload sends them, and there chip 2
     * feeds socketNot while chip 3 feeds designFlaw.
     */
    private boolean isReject1 = false;
    private boolean isReject2 = false;
    private boolean isReject3 = false;
    private boolean isReject4 = false;
    private String isSubmit;

    /**
     * Rejects a whole inserted chunk when any character in it matches the pattern. Returning an
     * empty string drops the insert and returning null keeps the text as typed, so a pasted string
     * with one match is dropped entirely, not just the matching character.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; every view access in this
        // class relies on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initVariable() {
        dialog = getLoadingDialog(this);

        // roomId and batchId come from the launching intent and go into the owner-info request and
        // into every saved payload.
        roomId = getIntent().getStringExtra("roomId");
        batchId = getIntent().getStringExtra("batchId");
        hasIssues = getIntent().getBooleanExtra(Constant.HAS_ISSUES, false);
        // With issues, the first delivery label is left out, so the first entry shown by
        // initViewAndListener is the second label and deliverStatus starts at 2 to match it.
        if (!hasIssues) {
            deliveryState.add("顺利签收");
            deliverStatus = "1";
        } else {
            deliverStatus = "2";
        }
        // These two labels are always offered, so deliveryState holds three entries without issues
        // and two with issues.
        deliveryState.add("先签收后整改");
        deliveryState.add("未收楼");

        signState.add("业主已签字");
        signState.add("业主未签字");
        signState.add("业主线下签字");

        //图片
        uploadPhotoUtil = new UploadPhotoUtil();
        // This picker instance is the one choosePhoto opens; the adapter callbacks adjust the
        // shared instance returned by getInstance().
        mInstance = AndroidImagePicker.getInstance(true);
    }

    @Override
    protected void initViewAndListener() {
        tvTitle.setText("交付信息");
        // Shows the first label of each list, which matches the starting deliverStatus and
        // signFlag.
        tvDeliveryState.setText(deliveryState.get(0));
        tvSign.setText(signState.get(0));
        // The presenter is created and then given this view, so its callbacks land in the methods
        // below.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        rbDesign.setOnRatingBarChangeListener(this);
        rbReceive.setOnRatingBarChangeListener(this);
        rbQuality.setOnRatingBarChangeListener(this);
        rbPayDegree.setOnRatingBarChangeListener(this);
        imgCamera.setVisibility(View.VISIBLE);
        imgRecord.setVisibility(View.GONE);
        voiceDialog = new VoiceDialog(this, imgVoice, edtInput);
        edtInput.setHint("备注");
        // On API 23 and up this shows the storage permission prompt when write access is missing.
        isGrantExternalRW(this);

        // The util prepares PhotoList before the adapter wraps the same list object, so later
        // edits to PhotoList followed by notifyDataSetChanged refresh the grid.
        uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
        mPhotoAdapter = new UploadPhotoAdapter(this, PhotoList, action);
        gv.setAdapter(mPhotoAdapter);
        // Only the remark field gets the emoji filter.
        edtInput.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    protected void initNet() {
        // The loading dialog is dismissed by onDeliverOwnerInfoSuccess, onDeliverOwnerInfoError or
        // getInfoAche.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        // An empty token string is sent when none is stored.
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("roomId", roomId);
        map.put("batchId", batchId);
        mPresenter.getDeliverOwnerInfo(map);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick({R.id.img_camera,R.id.iv_signat, R.id.iv_back, R.id.tv_delivery_state, R.id.tv_commit, R.id.tv_key, R.id.tv_sign, R.id.tv_reject_1, R.id.tv_reject_2, R.id.tv_reject_3, R.id.tv_reject_4, R.id.ll_hbxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delivery_state:
                // The view id passed as the third argument comes back as tpye in OnDate, which
                // uses it to tell which dialog answered.
                mDeliveryDialog = new BottomDialog(this, deliveryState, R.id.tv_delivery_state);
                mDeliveryDialog.show();
                break;
            case R.id.tv_key:
                // Built with the key view's id, so OnDate routes the choice to the hasKey branch.
                mHasKeyDiglog = new BottomDialog(this, Arrays.asList(hasKeyStr), R.id.tv_key);
                mHasKeyDiglog.show();
                break;
            case R.id.tv_reject_1:
                // Each chip flips its flag and mirrors it in the view's selected state.
                isReject1 = !isReject1;
                tvReject1.setSelected(isReject1);
                break;
            case R.id.tv_reject_2:
                isReject2 = !isReject2;
                tvReject2.setSelected(isReject2);
                break;
            case R.id.tv_reject_3:
                isReject3 = !isReject3;
                tvReject3.setSelected(isReject3);
                break;
            case R.id.tv_reject_4:
                isReject4 = !isReject4;
                tvReject4.setSelected(isReject4);
                break;
            case R.id.ll_hbxx:
                // Expands or collapses the meter readings section and turns the arrow to 180 or 0
                // degrees over 500 ms.
                if (llDushu.getVisibility() == View.GONE) {
                    llDushu.setVisibility(View.VISIBLE);
                    ivJt.animate().setDuration(500).rotation(180).start();
                } else {
                    llDushu.setVisibility(View.GONE);
                    ivJt.animate().setDuration(500).rotation(0).start();
                }
                ivJt.clearAnimation();
                break;
            case R.id.iv_signat:
                // Opens the signature screen with request code 1000; onActivityResult accepts only
                // a reply that also carries result code 1000.
                Intent intent = new Intent(this, AutographActivity.class);
                intent.putExtra("roomId", roomId);
                startActivityForResult(intent, 1000);

                break;
            case R.id.tv_sign:
                mSingDiglog = new BottomDialog(this, signState, R.id.tv_sign);
                mSingDiglog.show();
                break;
            case R.id.tv_commit:
                // Both modes below end in commitDeliveryInfo, either directly when nothing is
                // uploaded or from uploadFilesSuccess after the photos are stored.
                if (deliverStatus == null) {
                    T.showShort("交付状态不能为空");
                    return;
                }
                //判断在线和离线
                if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                    //离线模式：有网时先上传图片，没网直接提交
                    if (NetWorkUtils.isNetworkConnected(RoomDeliveryActivity.this)) {
                        // Offline with a connection, any entry in PhotoList starts an upload, even
                        // when only the placeholder is present; in that case the part map holds
                        // just token and fileFormat.
                        if (PhotoList.size() > 0) {
                            HashMap<String, RequestBody> fileMap = new HashMap<>();
                            fileMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                            fileMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                            for (int i = 0; i < PhotoList.size(); i++) {
                                // Only status 0 entries are local photos; the placeholder has
                                // status 1 and is skipped.
                                if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                                    String filePath = PhotoList.get(i).get("url");
                                    File f = new File(filePath);
                                    String path = f.getParent();
                                    String name = f.getName();
                                    // Compresses toward a 200 KB target (200 * 1024 = 204800
                                    // bytes) into a new file beside the source, named with the
                                    // current millis, an underscore and the original name, such as
                                    // <millis>_a.jpg.
                                    String s = ImageUtil.compressByQuality(filePath, 200 * 1024L, path + File.separator + System.currentTimeMillis() + "_" + name);
                                    File file = new File(s);
                                    // The key puts a filename into the part header: Retrofit
                                    // writes name="files";filename="x.jpg", so the server sees a
                                    // file part named files.
                                    fileMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                                }
                            }
                            // The dialog is dismissed by uploadFilesSuccess or uploadFilesError;
                            // only success goes on to commitDeliveryInfo, so a failed upload saves
                            // nothing.
                            dialog.show();
                            //有图片上传图片
                            mPresenter.uploadFiles(fileMap, Constant.IMAGE);
                        } else {
                            commitDeliveryInfo();
                        }
                    } else {
                        // Offline without a connection nothing is uploaded, and commitDeliveryInfo
                        // falls back to the first local path as photosUrl.
                        commitDeliveryInfo();
                    }
                } else {
                    //在线模式
                    if (PhotoList.size() > 0 && !TextUtils.isEmpty(PhotoList.get(0).get("url"))) {
                        // Online, the upload starts only when the first entry has a non-empty url,
                        // so a list holding only the placeholder goes straight to
                        // commitDeliveryInfo.
                        Logger.i("Kalo", "图片地址：" + PhotoList.get(0).get("url"));
                        //有图片先上传图片
                        Map<String, RequestBody> fileMap = new HashMap<>();
                        fileMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                        fileMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                        for (int i = 0; i < PhotoList.size(); i++) {
                            // Same filtering, compression and part naming as the offline branch.
                            if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                                String filePath = PhotoList.get(i).get("url");
                                File f = new File(filePath);
                                String path = f.getParent();
                                String name = f.getName();
                                String s = ImageUtil.compressByQuality(filePath, 200 * 1024L, path + File.separator + System.currentTimeMillis() + "_" + name);
                                File file = new File(s);
                                fileMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                            }
                        }
                        dialog.show();
                        mPresenter.uploadFiles(fileMap, Constant.IMAGE);
                    } else {
                        Logger.i("Kalo", "在线模式下，没有图片");

                        commitDeliveryInfo();
                    }

                }

                break;
            // Same call as the grid's add placeholder, handing choosePhoto to UploadPhotoUtil's
            // permission check.
            case R.id.img_camera:
                //判断权限
                uploadPhotoUtil.getPhototPermission(this, choosePhoto);

                break;
            default:
                break;
        }
    }

    private void setRequestParams() {
        Map<String, String> partsMap = new HashMap<>();
        partsMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        partsMap.put("roomId", roomId);
        partsMap.put("cscName", cscName);
        partsMap.put("cstPhone", cstPhone);
        partsMap.put("memterBase", "");
        partsMap.put("gasBase", "");
        partsMap.put("waterBase", "");
        partsMap.put("signFileUrl", "");
        partsMap.put("fileAttachmentId", signFileId);
        partsMap.put("keyNum", "");
        partsMap.put("deliverStatus", deliverStatus);
        partsMap.put("sequality", "");
        partsMap.put("spdesign", "");
        partsMap.put("sformdeliver", "");
        partsMap.put("satisfaction", "");
        partsMap.put("qualityDefects", "");
        partsMap.put("designFlaw", "");
        partsMap.put("socketNot", "");
        partsMap.put("other", "");
        partsMap.put("remark", edtInput.getText().toString());
        partsMap.put("batchId", batchId);
        partsMap.put("isSubmit", "0");
        partsMap.put("photos", "");
        partsMap.put("signFlag", "");


    }


    /**
     * Builds one of three payloads and sends it through saveRoomDeliver: not received (status 3)
     * first, whatever signFlag is; then owner signed (signFlag 1), which is validated and is the
     * only one marked isSubmit 1; otherwise unsigned or signed offline, with zeroed ratings. All
     * three take photos from the joined upload buffers when set, else the first PhotoList url as
     * photosUrl with empty photos.
     */
    private void commitDeliveryInfo() {
        // Status 3 is checked before signFlag, so a sign choice made earlier no longer applies
        // once the room is marked not received.
        if (deliverStatus.equals("3")) {
            //未收楼
            HashMap<String, String> partsMap = new HashMap<>();
            partsMap.put("batchId", batchId);
            partsMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            partsMap.put("roomId", roomId);
            partsMap.put("cscName", cscName);
            partsMap.put("cstPhone", cstPhone);
            partsMap.put("memterBase", "");
            partsMap.put("waterBase", "");
            partsMap.put("gasBase", "");
            partsMap.put("signFileUrl", "");
            partsMap.put("fileAttachmentId", signFileId);
            partsMap.put("keyNum", "");
            partsMap.put("deliverStatus", deliverStatus);
            // Ratings are zero here and signFlag is forced to 0; meters, signature URL and keyNum
            // are sent empty, and only this payload carries the reject chips.
            partsMap.put("sequality", "0");
            partsMap.put("spdesign", "0");
            partsMap.put("isSubmit", "0");
            partsMap.put("sformdeliver", "0");
            partsMap.put("satisfaction", "0");
            partsMap.put("qualityDefects", isReject1 ? "1" : "0");
            partsMap.put("designFlaw", isReject3 ? "1" : "0");
            partsMap.put("socketNot", isReject2 ? "1" : "0");
            partsMap.put("other", isReject4 ? "1" : "0");
            partsMap.put("remark", edtInput.getText().toString());
            partsMap.put("signFlag", "0");
            // imageBuffer is set only by a successful upload with data; without it the first
            // entry's url goes out as photosUrl, which is a local path or the placeholder's empty
            // string.
            if (imageBuffer != null) {
                //选取了图片
                partsMap.put("photos", imageBuffer.toString());
                partsMap.put("photosUrl", photosBuffer.toString());
            } else {
                if (PhotoList != null && PhotoList.size() > 0) {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", PhotoList.get(0).get("url"));
                } else {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", "");
                }
            }
            dialog.show();
            mPresenter.saveRoomDeliver(partsMap);

        } else if (signFlag.equals("1")) {
            //评分不能为空
            if (sequality == null || spdesign == null || sformdeliver == null || satisfaction == null) {
                // A rating is null only until its bar first reports a change; a reported 0 becomes
                // "0" and passes this check.
                T.showShort("评分不能为空");
                return;

            }
            // mPath is set only by the signature screen's result, so a drawn signature is required
            // in this branch.
            if (mPath == null || mPath.equals("")) {
                T.showShort("签名图片不能为空");
                return;
            }
            HashMap<String, String> partsMap = new HashMap<>();
            partsMap.put("batchId", batchId);
            partsMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            partsMap.put("roomId", roomId);
            partsMap.put("cscName", cscName);
            partsMap.put("cstPhone", cstPhone);
            partsMap.put("memterBase", edtAmmdter.getText().toString());
            partsMap.put("waterBase", edtWater.getText().toString());
            partsMap.put("gasBase", edtGas.getText().toString());
            // Only this branch sends the signature URL, the real ratings and isSubmit 1.
            partsMap.put("signFileUrl", signFileUrl);
            partsMap.put("fileAttachmentId", signFileId);
            // keyNum is the number stored from the key dialog, 0 until a choice is made.
            partsMap.put("keyNum", "" + hasKey);
            partsMap.put("isSubmit", "1");
            partsMap.put("deliverStatus", deliverStatus);
            partsMap.put("sequality", sequality);
            partsMap.put("spdesign", spdesign);
            partsMap.put("sformdeliver", sformdeliver);
            partsMap.put("satisfaction", satisfaction);
            partsMap.put("qualityDefects", isReject1 ? "1" : "0");
            partsMap.put("designFlaw", isReject3 ? "1" : "0");
            partsMap.put("socketNot", isReject2 ? "1" : "0");
            partsMap.put("other", isReject4 ? "1" : "0");
            partsMap.put("remark", edtInput.getText().toString());
            partsMap.put("signFlag", signFlag);
            if (imageBuffer != null) {
                partsMap.put("photos", imageBuffer.toString());
                partsMap.put("photosUrl", photosBuffer.toString());
            } else {
                if (PhotoList != null && PhotoList.size() > 0) {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", PhotoList.get(0).get("url"));
                } else {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", "");
                }
            }
            dialog.show();
            mPresenter.saveRoomDeliver(partsMap);

        } else {
            // Reached for signFlag 0 or 2 with status 1 or 2: meter readings and keyNum are kept,
            // ratings are zero, the reject keys sent are all 0 and designFlaw is not sent.
            HashMap<String, String> partsMap = new HashMap<>();
            partsMap.put("batchId", batchId);
            partsMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            partsMap.put("roomId", roomId);
            partsMap.put("cscName", cscName);
            partsMap.put("cstPhone", cstPhone);
            partsMap.put("memterBase", edtAmmdter.getText().toString());
            partsMap.put("waterBase", edtWater.getText().toString());
            partsMap.put("gasBase", edtGas.getText().toString());
            partsMap.put("signFileUrl", "");
            partsMap.put("fileAttachmentId", signFileId);
            partsMap.put("keyNum", "" + hasKey);
            partsMap.put("isSubmit", "0");
            partsMap.put("deliverStatus", deliverStatus);
            partsMap.put("sequality", "0");
            partsMap.put("spdesign", "0");
            partsMap.put("sformdeliver", "0");
            partsMap.put("satisfaction", "0");
            partsMap.put("qualityDefects", "0");
            partsMap.put("socketNot", "0");
            partsMap.put("other", "0");
            partsMap.put("remark", edtInput.getText().toString());
            partsMap.put("signFlag", signFlag);
            if (imageBuffer != null) {
                partsMap.put("photos", imageBuffer.toString());
                partsMap.put("photosUrl", photosBuffer.toString());
            } else {
                if (PhotoList != null && PhotoList.size() > 0) {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", PhotoList.get(0).get("url"));
                } else {
                    partsMap.put("photos", "");
                    partsMap.put("photosUrl", "");
                }
            }
            dialog.show();
            mPresenter.saveRoomDeliver(partsMap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000; any other reply, including a cancelled signature screen, leaves
        // the previous signature fields in place.
        if (resultCode == 1000 && requestCode == 1000) {
            signFileUrl = data.getStringExtra("signFileUrl");
            mPath = data.getStringExtra("mPath");
            signFileId = data.getStringExtra("signFileId");

            // The file name userId-roomId-signtture.png is built the same way in both save
            // callbacks, which delete it after the save.
            File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
            // Both caches are skipped because the same path is reused for each new signature, so a
            // cached copy would show the old drawing.
            Glide.with(RoomDeliveryActivity.this).load(file).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivSignat);

        }
    }

    @Override
    public void onDeliverOwnerInfoSuccess(DeliverOwnerInfoBean bean) {
        Logger.e(TAG, "onDeliverOwnerInfoSuccess: " + new Gson().toJson(bean));
        dialog.dismiss();
        // On NET_SUCCEED with room data, the owner name and raw phone are kept in cscName and
        // cstPhone for the payload, while only a masked copy is shown.
        if (bean.getCode().equals(Constant.NET_SUCCEED)) {
            if (bean.getRoomName() != null) {
                tvName.setText(bean.getRoomName().getRoomName());
                tvOwner.setText(bean.getRoomName().getRoomOwner());
                if (bean.getRoomName().getPhoneNum() != null && !"".equals(bean.getRoomName().getPhoneNum())) {
                    // Numbers are split on ';' and at most the first two are masked, keeping three
                    // leading digits and everything from index 7 on: 12345678901 becomes
                    // 123****8901.
                    String str[] = bean.getRoomName().getPhoneNum().split(";");
                    String num = "";
                    if (str.length > 1) {
                        num = str[0].substring(0, 3) + "****" + str[0].substring(7) + ";" + str[1].substring(0, 3) + "****" + str[1].substring(7);
                    } else {
                        num = str[0].substring(0, 3) + "****" + str[0].substring(7);
                    }
                    tvPhone.setText(num);
                } else {
                    tvPhone.setText("");
                }

                cscName = bean.getRoomName().getRoomOwner();
                cstPhone = bean.getRoomName().getPhoneNum();
            }
        } else if (bean.getCode().equals("1003") || bean.getCode().equals("1001")) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(RoomDeliveryActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort("获取交付信息失败!");
        }
    }

    @Override
    public void onDeliverOwnerInfoError(String errorMsg) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");
    }

    /**
     * Fills the same fields as the success path from a room bean passed in directly, with the same
     * masking; the phone text is left as it was when there is no number.
     */
    @Override
    public void getInfoAche(DeliverOwnerInfoBean.RoomNameBean bean) {
        dialog.dismiss();
        tvName.setText(bean.getRoomName());
        tvOwner.setText(bean.getRoomOwner());
        cscName = bean.getRoomOwner();
        cstPhone = bean.getPhoneNum();
        if (bean.getPhoneNum() != null && !"".equals(bean.getPhoneNum())) {
            String str[] = bean.getPhoneNum().split(";");
            String num = "";
            if (str.length > 1) {
                num = str[0].substring(0, 3) + "****" + str[0].substring(7) + ";" + str[1].substring(0, 3) + "****" + str[1].substring(7);
            } else {
                num = str[0].substring(0, 3) + "****" + str[0].substring(7);
            }
            tvPhone.setText(num);
        }
    }

    @Override
    public void onUploadSignFileSuccess(UploadFilesBean bean) {
        dialog.dismiss();
        // This bean's code is compared as the number 1000, unlike the string codes elsewhere; the
        // first returned file becomes the signature URL and id.
        if (bean.getCode() == 1000) {
            T.showShort("上传图片成功");
            signFileUrl = bean.getData().get(0).getFileUrl();
            signFileId = bean.getData().get(0).getFileId();
        } else {
            T.showShort(bean.getMessage());
        }

    }

    @Override
    public void onUploadSignFileError(String errorMsg) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");

    }

    @Override
    public void saveRoomDeliverSuccess(AssignTaskBean bean) {
        dialog.dismiss();
        // The signature image is deleted before the code is checked, so it is gone whether the
        // save succeeded or the server refused it.
        final File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");  //签名图片路径
        file.delete();
        if (bean.getCode().equals(Constant.NET_SUCCEED)) {
            T.showShort("保存成功");

            // Records IsUpdate and a per-room flag keyed by the roomId string, both true, in
            // shared preferences before closing.
            SharedPreferencesUtil.putBoolean("IsUpdate", true);
            SharedPreferencesUtil.putBoolean(roomId, true);
            finish();
        } else {
            // The raw code is shown first; only 1003 then clears the token and returns to login,
            // unlike the owner-info callback, which also accepts 1001.
            T.showShort(bean.getCode());
            if (bean.getCode().equals("1003")) {
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(RoomDeliveryActivity.this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            } else {
                T.showShort("保存交付信息失败!");
            }
        }
    }

    @Override
    public void saveRoomDeliverError(String errorMsg) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");
        // The signature file is removed on a network failure too, so a retry needs a new signature
        // file at that path.
        final File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");  //签名图片路径
        file.delete();

    }


    @Override
    public void offlineAche(String message) {
        dialog.dismiss();
        T.showShort(message);
        // The screen closes only when the message equals the exact success text; any other message
        // is just shown.
        if (message.equals("保存成功")) {
            finish();
        }
    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean fileId, int fileTpye) {
        dialog.dismiss();
        Logger.e(TAG, "uploadFilesSuccess: " + new Gson().toJson(fileId));
        // Uploaded local photos (status 0) are removed from PhotoList, leaving the placeholder if
        // one is present.
        if (fileTpye == Constant.IMAGE) {
            //图片
            //移除已上传的本地图片
            Iterator<Map<String, String>> iterator = PhotoList.iterator();
            while (iterator.hasNext()) {
                Map<String, String> next = iterator.next();
                if (next.get("status").equals("0")) {
                    iterator.remove();
                }
            }
            // New ids and URLs are appended to the lists, so ids from an earlier upload on this
            // screen stay in the join.
            if (fileId.getData() != null && fileId.getData().size() > 0) {
                imageBuffer = new StringBuffer();
                photosBuffer = new StringBuffer();
                for (int i = 0; i < fileId.getData().size(); i++) {
                    //保存刚上传的图片的id
                    imageList.add(fileId.getData().get(i).getFileId());
                    photosUrl.add(fileId.getData().get(i).getFileUrl());
                }
            }
            // The buffers are cleared and rebuilt from the full lists each time: ids [a, b] become
            // "a,b" with no trailing comma.
            if (imageBuffer != null) {
                imageBuffer.setLength(0);
                photosBuffer.setLength(0);
            }
            for (int j = 0; j < imageList.size(); j++) {
                if (j == imageList.size() - 1) {
                    //如果为最后一个，则后面不加","
                    imageBuffer.append(imageList.get(j));
                    photosBuffer.append(photosUrl.get(j));
                } else {
                    imageBuffer.append(imageList.get(j) + ",");
                    photosBuffer.append(photosUrl.get(j) + ",");
                }
            }
            // Saving follows only after a successful image upload, so the payload sees the freshly
            // joined buffers.
            commitDeliveryInfo();
        }
    }

    @Override
    public void uploadFilesError(String errorMsg) {
        dialog.dismiss();
        T.showShort("上传图片失败，请检查网络状态");
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Each bar feeds the request field that RoomDeliveryRecordActivity shows on the same bar.
        // The cast truncates, so 3.5 stars becomes "3".
        switch (ratingBar.getId()) {
            case R.id.rb_receive:
                sformdeliver = (int) rating + "";
                break;
            case R.id.rb_design:
                spdesign = (int) rating + "";
                break;
            case R.id.rb_quality:
                sequality = (int) rating + "";
                break;
            case R.id.rb_pay_degree:
                satisfaction = (int) rating + "";
                break;
        }

    }

    @Override
    public void OnDate(String date, int tpye, int hasKey) {
        // tpye is the view id given when the dialog was built, so each branch handles one dialog.
        if (tpye == tvDeliveryState.getId()) {
            tvDeliveryState.setText(date);
            // Switches on the label text: the first two labels show the owner details, signature
            // and meter sections, and the third hides them and shows the reject chips.
            // deliverStatus becomes 1, 2 or 3 in that order.
            switch (date) {
                case "顺利签收":
                    deliverStatus = "1";
                    deliveryInfo.setVisibility(View.VISIBLE);
                    llReject.setVisibility(View.GONE);
                    flSign.setVisibility(View.VISIBLE);
                    llHbxx.setVisibility(View.VISIBLE);
                    break;
                case "先签收后整改":
                    deliveryInfo.setVisibility(View.VISIBLE);
                    llReject.setVisibility(View.GONE);
                    deliverStatus = "2";
                    flSign.setVisibility(View.VISIBLE);
                    llHbxx.setVisibility(View.VISIBLE);
                    break;
                case "未收楼":
                    deliverStatus = "3";
                    deliveryInfo.setVisibility(View.GONE);
                    llReject.setVisibility(View.VISIBLE);
                    flSign.setVisibility(View.GONE);
                    llHbxx.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
        } else if (tpye == tvKey.getId()) {
            // hasKey arrives as a separate argument from the label and is sent later as keyNum.
            this.hasKey = hasKey;
            tvKey.setText(date);
        } else if (tpye == tvSign.getId()) {
            tvSign.setText(date);
            // Signed shows the owner details section and sets signFlag 1; unsigned and signed
            // offline hide it and set 0 and 2. The offline case falls into default, which only
            // breaks.
            switch (date) {
                case "业主未签字":
                    deliveryInfo.setVisibility(View.GONE);
                    signFlag = "0";
                    break;
                case "业主已签字":
                    deliveryInfo.setVisibility(View.VISIBLE);
                    signFlag = "1";
                    break;
                case "业主线下签字":
                    deliveryInfo.setVisibility(View.GONE);
                    signFlag = "2";
                default:
                    break;
            }
        }
    }

    @Override
    public void OnAllSupplier() {

    }

    UploadPhotoAdapter.Action action = new UploadPhotoAdapter.Action() {
        @Override
        public void setDeleteAction(int position) {
            // When the list is full of real photos (size equals MaxSelect and the last entry is
            // not the placeholder), the photo is removed and a placeholder appended so the add
            // button returns; with MaxSelect 1, [photo] becomes [placeholder]. Otherwise the entry
            // is just removed.
            Map<String, String> iMap = PhotoList.get(PhotoList.size() - 1);
            if (PhotoList.size() == MaxSelect && !iMap.get("status").equalsIgnoreCase("1")) {
                PhotoList.remove(position);
                /*
                最后一张图片不为添加，直接删除，并新增加号图片
                 */
                Map<String, String> addMap = new HashMap<>();
                addMap.put("url", "");
                addMap.put("status", "1");
                PhotoList.add(addMap);
            } else {
                PhotoList.remove(position);
            }
            // The uploaded id at the same index is dropped too, when there are any.
            if (imageList != null && imageList.size() > 0) {
                imageList.remove(position);
            }
            // The picker's counts exclude one trailing placeholder: chooseNum is size - 1, and the
            // limit is the max minus that count, so [placeholder] gives chooseNum 0 and a limit
            // equal to getMaxSelect().
            AndroidImagePicker.getInstance().setChooseNum(PhotoList.size() - 1);
            AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - PhotoList.size() + 1);
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void setChoosePhotoAction() {
            //判断权限
            uploadPhotoUtil.getPhototPermission(RoomDeliveryActivity.this, choosePhoto);
        }

        @Override
        public void setCheckPhotoAction(int position) {
            // The viewer array has room only for real photos: a trailing placeholder shortens it
            // by one, so [p1, p2, placeholder] gives a length 2 array holding p1 and p2 at their
            // grid positions.
            String url[] = null;
            Map<String, String> iMap = PhotoList.get(PhotoList.size() - 1);
            if (iMap.get("status").equalsIgnoreCase("1")) {
                url = new String[PhotoList.size() - 1];
            } else {
                url = new String[PhotoList.size()];
            }
            if (url.length > 0) {
                for (int i = 0; i < PhotoList.size(); i++) {
                    Map<String, String> iiMap = PhotoList.get(i);
                    if (iiMap.get("status").equalsIgnoreCase("0")) {
                        url[i] = PhotoList.get(i).get("url");
                    }
                }

            }

            // Passes the URL array together with the tapped grid position.
            Intent intent = new Intent(RoomDeliveryActivity.this, CheckPhotoActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };
    UploadPhotoUtil.ChoosePhoto choosePhoto = new UploadPhotoUtil.ChoosePhoto() {
        @Override
        public void action() {
            // Picked items are appended as status 0 entries after the placeholder is dropped, then
            // a new placeholder is added only while fewer than MaxSelect entries exist.
            mInstance.pickMulti(RoomDeliveryActivity.this, true, new AndroidImagePicker.OnImagesSelectedListener() {
                @Override
                public void onImagesSelected(List<ImageItem> list) {
                    if (list != null && list.size() > 0) {
                        // Removes the last entry only if it is the placeholder. The add button is
                        // shown only while a slot is free.
                        if (!PhotoList.isEmpty() && "1".equals(PhotoList.get(PhotoList.size() - 1).get("status"))) {
                            PhotoList.remove(PhotoList.size() - 1);  //删除加号图片
                        }
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, String> iMap = new HashMap<>();
                            iMap.put("url", list.get(i).path);
                            iMap.put("status", "0");
                            PhotoList.add(iMap);
                        }
                        // num counts real photos only: with MaxSelect 1 and one pick, size is 1,
                        // no placeholder is added and num is 1, so the picker limit becomes its
                        // max minus 1.
                        int num = PhotoList.size();
                        if (PhotoList.size() < MaxSelect) {
                            //添加增加按钮
                            Map<String, String> addMap = new HashMap<>();
                            addMap.put("url", "");
                            addMap.put("status", "1");
                            PhotoList.add(addMap);
                            num = PhotoList.size() - 1;
                        }

                        AndroidImagePicker.getInstance().setChooseNum(num);
                        AndroidImagePicker.getInstance().setSelectLimit(AndroidImagePicker.getInstance().getMaxSelect() - num);
                        mPhotoAdapter.notifyDataSetChanged();

                    }
                }
            });
        }
    };

    /**
     * On API 23 and up, asks for read and write storage with request code 1 when write is not yet
     * granted and returns false; below 23, or once write is granted, it returns true without
     * prompting.
     */
    public static boolean isGrantExternalRW(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the voice dialog created in initViewAndListener.
        voiceDialog.Destroy();
    }

    @Override
    public int getContentId() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_room_delivery;
    }
}
