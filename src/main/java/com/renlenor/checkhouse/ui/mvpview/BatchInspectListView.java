/*
 * Extends BaseView with result callbacks: a BatchInspectListBean on success or through
 * offlineAche, room data as DeliveryRoomInfoBean and BatchRoomDetailBean, a CommonBean for
 * engineer binding, and a separate success and error pair for the update check.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchRoomDetailBean;
import com.renlenor.checkhouse.bean.CheckUpdateBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;

public interface BatchInspectListView extends BaseView {
    void onSuccess(BatchInspectListBean batchInspectListBean);

    void onError(String msg);


    void offlineAche(BatchInspectListBean batchInspectListBean);

    void roomInfoMation(DeliveryRoomInfoBean data);  //获取房间详情数据

    void roomDetail(BatchRoomDetailBean data); //获取房间信息

    void onBindingInspectionEngineer(CommonBean bean);

    void onCheckUpdateSuccess(CheckUpdateBean bean);

    void onCheckUpdateError(String msg);
}
