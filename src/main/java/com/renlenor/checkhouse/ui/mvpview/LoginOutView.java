/*
 * Declares two callbacks: success receives an AssignTaskBean, failure only a message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;

/**
 * @Description: 退出登录接口
 */
public interface LoginOutView extends BaseView {
    void onSuccess(AssignTaskBean assignTaskBean);
    void onError(String message);
}
