/*
 * Runs the profile tab: it shows the stored user name and role, opens the profile, record and
 * settings screens, sets up the image picker for the avatar, and drives the offline-mode switch.
 * The offline state is saved in SharedPreferences under "IsOffline". Every path that changes the
 * switch writes the new value there, and all of them except the UpdateSuccessBean handler also
 * post the boolean on the default EventBus. Turning offline on opens DownLoadBaseDataActivity when
 * a network is present, or checks for base data already stored locally when it is not.
 * MineFragPresenter is attached in initView, detached in onStop, and reports back through
 * onBaseDataUpdate and onError.
 */
package com.renlenor.checkhouse.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.DownLoadBaseDataActivity;
import com.renlenor.checkhouse.activity.PersonActivity;
import com.renlenor.checkhouse.activity.RecordActivity;
import com.renlenor.checkhouse.activity.SettingActivity2;
import com.renlenor.checkhouse.base.BaseFragment;
import com.renlenor.checkhouse.bean.CheckNewBaseData;
import com.renlenor.checkhouse.bean.UpdateSuccessBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.manager.GlideImageLoader;
import com.renlenor.checkhouse.presenter.MineFragPresenter;
import com.renlenor.checkhouse.ui.mvpview.MineFragView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.GlideCircleTransform;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.SettingItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements MineFragView {

    SettingItemView toggle;
    TextView tvName;
    ImageView ivNext;
    RelativeLayout rlUserInfo;
    ImageView ivAvatr;
    LinearLayout layoutRecord;
    LinearLayout layoutSetting;
    TextView tvPost;
    private MineFragPresenter presenter = new MineFragPresenter(getContext());
    //新增数据跳转
    private Bundle bundle;
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    /**
     * Request code that onActivityResult must see before it reads the picked images.
     */
    private static final int IMAGE_PICKER = 0;
    /**
     * These four values are put into bundle under the matching Constant max-time keys, one for
     * each category the server reports as changed.
     */
    private String positionMaxTime;
    private String questionMaxTime;
    private String supplierMaxTime;
    private String positionToQuesitonMaxTime;


    /**
     * Runs for every UpdateSuccessBean on the default bus. It flips the switch rather than setting
     * it, so two events in a row bring it back to where it was. The new state is saved but, unlike
     * onClick, it is not posted again.
     */
    @Subscribe
    public void setToggle(UpdateSuccessBean updateSuccessBean) {
        toggle.setToggle(!toggle.getToggle());
        SharedPreferencesUtil.putBoolean("IsOffline", toggle.getToggle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus refuses a second register of the same
        // object, so this one call covers the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void loadNet() {
        // Shows the success state at once; this tab loads nothing from the network.
        mBaseLoadService.showSuccess();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        // A new empty Bundle per view setup. onBaseDataUpdate later fills it with max-time keys,
        // and showNewDataDialog adds updateType to the same Bundle, so both reach
        // DownLoadBaseDataActivity together.
        bundle = new Bundle();
        presenter.onCreate();
        presenter.attachView(this);
        initImagePicker();
        //判断是否是离线模式，缓存在SharedPreferences里面
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline", false);
        // The switch being on means offline mode. When the key is absent the default false leaves
        // the app online.
        toggle.setToggle(isOffline);
        tvName.setText(SharedPreferencesUtil.getString("userName", ""));
        // Always loads the bundled app_logo, not a stored picture, cut to a circle; avatr_normal
        // appears only if that load fails.
        Glide.with(getContext()).load(R.drawable.app_logo).error(R.drawable.avatr_normal)
                .transform(new GlideCircleTransform(getContext())).into(ivAvatr);
        tvPost.setText(SharedPreferencesUtil.getString("userRole", ""));
    }

    private void checkHasNewBaseData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                startActivity(new Intent(getContext(), PersonActivity.class));
                break;
            case R.id.layout_record:
                startActivity(new Intent(getContext(), RecordActivity.class));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity2.class));
                break;
            case R.id.toggle:
                // Turning offline off needs no checks: it clears the switch, saves false and posts
                // false.
                if (toggle.getToggle()) {
                    toggle.setToggle(false);
                    SharedPreferencesUtil.putBoolean("IsOffline", false);
                    EventBus.getDefault().post(false);
                } else {
                    // With a network, the download screen opens and the switch is left unchanged
                    // here.
                    if (NetWorkUtils.isNetworkConnected(getContext())) {
                        ActivityUtil.go2Activity(getContext(), DownLoadBaseDataActivity.class);
                    } else {
                        // Without a network, offline mode is allowed only when base data is
                        // already stored locally; otherwise a toast asks the user to connect and
                        // download it, and the switch stays off.
                        boolean hasBaseData = dbBaseUtil.hasBaseData();
                        if (hasBaseData) {
                            toggle.setToggle(true);
                            SharedPreferencesUtil.putBoolean("IsOffline", true);
                            EventBus.getDefault().post(true);
                        } else {
                            T.showShort("检测到你未下载基础数据，请打开网络连接进行下载！");
                        }
                    }
                }
                break;
        }
    }

    private void showNewDataDialog() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        // Cancel only closes the dialog, so the max-time values stay in bundle until initView
        // creates a new one.
        commonDialog.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳到更新基础数据的界面
                bundle.putInt("updateType", 107);
                ActivityUtil.go2Activity(getContext(), DownLoadBaseDataActivity.class, bundle);
                commonDialog.dismiss();
            }
        });
        commonDialog.setTitle("温馨提示");
        commonDialog.setTips("基础数据有修改，请及时更新！");
        commonDialog.show();
    }

    private void initImagePicker() {
        // getInstance returns a shared picker, so these settings also apply wherever else the
        // picker is opened afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(8);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The 800 by 800 crop box is saved as a 1000 by 1000 file, so the cropped area is scaled
        // by 1000 / 800 = 1.25 on each side.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker.RESULT_CODE_ITEMS is read as a pick result. Any other result code shows
        // the "no image" toast, whatever the request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                // Up to eight images may be picked, but only the first one becomes the avatar.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(getContext()).load(images.get(0).path).error(R.drawable.avatr_normal)
                        .transform(new GlideCircleTransform(getContext())).into(ivAvatr);
            }
        } else {
            Toast.makeText(getContext(), "没有选择图片数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBaseDataUpdate(CheckNewBaseData checkNewBaseData) {
        // Code 1000 with at least one changed category collects the matching max times and asks
        // the user to update. For example, isPosition and isSupplier true put POSITION_MAX_TIME
        // and SUPPLIER_MAX_TIME into bundle before the dialog opens. Any other code, or 1000 with
        // all four flags false, switches straight to offline and posts true.
        if (checkNewBaseData.getCode() == 1000) {
            if (checkNewBaseData.getData().isSupplier() || checkNewBaseData.getData().isQuestion()
                    || checkNewBaseData.getData().isPosition() || checkNewBaseData.getData().isQuestionAndHouser()) {
                if (checkNewBaseData.getData().isPosition()) {
                    bundle.putString(Constant.POSITION_MAX_TIME, positionMaxTime);
                }
                if (checkNewBaseData.getData().isQuestion()) {
                    bundle.putString(Constant.QUESTION_MAX_TIME, questionMaxTime);
                }
                if (checkNewBaseData.getData().isSupplier()) {
                    bundle.putString(Constant.SUPPLIER_MAX_TIME, supplierMaxTime);
                }
                if (checkNewBaseData.getData().isQuestionAndHouser()) {
                    bundle.putString(Constant.POSITION_TO_QUESTION_MAX_TIME, positionToQuesitonMaxTime);
                }
                showNewDataDialog();
            } else {
                toggle.setToggle(true);
                SharedPreferencesUtil.putBoolean("IsOffline", true);
                EventBus.getDefault().post(true);
            }
        } else {
            toggle.setToggle(true);
            SharedPreferencesUtil.putBoolean("IsOffline", true);
            EventBus.getDefault().post(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stopped before it is detached, and initView attaches it again when the
        // view is set up.
        presenter.onStop();
        presenter.deatchView(this);
    }

    @Override
    public void onError(String msg) {
        T.showShort(msg);
    }
}
