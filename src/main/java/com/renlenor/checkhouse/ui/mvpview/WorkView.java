/*
 * Declares a permission list callback and an error callback that takes an int requestType besides
 * the message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.api.PermissionBean;

import java.util.List;

/**
 * @Description: 工作界面
 */
public interface WorkView extends BaseView {

    void checkPermissions(List<PermissionBean> permissionBeen);

    void onError(String message, int requestType);


}
