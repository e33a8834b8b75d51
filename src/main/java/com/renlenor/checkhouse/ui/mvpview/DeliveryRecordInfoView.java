/*
 * Extends BaseView with success and error pairs for the delivery record, saving the room delivery,
 * uploading files with an int position, and uploading a sign file, whose success takes an
 * UploadSignFileBean rather than an UploadFilesBean. Two offline callbacks follow: offlineAche
 * with a DeliverInfoBean and offlineAcheDelivery with a payState string.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.UploadSignFileBean;

public interface DeliveryRecordInfoView extends BaseView {
    void onSuccess(DeliveryRecordInfoBean deliveryRecordInfoBean);

    void onError(String msg);

    void saveRoomDeliverSuccess(AssignTaskBean assignTaskBean);

    void saveRoomDeliverError(String msg);

    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int pos);

    void uploadFilesError(String msg);

    void offlineAche(DeliveryRecordInfoBean.DeliverInfoBean data);

    void offlineAcheDelivery(String payState);


    void onUploadSignFileSuccess(UploadSignFileBean uploadFilesBean);//上传签字

    void onUploadSignFileError(String msg);

}
