/*
 * Extends BaseView with success and error pairs for owner delivery info, saving the room delivery,
 * uploading files and uploading a sign file. It also has offlineAche taking only a room id and
 * getInfoAche taking a RoomNameBean. The file-upload success passes an int position alongside the
 * UploadFilesBean.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;

public interface DeliverOwnerInfoView extends BaseView {
    void onDeliverOwnerInfoSuccess(DeliverOwnerInfoBean deliverOwnerInfoBean);

    void onDeliverOwnerInfoError(String msg);

    void saveRoomDeliverSuccess(AssignTaskBean assignTaskBean);

    void saveRoomDeliverError(String msg);

    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int pos);

    void uploadFilesError(String msg);

    void offlineAche(String roomId);

    void getInfoAche(DeliverOwnerInfoBean.RoomNameBean deliverInfoBean);


    void onUploadSignFileSuccess(UploadFilesBean uploadFilesBean);//上传签字

    void onUploadSignFileError(String msg);
}
