/*
 * Declares CommonBean success and message error callbacks, without extending BaseView.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.bean.CommonBean;

/**
 * @Description: 检查视图
 */
public interface QuickRepairView{

    void onSuccess(CommonBean commonBean);

    void onError(String message);
}
