/*
 * Declares result callbacks for uploading route actions (pass, followup, complete, rework, reject,
 * GP), questions, closing, delivery records, sign issues, signatures, images and files, plus quick
 * repair and current date results. Failures go to three methods, UpLoadError, uploadSignFileError
 * and uploadFilesError, each taking only a message. The sign file, image and sign issues file
 * upload successes hand back a String-valued parameter map together with the UploadFilesBean.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @Description: 视图
 */
public interface UpLoadView extends BaseView {
    void UpLoadError(String message);

    /**
     * Takes no arguments, like the complete, rework, reject, close and sign issues successes,
     * while the followup and question successes receive a GetFollowupBean.
     */
    void UpLoadRoutePassSuccess();

    void getQuickRepair(QuickRepairBean bean);
    void getNowDateSuccess(NowDateBean bean);

    void UpLoadRouteFollowupSuccess(GetFollowupBean bean);

    void UpLoadRouteCompleteSuccess();

    void UpLoadRouteReworkSuccess();

    void UpLoadQuestionSuccess(GetFollowupBean bean);

    void UpLoadRouteRejectSuccess();

    void UpLoadCloseSuccess();

    /**
     * Receives the delivery record result as a plain String, not a bean.
     */
    void UpLoadDeliveryRecordSuccess(String data);

    void UpLoadRouteGPSuccess(CommonBean commonBean);

    void onInsertTastSuccess(InsertTastBean bean);

    void uploadSignFileSuccess(UploadFilesBean uploadFilesBean, HashMap<String, String> params);

    void uploadSignFileError(String message);

    void UploadSignIssuesSuccess();

    void uploadImageSuccess(UploadFilesBean uploadFilesBean, HashMap<String, String> params);

    void uploadSignIssuesFileSuccess(UploadFilesBean uploadFilesBean, HashMap<String, String> params);

    /**
     * Unlike the other upload successes, this one receives a map of RequestBody values and an int
     * page instead of a String-valued parameter map.
     */
    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, HashMap<String, RequestBody> map, int page);

    void uploadFilesError(String message);

}
