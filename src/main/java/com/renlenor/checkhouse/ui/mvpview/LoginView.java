/*
 * Declares success and error callback pairs for two requests, one yielding a LoginBean and one
 * yielding a CheckPermissionsBean.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckPermissionsBean;
import com.renlenor.checkhouse.bean.LoginBean;

/**
 * @Description: 登录视图
 */
public interface LoginView extends BaseView {
    void onSuccess(LoginBean bean);

    void onError(String message);

    void checkPermissionsSucess(CheckPermissionsBean bean);

    void checkPermissionsError(String message);
}
