/*
 * Loads one room's delivery record, shows it, and saves the user's edits back through
 * DeliveryInfoPresenter. The record holds the owner, a masked phone, meter bases, the key, the
 * status, four ratings, the signature and a photo. initVariable reads batchId and roomId from the
 * intent, initViewAndListener attaches the presenter and prepares the photo adapter, and initNet
 * requests the record. The presenter answers in onSuccess or offlineAche, which fill the views and
 * rebuild PhotoList. On submit, onClick checks the ratings and signature, then uploads a new local
 * photo first when online, or calls commit directly. uploadFilesSuccess calls commit in turn, and
 * the save result arrives in saveRoomDeliverSuccess, saveRoomDeliverError or offlineAcheDelivery.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.renlenor.checkhouse.adapter.UploadPhotoNewAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.UploadSignFileBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.DeliveryInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.DeliveryRecordInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.PhotoShowUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.UploadPhotoUtil;
import com.renlenor.checkhouse.view.BottomDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.VoiceDialog;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoomDeliveryRecordActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, DeliveryRecordInfoView, BottomDialog.OnDateListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ammdter)
    TextView tvAmmdter;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_gas)
    TextView tvGas;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_signat)
    ImageView ivSignat;
    @BindView(R.id.rb_quality)
    RatingBar rbQuality;
    @BindView(R.id.rb_design)
    RatingBar rbDesign;
    @BindView(R.id.rb_receive)
    RatingBar rbReceive;
    @BindView(R.id.rb_pay_degree)
    RatingBar rbPayDegree;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.ly_line)
    LinearLayout lyLine;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_memo)
    LinearLayout llMemo;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_satisfied)
    LinearLayout llSatisfied;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Shown before each presenter request and dismissed in every result callback, so each request
     * path needs a matching callback to close it.
     */
    private LoadingDialog dialog;
    private DeliveryInfoPresenter mPresenter = new DeliveryInfoPresenter(this);
    /**
     * Formats meter bases with exactly two decimals: 12.5 becomes "12.50" and 0.0 becomes "0.00";
     * the formatted strings are also what commit sends back.
     */
    private NumberFormat numberFormat;
    //批次id
    private String batchId;
    //房间id
    private String roomId;

    private PhotoShowUtil mPhotoShowUtil = new PhotoShowUtil();
    private BottomDialog mSingDiglog;
    /**
     * Filled in initViewAndListener with the three sign-state labels offered by the BottomDialog;
     * OnDate matches these exact texts to set signFlag.
     */
    private List<String> signState = new ArrayList<>();
    /**
     * Set only from the AutographActivity result, and sent by commit only when signFlag is "1".
     */
    private String signFileUrl;
    private String signFileId = "";
    /**
     * The four rating fields hold ratings as strings; server values arrive through String.valueOf,
     * while bar changes store whole numbers, and onClick turns "0.0" into "0".
     */
    private String spdesign;
    private String sequality;
    private String sformdeliver;
    private String satisfaction;
    /**
     * Photo id from the server record, reused by commit when no new photo was uploaded in this
     * session.
     */
    private String photoId;
    private String custName;
    /**
     * Holds the masked phone built in onSuccess or offlineAche; commit sends this masked text as
     * cstPhone.
     */
    String phone = "";
    private String ammdter;
    private String water;
    private String gas;
    private String key;
    /**
     * 0 is shown as "否" and any other count as "是"; commit sends the raw number.
     */
    private int keyNum;
    private int deliverStatus;
    private String description;
    /**
     * "0", "1" or "2" for the three sign states chosen in OnDate; "1" means signed and makes a
     * signature image mandatory on submit.
     */
    private String signFlag;
    private AndroidImagePicker mInstance;
    /**
     * Caps the photo grid; with a value of 1 the grid holds either one photo or one add tile.
     */
    private int MaxSelect = 1;
    /**
     * Backs the photo grid. Each entry maps "url" and "status": status "0" is a real photo, and
     * status "1" with an empty url is the trailing add tile. The adapter, uploadPhotoUtil and the
     * picker callbacks all mutate this same list.
     */
    private List<Map<String, String>> PhotoList = new ArrayList<>();
    /**
     * imageList and photosUrl are parallel lists of file ids and file urls returned by uploads,
     * joined into imageBuffer and photosBuffer for commit.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> photosUrl = new ArrayList<>();
    /**
     * Stays null until an upload returns data; commit uses its presence to choose between uploaded
     * ids and the server's photoId.
     */
    private StringBuffer imageBuffer;
    private StringBuffer photosBuffer;
    /**
     * Folder of the signature image returned by AutographActivity; the file inside is named
     * userId-roomId-signtture.png and is deleted after every save attempt.
     */
    private String mPath;
    private VoiceDialog voiceDialog;
    private UploadPhotoUtil uploadPhotoUtil;
    private UploadPhotoNewAdapter mPhotoAdapter;

    /**
     * Rejects the whole inserted chunk when any character falls in the listed surrogate-pair or
     * symbol ranges. Returning "" drops the input, while null keeps it unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            Matcher emoji_matcher = emoji.matcher(src);
            if (emoji_matcher.find()) {
                T.show("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    UploadPhotoNewAdapter.Action action = new UploadPhotoNewAdapter.Action() {
        @Override
        public void setDeleteAction(int position) {
            // When the list is full (size equals MaxSelect) and its last entry is a real photo,
            // the removed photo is replaced by an add tile so the user can pick again. With
            // MaxSelect 1, deleting from [photo] leaves [add tile].
            Map<String, String> map = PhotoList.get(PhotoList.size() - 1);
            if (PhotoList.size() == MaxSelect && !map.get("status").equalsIgnoreCase("1")) {
                PhotoList.remove(position);
                Map<String, String> addmap = new HashMap<>();
                addmap.put("url", "");
                addmap.put("status", "1");
                PhotoList.add(addmap);
            } else {
                PhotoList.remove(position);
            }
            // imageList is kept aligned by position with PhotoList, so the same index is dropped
            // from both.
            if (imageList != null && imageList.size() > 0) {
                imageList.remove(position);

            }
            // The picker is told how many real photos remain (size minus the add tile) and how
            // many it may still select: getMaxSelect() - size + 1, which for a max of 1 and a list
            // of [add tile] gives 1.
            int chooosePosition = PhotoList.size() - 1;
            AndroidImagePicker.getInstance().setChooseNum(chooosePosition);
            int remainNum = AndroidImagePicker.getInstance().getMaxSelect() - PhotoList.size() + 1;
            AndroidImagePicker.getInstance().setSelectLimit(remainNum);
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void setChoosePhotoAction() {
            uploadPhotoUtil.getPhototPermission(RoomDeliveryRecordActivity.this, choosePhoto);
        }

        @Override
        public void setCheckPhotoAction(int position) {
            String[] checkUrls;
            // The url array excludes a trailing add tile. Only status "0" slots are filled, and
            // because the add tile is always last, indexes line up with the grid positions passed
            // to CheckPhotoActivity.
            Map<String, String> map = PhotoList.get(PhotoList.size() - 1);
            if (map.get("status").equalsIgnoreCase("1")) {
                checkUrls = new String[PhotoList.size() - 1];
            } else {
                checkUrls = new String[PhotoList.size()];
            }
            if (checkUrls.length > 0) {
                for (int i = 0; i < PhotoList.size(); i++) {
                    if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                        checkUrls[i] = PhotoList.get(i).get("url");
                    }
                }
            }
            Intent intent = new Intent(RoomDeliveryRecordActivity.this, CheckPhotoActivity.class);
            intent.putExtra("url", checkUrls);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    /**
     * Runs after uploadPhotoUtil has handled the photo permission, then opens the multi-picker.
     */
    UploadPhotoUtil.ChoosePhoto choosePhoto = new UploadPhotoUtil.ChoosePhoto() {
        @Override
        public void action() {
            mInstance.pickMulti(RoomDeliveryRecordActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    if (items != null && items.size() > 0) {
                        // The trailing add tile is removed before the picked photos are appended,
                        // then re-added only while the list is still below MaxSelect. In both
                        // branches chooosePosition ends up as the count of real photos.
                        if (!PhotoList.isEmpty() && "1".equals(PhotoList.get(PhotoList.size() - 1).get("status"))) {
                            PhotoList.remove(PhotoList.size() - 1);
                        }
                        for (int j = 0; j < items.size(); j++) {
                            Map<String, String> map = new HashMap<>();
                            map.put("url", items.get(j).path);
                            map.put("status", "0");
                            PhotoList.add(map);
                        }
                        int chooosePosition;
                        if (PhotoList.size() < MaxSelect) {
                            Map<String, String> map = new HashMap<>();
                            map.put("url", "");
                            map.put("status", "1");
                            PhotoList.add(map);
                            chooosePosition = PhotoList.size() - 1;
                        } else {
                            chooosePosition = PhotoList.size();
                        }
                        AndroidImagePicker.getInstance().setChooseNum(chooosePosition);
                        // Example: with MaxSelect 1 and one picked photo, the list is [photo], no
                        // add tile is added, chooosePosition is 1 and the remaining limit is
                        // getMaxSelect() - 1.
                        int remainNum = AndroidImagePicker.getInstance().getMaxSelect() - chooosePosition;
                        AndroidImagePicker.getInstance().setSelectLimit(remainNum);
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    @Override
    public void initVariable() {
        // Reads the two ids that initNet and commit send with every request; both come from the
        // launching intent.
        dialog = getLoadingDialog(this);
        numberFormat = new DecimalFormat("#0.00");
        batchId = getIntent().getStringExtra("batchId");
        roomId = getIntent().getStringExtra("roomId");
        uploadPhotoUtil = new UploadPhotoUtil();
        mInstance = AndroidImagePicker.getInstance(true);
    }

    @Override
    protected void initViewAndListener() {
        tvTitle.setText("交付记录");

        // The presenter is created and attached here, and the four rating bars report into
        // onRatingChanged, which keeps the rating strings in step with the bars.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        rbDesign.setOnRatingBarChangeListener(this);
        rbReceive.setOnRatingBarChangeListener(this);
        rbQuality.setOnRatingBarChangeListener(this);
        rbPayDegree.setOnRatingBarChangeListener(this);

        imgVoice.setVisibility(View.VISIBLE);
        imgCamera.setVisibility(View.VISIBLE);
        imgRecord.setVisibility(View.GONE);

        // The order of these labels is the order shown in the BottomDialog, and the texts must
        // match the cases in OnDate.
        signState.add("业主已签字");
        signState.add("业主未签字");
        signState.add("业主线下签字");

        voiceDialog = new VoiceDialog(RoomDeliveryRecordActivity.this, imgVoice, etInput);
        // uploadPhotoUtil and the adapter share PhotoList itself, so later edits to the list show
        // in the grid after notifyDataSetChanged. The grid gets an adapter only in onSuccess or
        // offlineAche, so it stays empty until the record loads.
        uploadPhotoUtil.initView(this, MaxSelect, PhotoList);
        mPhotoAdapter = new UploadPhotoNewAdapter(this, PhotoList, action, true);
        etInput.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    protected void initNet() {
        // Sends token, batchId and roomId; the answer comes back in onSuccess, offlineAche or
        // onError.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("batchId", batchId);
        map.put("roomId", roomId);
        mPresenter.getDeliverInfo(map);
    }

    @Override
    public void onSuccess(DeliveryRecordInfoBean serverUpdate) {
        Logger.i("zard交付记录", new Gson().toJson(serverUpdate));
        dialog.dismiss();
        // Any other code only closes the loading dialog and leaves the views unfilled.
        if (serverUpdate.getCode().equals(Constant.NET_SUCCEED)) {
            tvName.setText(serverUpdate.getDeliverInfo().getRoomName());
            custName = serverUpdate.getDeliverInfo().getCustName();
            description = serverUpdate.getDeliverInfo().getDescription();
            tvOwner.setText(custName);
            // Masks each number by keeping its first three characters and everything from index 7
            // on. "12345678901" becomes "123****8901". Only the first two ";"-separated numbers
            // are kept, and each needs at least seven characters.
            if (serverUpdate.getDeliverInfo().getCustPhone() != null && !"".equals(serverUpdate.getDeliverInfo().getCustPhone())) {
                String[] strings = serverUpdate.getDeliverInfo().getCustPhone().split(";");
                if (strings.length > 1) {
                    phone = strings[0].substring(0, 3) + "****" + strings[0].substring(7, strings[0].length()) + ";" + strings[1].substring(0, 3) + "****" + strings[1].substring(7, strings[1].length());
                } else {
                    phone = strings[0].substring(0, 3) + "****" + strings[0].substring(7, strings[0].length());
                }
                tvPhone.setText(phone);
            } else {
                tvPhone.setText("");
            }
            ammdter = numberFormat.format(serverUpdate.getDeliverInfo().getMemterBase());
            tvAmmdter.setText(ammdter);
            water = numberFormat.format(serverUpdate.getDeliverInfo().getWaterBase());
            tvWater.setText(water);
            gas = numberFormat.format(serverUpdate.getDeliverInfo().getGasBase());
            tvGas.setText(gas);
            keyNum = serverUpdate.getDeliverInfo().getKeyNum();
            key = keyNum == 0 ? "否" : "是";
            tvKey.setText(key);
            tvDate.setText(serverUpdate.getDeliverInfo().getDeliverDate() + "");
            photoId = serverUpdate.getDeliverInfo().getPhotos();
            spdesign = String.valueOf(serverUpdate.getDeliverInfo().getSpdesign());
            rbDesign.setRating(serverUpdate.getDeliverInfo().getSpdesign());
            sequality = String.valueOf(serverUpdate.getDeliverInfo().getSequality());
            rbQuality.setRating(serverUpdate.getDeliverInfo().getSequality());
            sformdeliver = String.valueOf(serverUpdate.getDeliverInfo().getSformdeliver());
            rbReceive.setRating(serverUpdate.getDeliverInfo().getSformdeliver());
            satisfaction = String.valueOf(serverUpdate.getDeliverInfo().getSatisfaction());
            rbPayDegree.setRating(serverUpdate.getDeliverInfo().getSatisfaction());
            if (serverUpdate.getDeliverInfo().getSignUrl() != null) {
                mPhotoShowUtil.showPhoto(this, serverUpdate.getDeliverInfo().getSignUrl(), ivSignat);
            }
            deliverStatus = serverUpdate.getDeliverInfo().getDeliverStatus();
            // Status 1 and 2 have their own labels; every other value is shown as not handed over
            // and hides the info block.
            if (deliverStatus == 1) {
                tvState.setText("顺利签收");
            } else if (deliverStatus == 2) {
                tvState.setText("先签收后整改");
            } else {
                tvState.setText("未收楼");
                llInfo.setVisibility(View.GONE);
            }
            signFlag = serverUpdate.getDeliverInfo().getSignFlag();
            // Unsigned ("0") and offline-signed ("2") records stay editable, with the rating and
            // signature sections hidden and the remark put in etInput. Any other flag makes the
            // record read-only: the remark goes to etDes and the submit button is hidden.
            if (signFlag.equals("0")) {
                //未签字
                tvSize.setText("业主未签字");
                llSatisfied.setVisibility(View.GONE);
                llSign.setVisibility(View.GONE);
                tvCommit.setVisibility(View.VISIBLE);
                etInput.setText(serverUpdate.getDeliverInfo().getDescription());
            } else if (signFlag.equals("2")) {
                tvSize.setText("业主线下签字");
                llSatisfied.setVisibility(View.GONE);
                llSign.setVisibility(View.GONE);
                tvCommit.setVisibility(View.VISIBLE);
                etInput.setText(serverUpdate.getDeliverInfo().getDescription());
            } else {
                tvSize.setText("业主已签字");
                tvCommit.setVisibility(View.GONE);
                tvSize.setClickable(false);
                ivSignat.setClickable(false);
                etDes.setClickable(false);
                etDes.setFocusable(false);
                etDes.setText(description);
                llMemo.setVisibility(View.VISIBLE);
                llInput.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
            }
            // For an unsigned record the list is replaced only when the server has a photo url,
            // and the adapter is built with true. Every other flag always gets exactly one entry
            // with the server url, and an adapter built with false.
            if (signFlag.equals("0")) {

                if (serverUpdate.getDeliverInfo().getPhotoUrl() != null && !"".equals(serverUpdate.getDeliverInfo().getPhotoUrl())) {
                    PhotoList.clear();
                    Map<String, String> map = new HashMap<>();
                    map.put("url", serverUpdate.getDeliverInfo().getPhotoUrl());
                    map.put("status", "0");
                    PhotoList.add(map);
                    mPhotoAdapter = new UploadPhotoNewAdapter(this, PhotoList, action, true);
                }
            } else {
                PhotoList.clear();
                Map<String, String> map = new HashMap<>();
                map.put("url", serverUpdate.getDeliverInfo().getPhotoUrl());
                map.put("status", "0");
                PhotoList.add(map);
                mPhotoAdapter = new UploadPhotoNewAdapter(this, PhotoList, action, false);
            }
            gv.setAdapter(mPhotoAdapter);
        }
    }

    @Override
    public void onError(String msg) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");
    }

    @Override
    public void offlineAche(DeliveryRecordInfoBean.DeliverInfoBean deliverInfo) {

        Logger.i(TAG, "offlineAche: " + new Gson().toJson(deliverInfo));

        dialog.dismiss();
        if (deliverInfo != null) {
            tvName.setText(deliverInfo.getRoomName());
            custName = deliverInfo.getCustName();
            description = deliverInfo.getDescription();
            tvOwner.setText(custName);
            if (deliverInfo.getCustPhone() != null && !"".equals(deliverInfo.getCustPhone())) {
                String[] strings = deliverInfo.getCustPhone().split(";");
                if (strings.length > 1) {
                    phone = strings[0].substring(0, 3) + "****" + strings[0].substring(7, strings[0].length()) + ";" + strings[1].substring(0, 3) + "****" + strings[1].substring(7, strings[1].length());
                } else {
                    phone = strings[0].substring(0, 3) + "****" + strings[0].substring(7, strings[0].length());
                }
                tvPhone.setText(phone);
            } else {
                tvPhone.setText("");
            }
            ammdter = numberFormat.format(deliverInfo.getMemterBase());
            tvAmmdter.setText(ammdter);
            water = numberFormat.format(deliverInfo.getWaterBase());
            tvWater.setText(water);
            gas = numberFormat.format(deliverInfo.getGasBase());
            tvGas.setText(gas);
            keyNum = deliverInfo.getKeyNum();
            key = keyNum == 0 ? "否" : "是";
            tvKey.setText(key);
            tvDate.setText(deliverInfo.getDeliverDate() + "");
            spdesign = String.valueOf(deliverInfo.getSpdesign());
            rbDesign.setRating(deliverInfo.getSpdesign());
            sequality = String.valueOf(deliverInfo.getSequality());
            rbQuality.setRating(deliverInfo.getSequality());
            sformdeliver = String.valueOf(deliverInfo.getSformdeliver());
            rbReceive.setRating(deliverInfo.getSformdeliver());
            satisfaction = String.valueOf(deliverInfo.getSatisfaction());
            rbPayDegree.setRating(deliverInfo.getSatisfaction());
            if (deliverInfo.getSignUrl() != null) {
                mPhotoShowUtil.showPhoto(this, deliverInfo.getSignUrl(), ivSignat);
            }
            deliverStatus = deliverInfo.getDeliverStatus();
            if (deliverStatus == 1) {
                tvState.setText("顺利签收");
            } else if (deliverStatus == 2) {
                tvState.setText("先签收后整改");
            } else {
                tvState.setText("未收楼");
                llInfo.setVisibility(View.GONE);
            }
            signFlag = deliverInfo.getSignFlag();

            // A null flag skips the view changes here. Below, it falls into the branch that always
            // builds one photo entry.
            if (null != signFlag) {
                if (signFlag.equals("0")) {
                    //未签字
                    tvSize.setText("业主未签字");
                    llSatisfied.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);
                    etInput.setText(description);
                } else if (signFlag.equals("2")) {
                    tvSize.setText("业主线下签字");
                    llSatisfied.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);
                    etInput.setText(description);
                } else {
                    tvSize.setText("业主已签字");
                    tvCommit.setVisibility(View.GONE);
                    tvSize.setClickable(false);
                    ivSignat.setClickable(false);
                    etDes.setClickable(false);
                    etDes.setFocusable(false);
                    etDes.setText(description);
                    llMemo.setVisibility(View.VISIBLE);
                    llInput.setVisibility(View.GONE);
                    // Hiding tvEdit also disables the signature tap, since onClick returns early
                    // for iv_signat while tvEdit is GONE.
                    tvEdit.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                }
            }


            if ("0".equals(signFlag)) {

                if (deliverInfo.getPhotoUrl() != null && !"".equals(deliverInfo.getPhotoUrl())) {
                    PhotoList.clear();
                    Map<String, String> map = new HashMap<>();
                    map.put("url", deliverInfo.getPhotoUrl());
                    map.put("status", "0");
                    PhotoList.add(map);
                    mPhotoAdapter = new UploadPhotoNewAdapter(this, PhotoList, action, true);
                }
            } else {
                PhotoList.clear();
                Map<String, String> map = new HashMap<>();
                map.put("url", deliverInfo.getPhotoUrl());
                map.put("status", "0");
                PhotoList.add(map);
                mPhotoAdapter = new UploadPhotoNewAdapter(this, PhotoList, action, false);
            }
            gv.setAdapter(mPhotoAdapter);
        }
    }

    @Override
    public void saveRoomDeliverSuccess(AssignTaskBean savaDeliver) {
        dialog.dismiss();
        // The local signature image is deleted whatever the server answered. If mPath is null,
        // java.io.File resolves the name on its own.
        File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
        file.delete();
        // On success, "IsUpdate" and a flag keyed by roomId are stored as true before the screen
        // closes.
        if (savaDeliver.getCode().equals(Constant.NET_SUCCEED)) {
            T.showShort("保存成功");
            SharedPreferencesUtil.putBoolean("IsUpdate", true);
            SharedPreferencesUtil.putBoolean(roomId, true);
            finish();
        } else {
            T.showShort(savaDeliver.getCode());
            // Code "1003" clears the stored token, opens LoginActivity and finishes every activity
            // through AppManager; any other failure keeps the screen open.
            if (savaDeliver.getCode().equals("1003")) {
                SharedPreferencesUtil.putString("userToken", "");
                ActivityUtil.go2Activity(RoomDeliveryRecordActivity.this, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            } else {
                T.showShort("保存交付信息失败!");
            }
        }
    }

    @Override
    public void saveRoomDeliverError(String msg) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试..." + msg);
        File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
        file.delete();
    }

    @Override
    public void offlineAcheDelivery(String msg) {
        dialog.dismiss();
        T.showShort(msg);
        if (msg.equals("保存成功")) {
            finish();
        }
    }

    /**
     * The signature upload callbacks do nothing here, because the signature url comes from the
     * AutographActivity result in onActivityResult.
     */
    @Override
    public void onUploadSignFileSuccess(UploadSignFileBean signFileBean) {
    }

    @Override
    public void onUploadSignFileError(String msg) {
    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean uploadBean, int uplodType) {
        dialog.dismiss();
        if (uplodType == Constant.IMAGE) {
            Iterator<Map<String, String>> iterator = PhotoList.iterator();
            while (iterator.hasNext()) {
                Map<String, String> map = iterator.next();
                if (map.get("status").equals("0")) {
                    iterator.remove();
                }
            }
            // New ids and urls are appended to imageList and photosUrl, and the buffers are then
            // rebuilt as comma-joined strings: ids a and b give "a,b". commit reads these buffers
            // right after.
            if (uploadBean.getData() != null && uploadBean.getData().size() > 0) {
                imageBuffer = new StringBuffer();
                photosBuffer = new StringBuffer();
                for (int i = 0; i < uploadBean.getData().size(); i++) {
                    imageList.add(uploadBean.getData().get(i).getFileId());
                    photosUrl.add(uploadBean.getData().get(i).getFileUrl());
                }
            }
            // The buffers exist only if some upload returned data, so they are cleared before
            // being refilled from the whole lists.
            if (imageBuffer != null) {
                imageBuffer.setLength(0);
                photosBuffer.setLength(0);
            }
            for (int i = 0; i < imageList.size(); i++) {
                if (i == imageList.size() - 1) {
                    imageBuffer.append(imageList.get(i));
                    photosBuffer.append(photosUrl.get(i));
                } else {
                    imageBuffer.append(imageList.get(i) + ",");
                    photosBuffer.append(photosUrl.get(i) + ",");
                }
            }
            commit();
        }
    }

    @Override
    public void uploadFilesError(String msg) {
        dialog.dismiss();
        T.showShort("上传图片失败，请检查网络状态");
    }

    /**
     * The trailing comma inside the id list is legal Java array syntax.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_sign, R.id.iv_signat,
            R.id.img_camera,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign:
                mSingDiglog = new BottomDialog(this, signState, R.id.tv_sign);
                mSingDiglog.show();
                break;
            case R.id.iv_signat:
                // Signing is allowed only while tvEdit is visible; offlineAche hides it for
                // records that are already signed.
                if (tvEdit.getVisibility() == View.GONE) {
                    return;
                }
                Intent intent = new Intent(this, AutographActivity.class);
                intent.putExtra("roomId", roomId);
                // Request code 1000 must match the check in onActivityResult, which also expects
                // result code 1000.
                startActivityForResult(intent, 1000);

                break;
            case R.id.tv_commit:
                // Any missing rating blocks the submit. A server value such as "0.0" is sent as
                // "0", while non-zero server values keep their decimal text.
                if (sequality == null || spdesign == null || sformdeliver == null || satisfaction == null) {
                    T.showShort("评分不能为空");
                    return;
                } else {
                    if (sequality.equals("0.0")) {
                        sequality = "0";
                    }
                    if (spdesign.equals("0.0")) {
                        spdesign = "0";
                    }
                    if (sformdeliver.equals("0.0")) {
                        sformdeliver = "0";
                    }
                    if (satisfaction.equals("0.0")) {
                        satisfaction = "0";
                    }
                }
                // When signed, a signature must have been drawn this session, because mPath is
                // only set by the AutographActivity result.
                if ("1".equals(signFlag)) {
                    if (mPath == null || mPath.equals("")) {
                        T.showShort("签名图片不能为空");
                        return;
                    }
                }
                if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {

                    if (NetWorkUtils.isNetworkConnected(this)) {
                        // Uploads first only when online mode is on, a network is connected, and
                        // the first entry has a non-empty url that does not start with "image".
                        // Offline mode, no network or no new photo all go straight to commit.
                        if (PhotoList.size() > 0 && !TextUtils.isEmpty(PhotoList.get(0).get("url")) && !PhotoList.get(0).get("url").startsWith("image")) {
                            HashMap<String, RequestBody> mFiles = new HashMap<String, RequestBody>();
                            RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", ""));
                            RequestBody fileFormat = RequestBody.create(MediaType.parse("text/plain"), ".jpg");
                            mFiles.put("token", tokenBody);
                            mFiles.put("fileFormat", fileFormat);
                            for (int i = 0; i < PhotoList.size(); i++) {
                                if (PhotoList.get(i).get("status").equalsIgnoreCase("0")) {
                                    File file = new File(PhotoList.get(i).get("url"));
                                    Logger.i("Zard", file.getAbsolutePath());
                                    // 用文件的格式封装成RequstBody
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                                    // 封装到Map<String,RequestBody>中
                                    String filename = "files\";filename=\"" + file.getName();
                                    mFiles.put(filename, fileBody);
                                }
                            }
                            dialog.show();
                            // The result arrives in uploadFilesSuccess, which calls commit, or in
                            // uploadFilesError, which does not.
                            mPresenter.uploadFiles(mFiles, Constant.IMAGE);
                        } else {
                            commit();
                        }
                    } else {
                        commit();
                    }
                } else {
                    commit();
                }


                break;
            case R.id.img_camera:
                action.setChoosePhotoAction();
                break;
        }
    }

    /**
     * Builds the full save request from the fields collected above and sends it through the
     * presenter. Its result comes back in saveRoomDeliverSuccess, saveRoomDeliverError or
     * offlineAcheDelivery.
     */
    private void commit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("roomId", roomId);
        map.put("isSubmit", "1");
        map.put("cscName", custName);
        map.put("cstPhone", phone);
        map.put("memterBase", ammdter);
        map.put("waterBase", water);
        map.put("gasBase", gas);
        // The signature url is sent only for signed records; other states send an empty string.
        if ("1".equals(signFlag)) {
            map.put("signFileUrl", signFileUrl);
        } else {
            map.put("signFileUrl", "");
        }

        // Attachment id and the three defect flags are fixed values in every request.
        map.put("fileAttachmentId", "12");
        map.put("keyNum", keyNum + "");
        map.put("deliverStatus", String.valueOf(deliverStatus));
        map.put("sequality", sequality);
        map.put("spdesign", spdesign);
        map.put("sformdeliver", sformdeliver);
        map.put("satisfaction", satisfaction);
        map.put("remark", etInput.getText().toString());
        map.put("qualityDefects", "0");
        map.put("socketNot", "0");
        map.put("other", "0");
        map.put("signFlag", signFlag);
        // Uploaded ids and urls win. Otherwise the server's photoId and the first grid entry's url
        // are sent, and an empty grid sends both as "".
        if (null != imageBuffer) {
            map.put("photos", imageBuffer.toString());
            map.put("photosUrl", photosBuffer.toString());
        } else {
            if (null != PhotoList && PhotoList.size() > 0) {
                if (!TextUtils.isEmpty(photoId)) {
                    map.put("photos", photoId);
                } else {
                    map.put("photos", "");
                }
                map.put("photosUrl", PhotoList.get(0).get("url") == null ? "" : PhotoList.get(0).get("url"));
            } else {
                map.put("photos", "");
                map.put("photosUrl", "");
            }
        }
        dialog.show();
        mPresenter.saveRoomDeliver(map);
    }

    @Override
    public void OnDate(String date, int id, int position) {
        // Reacts only when the id equals tvSize's id. The label text decides signFlag, and only
        // "1" shows the signature and rating sections.
        if (id == tvSize.getId()) {
            tvSize.setText(date);
            switch (date) {
                case "业主已签字":
                    signFlag = "1";
                    llSign.setVisibility(View.VISIBLE);
                    llSatisfied.setVisibility(View.VISIBLE);
                    break;
                case "业主未签字":
                    signFlag = "0";
                    llSatisfied.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    break;
                case "业主线下签字":
                    signFlag = "2";
                    llSatisfied.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_room_delivery_record;
    }

    @Override
    protected void onNetReload(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // voiceDialog was built with imgVoice and etInput in initViewAndListener and is shut down
        // with the activity.
        voiceDialog.Destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000. The signature always uses the same file name, so the image is
        // loaded with Glide's memory and disk caches skipped; otherwise a re-signed image could
        // show the earlier one.
        if (resultCode == 1000 && requestCode == 1000) {
            signFileUrl = data.getStringExtra("signFileUrl");
            mPath = data.getStringExtra("mPath");
            signFileId = data.getStringExtra("signFileId");
            File file = new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
            Glide.with(this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivSignat);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // The rating is truncated to a whole number, so 3.5 is stored as "3".
        switch (ratingBar.getId()) {
            case R.id.rb_design:
                spdesign = (int) v + "";
                break;
            case R.id.rb_quality:
                sequality = (int) v + "";
                break;
            case R.id.rb_receive:
                sformdeliver = (int) v + "";
                break;
            case R.id.rb_pay_degree:
                satisfaction = (int) v + "";
                break;
        }
    }

    @Override
    public void OnAllSupplier() {
    }
}
