/*
 * Declares two callbacks: one receives a VersionBean, the other only an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.VersionBean;

/**
 * @Description: 检查视图
 */
public interface HomeView extends BaseView {

    void onError(String message);

    void getVersionInfo(VersionBean bean);
}
