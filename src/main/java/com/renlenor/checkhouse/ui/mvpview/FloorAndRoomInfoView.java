/*
 * Declares two parallel callback sets, one for FloorAndRoomInfoRoomBean results and one for
 * RoomInfoByDeliverBean results. Each set has a whole-bean success, a variant taking only the
 * DataBean list, and an error that carries just a message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;

import java.util.List;

/**
 * @Description: 检查视图
 */
public interface FloorAndRoomInfoView extends BaseView {

    void onSuccess(FloorAndRoomInfoRoomBean bean);

    void offlineAche(List<FloorAndRoomInfoRoomBean.DataBean> dataBeans);

    void onError(String message);

    /**
     * Starts the second set, which mirrors the first three methods but with RoomInfoByDeliverBean
     * types.
     */
    void getRoomInfoByDeliverSuccess(RoomInfoByDeliverBean bean);

    void offlineAcheByDelivery(List<RoomInfoByDeliverBean.DataBean> dataBeans);

    void getRoomInfoByDeliverError(String message);

}
