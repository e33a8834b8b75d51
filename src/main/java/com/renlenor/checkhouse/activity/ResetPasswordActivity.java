/*
 * Lets the user change their password. The save button checks three trimmed inputs and, if all
 * pass, sends the old and new password with the stored token through ResetPasswordPresenter. The
 * presenter replies through onSuccess or onError, and each closes the loading dialog shown before
 * the request. A successful change clears the token and returns to login. The presenter is started
 * in initViewAndListener and stopped in onDestroy.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.ModifyPasswordBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.ResetPasswordPresenter;
import com.renlenor.checkhouse.ui.mvpview.ResetPasswordView;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, ResetPasswordView {
    TextView mTvOldPassword;
    EditText mEdtOldPassword;
    TextView mTvNewPassword;
    EditText mEdtNewPassword;
    TextView mTvAffirmPassword;
    EditText mEdtAffirmPassword;
    TextView mTvCancel;
    TextView mTvSava;
    /**
     * Set only from the inputs when save is tapped.
     */
    String oldPassword;
    String newPassword;
    String affirmPassword;
    private ResetPasswordPresenter mPresenter = new ResetPasswordPresenter(this);
    private LoadingDialog dialog;

    @Override
    public void initVariable() {
        dialog=getLoadingDialog(this);
    }

    @Override
    protected void initViewAndListener() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mTvCancel.setOnClickListener(this);
        mTvSava.setOnClickListener(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_resetpassword;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sava:
                // Inputs are trimmed, so a value made only of spaces counts as empty.
                oldPassword = mEdtOldPassword.getText().toString().trim();
                newPassword = mEdtNewPassword.getText().toString().trim();
                affirmPassword = mEdtAffirmPassword.getText().toString().trim();
                // The checks run in order and only the first failure is shown. For example, old
                // "a", new "b" and confirm "" report the empty confirmation; new and confirm are
                // compared only once all three are filled.
                if (oldPassword.equals("")) {
                    T.showShort("旧密码不能为空");
                } else if (newPassword.equals("")) {
                    T.showShort("新密码不能为空");
                } else if (affirmPassword.equals("")) {
                    T.showShort("确认密码不能为空");
                } else if (!newPassword.equals(affirmPassword)) {
                    T.showShort("新密码和确认密码不一致");
                } else {
                    dialog.show();
                    // The confirmation is checked only here on the device; the request carries the
                    // old password, the new password and the token.
                    mPresenter.modifyPassword(oldPassword, newPassword, SharedPreferencesUtil.getString("userToken",""));
                }
                break;
        }

    }


    /**
     * Stops the presenter that initViewAndListener started; super.onDestroy() runs first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onStop();
    }

    @Override
    public void onSuccess(ModifyPasswordBean modifyPasswordBean) {

        dialog.dismiss();
        // Success needs both the flag and a code equal to Constant.NET_SUCCEED. A true flag with
        // any other code only closes the dialog.
        if (modifyPasswordBean.isSuccess() == true) {
            if (modifyPasswordBean.getCode().equals(Constant.NET_SUCCEED)) {
                T.showShort("修改密码成功,请重新登录");
              SharedPreferencesUtil.putString("userToken","");
                startActivity(new Intent(this,LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
        } else {
            // Codes are compared as strings here. 1001 and 1003 mean the login has expired: the
            // token is cleared and the login screen opens.
            if (modifyPasswordBean.getCode().equals("1001")||modifyPasswordBean.getCode().equals("1003")) {
                T.showShort("登录过期，请重新登录");
                SharedPreferencesUtil.putString("userToken","");
                startActivity(new Intent(this,LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }
            // This toast follows every unsuccessful reply, including one that has just redirected
            // to login above.
            T.showShort("修改密码失败");
        }

    }

    @Override
    public void onError(String errorMessage) {
        dialog.dismiss();
        T.showShort("网络开小差了，请稍后重试");
    }
}
