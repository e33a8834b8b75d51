/*
 * Extends BaseView with room-number results: the full BatchInspectRoomNumBean on success, only its
 * DataBean through offlineAche, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;

public interface BatchInspectRoomNumView extends BaseView {
    void getRoomNumSuccess(BatchInspectRoomNumBean batchInspectRoomNumBean);

    void offlineAche(BatchInspectRoomNumBean.DataBean dataBean);

    void onError(String msg);
}
