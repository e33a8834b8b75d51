/*
 * Second settings screen with an about page, password reset, cache clearing and logout. Logout
 * goes through LoginOutPresenter. On success, on codes 1001 and 1003, and on any error, the push
 * alias is removed, the token is cleared and the app restarts at the login screen. Clearing the
 * cache deletes the database through App.deleSQL. If the app was offline, it also turns the
 * IsOffline preference off and posts UpdateSuccessBean on EventBus.
 */
package com.renlenor.checkhouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.UpdateSuccessBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.LoginOutPresenter;
import com.renlenor.checkhouse.ui.mvpview.LoginOutView;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity2 extends BaseActivity implements LoginOutView {
    ImageView ivBack;
    Button btnLogout;
    RelativeLayout rlAbrot;
    RelativeLayout rlResetPassword;
    private LoadingDialog dialog;
    private LoginOutPresenter mPresenter = new LoginOutPresenter(this);


    @Override
    public int getContentId() {
        return R.layout.activity_setting2;
    }

    @Override
    public void initVariable() {
        dialog = getLoadingDialog(this);
    }

    @Override
    protected void initViewAndListener() {
        // Password reset is hidden when userType is 0, which is also the default when the
        // preference is unset.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            rlResetPassword.setVisibility(View.GONE);
        }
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
            case R.id.rl_abrot:
                startActivity(new Intent(this, AbortActivity.class));
                break;
            case R.id.btn_logout:
                HashMap<String, String> map = new HashMap<>();
                // Only the token is sent. pk_project is cleared as soon as the request starts,
                // before its result is known.
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                dialog.show();
                mPresenter.loginOut(map);
                SharedPreferencesUtil.putString("pk_project","");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clear:
                showClearDialog();
                break;
            case R.id.rl_resetPassword:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void showClearDialog() {
        // This local dialog hides the loading-dialog field inside this method. Inside the
        // listeners, the name dialog refers to the DialogInterface parameter, and that is what
        // gets dismissed.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // deleSQL reports success as a boolean, and the offline state is only touched when
                // it returns true.
                boolean ok = App.deleSQL();
                if (ok) {
                    T.showShort("删除成功！");
                    boolean offlineState = SharedPreferencesUtil.getBoolean("IsOffline", false);
                    if (offlineState){
                        // the cached data is gone, so leave offline mode
                        SharedPreferencesUtil.putBoolean("IsOffline", false);
                        // Tells subscribers to UpdateSuccessBean that the mode is now online.
                        EventBus.getDefault().post(new UpdateSuccessBean());
                        T.showShort("已为您切换为在线模式！");
                    }
                } else {
                    T.showShort("删除失败！");
                }
                dialog.dismiss();
            }
        });
        dialog.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setTips("您将删除该应用缓存的所有数据！");
        dialog.show();
    }

    @Override
    public void onSuccess(AssignTaskBean data) {
        dialog.dismiss();
        if (data.getCode().equals(Constant.NET_SUCCEED)) {
            // deleteAlias with sequence 0 detaches this device's JPush alias, so alias-targeted
            // pushes no longer reach it after logout. userRole is cleared together with the token.
            JPushInterface.deleteAlias(this, 0);
            SharedPreferencesUtil.putString("userToken", "");
            SharedPreferencesUtil.putString("userRole","");
            startActivity(new Intent(this, LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        } else {
            if (data.getCode().equals("1001") || data.getCode().equals("1003")) {
                T.showShort("登录过期，请重新登录");
                SharedPreferencesUtil.putString("userToken", "");
                SharedPreferencesUtil.putString("userRole","");
                JPushInterface.deleteAlias(this, 0);
                startActivity(new Intent(SettingActivity2.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }
            // Shown for every non-success code, including after the expired-login branch.
            T.showShort(data.getCode());
        }
    }


    @Override
    public void onError(String error) {
        dialog.dismiss();
        // A failed logout request still ends the session locally: the alias is removed, the token
        // cleared, the login screen opened and all tracked activities finished. userRole is left
        // unchanged here.
        JPushInterface.deleteAlias(this, 0);
        SharedPreferencesUtil.putString("userToken", "");
        startActivity(new Intent(SettingActivity2.this, LoginActivity.class));
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog if it still exists, so it does not outlive this activity's
        // window.
        if (dialog != null) {
            dialog.cancel();
        }
    }

}
