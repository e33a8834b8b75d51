/*
 * Login screen that checks both inputs are filled and asks LoginPresenter to log in. On success it
 * saves the user's profile in shared preferences and asks the presenter which app features the
 * user may use, then opens HomeActivity. The presenter answers through the LoginView callbacks:
 * onSuccess or onError, then checkPermissionsSucess or checkPermissionsError. The loading dialog
 * stays up from submit until a failed login or the permission result arrives. A stored non-empty
 * token skips the screen, and the TextWatcher enables the login area only while both fields hold
 * text.
 */
package com.renlenor.checkhouse.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.CheckPermissionsBean;
import com.renlenor.checkhouse.bean.LoginBean;
import com.renlenor.checkhouse.presenter.LoginPresenter;
import com.renlenor.checkhouse.ui.mvpview.LoginView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView, TextWatcher {

  /**
   * Assigned by LoginActivity_ViewBinding and null again after its unbind.
   */
  EditText et_user;
  EditText et_psw;
  TextView mTvLogin;
  RelativeLayout mRlLogin;

  private LoadingDialog dialog;

  /**
   * Built in the field initializer with this activity as its view. initViewAndListener then calls
   * onCreate and attachView before any login can be submitted.
   */
  private LoginPresenter mPresenter = new LoginPresenter(this);

  @Override
  public int getContentId() {
    return R.layout.activity_login;
  }

  @Override
  public void initVariable() {
    dialog = getLoadingDialog(this);

    //关闭勾选
    SharedPreferencesUtil.putBoolean("isDelivery",false);
    // 已登录则直接进入首页
    if (!SharedPreferencesUtil.getString("userToken", "").equals("")) {
      // Any non-empty stored token counts as logged in, without a server check here. finish
      // removes the login screen so back does not return to it.
      ActivityUtil.go2Activity(this, HomeActivity.class);
      finish();
    }

  }

  @Override
  protected void initNet() {

  }

  @Override
  protected void onNetReload(View v) {

  }

  @Override
  protected void initViewAndListener() {
    mPresenter.onCreate();
    mPresenter.attachView(this);
    // Both fields share this watcher, so editing either one re-evaluates the login button state.
    et_user.addTextChangedListener(this);
    et_psw.addTextChangedListener(this);
  }

  /**
   * Values from the most recent submit attempt, read from the fields each time tv_login is
   * clicked.
   */
  String userId;
  String password;

  /**
   * Reached through the binding's debouncing listener, and only tv_login is handled. The checks
   * compare against the exact empty string, so whitespace-only input is passed on to the
   * presenter.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_login:
        userId = et_user.getText().toString();
        password = et_psw.getText().toString();
        if (userId.equals("")) {
          T.showShort("用户名不能为空");
        } else if (password.equals("")) {
          T.showShort("密码不能为空");
        } else {
          // Shown before the request is sent. It is dismissed in onError, in a failed onSuccess,
          // or in either permission callback.
          dialog.show();
          mPresenter.login(userId, password);
        }
        break;
      default:
        break;
    }
  }

  @Override protected void onStop() {
    super.onStop();
    mPresenter.onStop();
  }

  @Override
  public void onSuccess(LoginBean loginBean) {
    // On success the dialog is left open. It is dismissed in the permission callback that follows
    // checkPermissions.
    if (loginBean.isSuccess()) {
      HashMap<String, String> map = new HashMap<>();
      map.put("token", loginBean.getToken());
      // Six permission keys, each of which checkPermissionsSucess maps to its own boolean
      // preference.
      map.put("elements", "life-app:leadindex,life-app:simulation," +
              "life-app:construt,life-app:jiaofu,life-app:chuanpai,life-app:batchupdate");
      mPresenter.checkPermissions(map);
      // Registers the user id as the JPush alias, using sequence number 0.
      JPushInterface.setAlias(this, 0, loginBean.getUser().getUserId());
      SharedPreferencesUtil.putString("userToken", loginBean.getToken());
      SharedPreferencesUtil.putString("userName", loginBean.getUser().getUsername());
      SharedPreferencesUtil.putString("userPhone", loginBean.getUser().getMobil());
      SharedPreferencesUtil.putString("userSex", loginBean.getUser().getSex());
      SharedPreferencesUtil.putString("companyName", loginBean.getUser().getCompanyName());
      // The user type is stored twice: shifted down by one under userType (a type of 2 is stored
      // as 1) and unchanged under userType1.
      SharedPreferencesUtil.putInteger("userType", loginBean.getUser().getUserType() - 1);
      SharedPreferencesUtil.putInteger("userType1", loginBean.getUser().getUserType());
      SharedPreferencesUtil.putString("userId", loginBean.getUser().getUserId());
      // 角色名以 "/" 连接
      StringBuffer buffer = new StringBuffer();
      if (loginBean.getUser().getRoleList() != null &&
              loginBean.getUser().getRoleList().size() > 0) {
        for (int i = 0; i < loginBean.getUser().getRoleList().size(); i++) {
          if (i < loginBean.getUser().getRoleList().size() - 1) {
            if (loginBean.getUser().getRoleList().get(i) != null &&
                    loginBean.getUser().getRoleList().get(i).getRoleName() != null) {
              buffer.append(loginBean.getUser().getRoleList().get(i).getRoleName() + "/");
            }
          } else {
            if (loginBean.getUser().getRoleList().get(i) != null &&
                    loginBean.getUser().getRoleList().get(i).getRoleName() != null) {
              buffer.append(loginBean.getUser().getRoleList().get(i).getRoleName());
            }
          }
        }
      }
      SharedPreferencesUtil.putString("userRole", buffer.toString());
    } else {
      // Failed login: a null code shows no message, the listed codes each get their own toast, and
      // any other code gets the generic one.
      dialog.dismiss();
      if (loginBean.getCode() != null) {
        switch (loginBean.getCode()) {
          case "1001":
            T.showLong("token失效");
            break;
          case "1002":
            T.showLong("密码错误");
            break;
          case "1003":
            T.showLong("用户不存在");
            break;
          case "1004":
            T.showLong("账号为空");
            break;
          case "1012":
            T.showShort("用户名错误");
            break;
          default:
            T.showLong("系统异常");
            break;
        }
      }
    }


  }

  @Override
  public void onError(String error) {
    // Request failure shows a fixed message; the error text itself is not displayed.
    dialog.dismiss();
    T.showLong("登录失败");
  }

  @Override
  public void checkPermissionsSucess(CheckPermissionsBean bean) {
    dialog.dismiss();
    // Only code 1000 moves on to HomeActivity. Any other code leaves the user on this screen with
    // the dialog closed, while the token saved in onSuccess stays stored.
    if (bean.getCode() == 1000) {
      List<CheckPermissionsBean.DataBean> data = bean.getData();
      if (data != null && data.size() > 0) {
        for (int i = 0; i < data.size(); i++) {
          CheckPermissionsBean.DataBean dataBean = data.get(i);
          // Keys not listed are ignored, and a key absent from the response keeps its previously
          // stored value. isCheck 1 stores true and any other value stores false.
          switch (dataBean.getElements()) {
            case "life-app:leadindex":
              Log.d("111", "leadindex："+dataBean.getIsCheck());
              SharedPreferencesUtil.putBoolean("is_leading",dataBean.getIsCheck() == 1 ? true : false);
              break;
            case "life-app:simulation":
              SharedPreferencesUtil.putBoolean("is_simulation",dataBean.getIsCheck() == 1 ? true : false);
              break;
            case "life-app:construt":
              SharedPreferencesUtil.putBoolean("is_construt",dataBean.getIsCheck() == 1 ? true : false);
              break;
            case "life-app:jiaofu":
              SharedPreferencesUtil.putBoolean("is_jiaofu",dataBean.getIsCheck() == 1 ? true : false);
              break;
            case "life-app:chuanpai":
              SharedPreferencesUtil.putBoolean("is_renwuzp",dataBean.getIsCheck() == 1 ? true : false);
              break;
            case "life-app:batchupdate":
              SharedPreferencesUtil.putBoolean("is_plhx",dataBean.getIsCheck() == 1 ? true : false);
              break;
            default:
              break;
          }
        }
      }
      // Reached whenever the code is 1000, even if data is null or empty.
      ActivityUtil.go2Activity(this, HomeActivity.class);
      finish();
    }
  }

  @Override
  public void checkPermissionsError(String error) {
    dialog.dismiss();
    // Shows the presenter's error text unchanged.
    T.showShort(error);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs on every change to either field. The container is restyled and enabled only when both
    // fields are non-empty.
    if (TextUtils.isEmpty(et_user.getText()) || TextUtils.isEmpty(et_psw.getText())) {
      mRlLogin.setBackgroundResource(R.drawable.shape_login_normal);
      mRlLogin.setEnabled(false);
    } else {
      mRlLogin.setBackgroundResource(R.drawable.shape_login_tv);
      mRlLogin.setEnabled(true);
    }
  }

  /**
   * Left empty because only onTextChanged is needed.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
