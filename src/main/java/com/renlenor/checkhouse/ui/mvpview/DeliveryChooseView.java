/*
 * Extends BaseView with callbacks for choosing rooms for batch delivery. They cover the batch room
 * list, condition data for the stage, group, building and apartment filters, one room's detail,
 * and the CommonBean result of binding an inspection engineer.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchRoomConditionApartmentBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionBuildingBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionGroupBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionStageBean;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;

public interface DeliveryChooseView extends BaseView {
    /**
     * 获取批量交付数据
     *
     * @param batchRoomListBean
     */
    void onBatchRoomList(BatchRoomListBean batchRoomListBean);

    /**
     * This is the only error callback in this interface, and it takes just a message, with no code
     * or request kind.
     */
    void onError(String msg);

    //项目下拉列表数据
    void onBatchRoomConditionStage(BatchRoomConditionStageBean batchRoomConditionStageBean);

    //房间按分期查询返回的房间数据
     void onBatchRoomConditionGroup(BatchRoomConditionGroupBean batchRoomConditionGroupBean);

    //房间按楼房查询返回的房间数据
     void onBatchRoomConditionBuilding(BatchRoomConditionBuildingBean batchRoomConditionBuildingBean);

    //房间按户型查询返回的房间数据
    void onBatchRoomConditionApartment(BatchRoomConditionApartmentBean batchRoomConditionApartmentBean);

    void onRoomInfo(DeliveryRoomInfoBean data);  //获取房间详情数据

    void onBindingInspectionEngineer(CommonBean bean);
}
