/*
 * Declares callbacks for a permission list, a saved menu result given as a String, and errors
 * tagged with an int requestType.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.api.PermissionBean;

import java.util.List;

/**
 * @Description: 设置菜单视图
 */
public interface SettingMenuView extends BaseView {
    void onError(String message, int requestType);

    void checkPermissions(List<PermissionBean> permissionBeen);

    void saveMenuSuccess(String s);
}
