/*
 * Settings screen that switches between online and offline mode, logs out, and opens the personal
 * and record screens. The IsOffline preference is the shared state. initViewAndListener and
 * onResume copy it into the toggle and hide the logout button while it is true, and the toggle
 * case of onClick writes it back. Switching back online is blocked while DbBaseUtil reports data
 * still to be uploaded for the saved batchId. Logout goes through LoginOutPresenter, whose reply
 * arrives in onSuccess or onError.
 */
package com.renlenor.checkhouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.LoginOutPresenter;
import com.renlenor.checkhouse.ui.mvpview.LoginOutView;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.SettingItemView;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements LoginOutView {

    LinearLayout layoutMyself;
    LinearLayout layoutRecord;
    LinearLayout layoutAbort;
    Button mBtnLogout;
    ImageView mIvMyself;
    ImageView mIvRecord;
    ImageView mIvAbout;
    ImageView mIvBack;
    /**
     * Custom toggle whose state mirrors IsOffline.
     */
    SettingItemView mToggle;
    private LoadingDialog dialog;
    private LoginOutPresenter mPresenter = new LoginOutPresenter(this);
    /**
     * Local database helper, used to check for pending uploads and to wipe stored data at logout.
     */
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initVariable() {
        dialog = getLoadingDialog(this);
    }

    @Override
    protected void initViewAndListener() {
        boolean offlineState = SharedPreferencesUtil.getBoolean("IsOffline", false);
        mToggle.setToggle(offlineState);
        if (offlineState) {
            mBtnLogout.setVisibility(View.GONE);
        }
        // Attaching here lets loginOut replies reach this activity.
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void onNetReload(View v) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                // Only the token is sent. The local database is wiped right after the request
                // starts, without waiting for the server's reply.
                HashMap<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                dialog.show();
                mPresenter.loginOut(map);
                dbBaseUtil.DeleteAll();
                break;
            case R.id.toggle:
                // getToggle() true means the app is offline now, so a tap asks to go online. If
                // Is_NeedUpLoad is true for the saved batchId, the dialog is shown and nothing
                // changes; otherwise the toggle, the preference and the logout button are updated
                // together. A tap while online switches to offline at once.
                if (mToggle.getToggle()) {
                    if (dbBaseUtil.Is_NeedUpLoad(SharedPreferencesUtil.getString("batchId", ""))) {
                        showDialog();
                    } else {
                        mToggle.setToggle(false);
                        SharedPreferencesUtil.putBoolean("IsOffline", false);
                        mBtnLogout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mToggle.setToggle(true);
                    SharedPreferencesUtil.putBoolean("IsOffline", true);
                    mBtnLogout.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_myself:
                startActivity(new Intent(this, PersonActivity.class));
                break;
            case R.id.layout_record:
                startActivity(new Intent(this, RecordActivity.class));

                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(AssignTaskBean data) {
        dialog.dismiss();
        // Here the code is compared as a String. On success the token is cleared, the login screen
        // is opened and every activity tracked by AppManager is finished.
        if (data.getCode().equals(Constant.NET_SUCCEED)) {
            SharedPreferencesUtil.putString("userToken", "");
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        } else {
            // 1001 and 1003 are handled as an expired login, in the same way as success. After
            // that, the raw code is shown as a toast in every non-success case.
            if (data.getCode().equals("1001") || data.getCode().equals("1003")) {
                T.showShort("登录过期，请重新登录");
                SharedPreferencesUtil.putString("userToken", "");
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }
            T.showShort(data.getCode());
        }
    }


    @Override
    public void onError(String error) {
        dialog.dismiss();
        T.showShort("网络开小差了,请稍后重试...");
    }


    /**
     * Neither button changes the toggle or IsOffline; both only close the dialog, so the user
     * stays offline.
     */
    private void showDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setTitle("温馨提示");
        commonDialog.setTips("亲爱的用户，目前你处于离线状态，切换成在线模式时，我们会为你同步更新数据，这可能需要耗时一段时间，若当下不方便，请继续使用离线模式");
        commonDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads IsOffline on every resume, so the toggle and the logout button match the stored
        // value even if another screen changed it.
        mToggle.setToggle(SharedPreferencesUtil.getBoolean("IsOffline", false));
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mBtnLogout.setVisibility(View.GONE);
        } else {
            mBtnLogout.setVisibility(View.VISIBLE);
        }
    }
}
