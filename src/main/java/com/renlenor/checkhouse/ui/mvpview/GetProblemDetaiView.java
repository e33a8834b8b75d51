/*
 * Declares callbacks for one problem's detail and the actions taken on it. Supplier and person,
 * route, pass, followup, complete, rework, resend and file upload each come as a success method
 * paired with an error method that carries only a message. Pass, followup, complete, rework and
 * resend all report success with the same GetFollowupBean type. The offline-prefixed methods
 * receive a bare DataBean, a DataBean list, two strings or a SupplierAndPersonBean instead of the
 * response types used by the other callbacks.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;

import java.util.List;

/**
 * @Description: 获取问题详情视图
 */
public interface GetProblemDetaiView extends BaseView {
    void onSuccess(GetProblemDetailBean bean);

    void onError(String message);

    void getSupplierAndPerson(SupplierAndPersonBean bean);

    /**
     * Receives the problem type and problem status as two plain strings rather than inside a bean.
     */
    void offlineControl(String problemType, String problemStatus);

    void getSupplierAndPersonError(String message);

    void onRouteSuccess(GetProblemRouteBean bean);

    void onRouteError(String message);

    void getPassSuccess(GetFollowupBean bean);

    void getPassError(String message);

    void getFollowupSuccess(GetFollowupBean bean);

    void getFollowupError(String message);

    void getCompleteSuccess(GetFollowupBean bean);

    void getCompleteError(String message);

    void getReworkSuccess(GetFollowupBean bean);

    void getReworkError(String message);

    /**
     * Besides the upload result it receives an int named page, while uploadFilesError carries only
     * a message, so no page is reported on failure.
     */
    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int page);

    void getToResendSuccess(GetFollowupBean bean);

    void getToResendError(String message);

    void uploadFilesError(String message);

    void updateSupplierSuccess(CommonBean bean);

    void offlineAche(GetProblemDetailBean.DataBean dataBeans);

    /**
     * Takes a list of OfflineProblemRouterBean.DataBean, not the GetProblemRouteBean type that
     * onRouteSuccess receives.
     */
    void offlineAcheRoute(List<OfflineProblemRouterBean.DataBean> dataBeans);

    /**
     * Receives the same SupplierAndPersonBean type as getSupplierAndPerson, through a separate
     * method.
     */
    void offlineSupplierAndAcceptPerson(SupplierAndPersonBean supplierAndPersonBean);
}
