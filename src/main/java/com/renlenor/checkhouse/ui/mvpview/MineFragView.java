/*
 * Declares two callbacks: one receives a CheckNewBaseData object, the other an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckNewBaseData;

/**
 * @Description: 检查视图
 */
public interface MineFragView extends BaseView {

    void onError(String message);

    void onBaseDataUpdate(CheckNewBaseData data);
}
