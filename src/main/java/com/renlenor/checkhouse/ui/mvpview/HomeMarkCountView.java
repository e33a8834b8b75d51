/*
 * Declares a single callback receiving a VersionBean and no error method of its own.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.VersionBean;

/**
 * @Description: 检查视图
 */
public interface HomeMarkCountView extends BaseView {

    void getVersionInfo(VersionBean bean);
}
