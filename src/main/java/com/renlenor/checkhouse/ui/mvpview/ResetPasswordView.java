/*
 * Declares two callbacks: success receives a ModifyPasswordBean, failure only a message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.ModifyPasswordBean;

/**
 * @Description: 重置密码视图
 */
public interface ResetPasswordView extends BaseView {
    void onSuccess(ModifyPasswordBean bean);

    void onError(String message);
}
