/*
 * Declares two callback groups, one for room info and one for closing a task. Each group has a
 * bean success, a bare-data variant and an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CloseTaskBean;
import com.renlenor.checkhouse.bean.RoomInfoBean;

/**
 * @Description: 检查视图
 */
public interface RoomInfoView extends BaseView {

    void onRoomInfoSuccess(RoomInfoBean bean);

    void offlineAche(RoomInfoBean.DataBean dataBeans);

    void onRoomInfoError(String message);

    void closeTaskSuccess(CloseTaskBean bean);

    /**
     * Receives a single String rather than the CloseTaskBean that closeTaskSuccess gets.
     */
    void offlineAche2CloseTask(String data);

    void closeTaskError(String message);
}
