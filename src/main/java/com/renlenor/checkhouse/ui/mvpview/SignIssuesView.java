/*
 * Declares callbacks for a sign issues list, a signing result, and an uploaded signature image.
 * Failures go to one of two error methods, one for the file upload and one general, each taking
 * only a message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;

/**
 * @Description: 检查视图
 */
public interface SignIssuesView extends BaseView {
    void onSignIssuesList(SignIssuesBean bean);
    void onSignSuccess(CommonBean bean);
    void onUploadSignImgSuccess(UploadFilesBean uploadFilesBean);
    void onUploadSignFileError(String message);
    void onError(String message);
}
