/*
 * Declares callbacks for adding or editing a problem. The four question levels, suppliers, a
 * draft, task info, problem detail and file uploads each have their own success method. Besides
 * the general onError, adding a question has addQuestionError and addQuestionOffline, and
 * uploading has uploadFilesError, all taking only a String. Supplier data can arrive twice, as
 * whole beans through getAllSupplierBean and getSupplierBean and again through onAllSupplierData
 * and onSupplierData.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.bean.UploadFilesBean;

import java.util.List;

/**
 * @Description: 问题增加、编辑视图
 */
public interface GetQuestionInfoView extends BaseView {
    void getAllSupplierBean(SupplierAndPersonBean bean);

    void getSupplierBean(QuestionSupplierBean bean);

    void getDraftProblemBean(DraftProblemBean bean);

    /**
     * A question add ends in one of three methods: this one with a GetFollowupBean, or
     * addQuestionError or addQuestionOffline, which both receive only a String.
     */
    void addQuestionSuccess(GetFollowupBean bean);

    void addQuestionError(String message);

    void addQuestionOffline(String message);

    void onSuccessOne(QuestionOneLevelBean bean);

    void onSuccessTwo(QuestionTwoLevelBean bean);

    void onSuccessThree(QuestionThreeLevelBean bean);

    void onSuccessFour(QuestionFourLevelBean bean);

    void onError(String message);

    void onAllSupplierData(SupplierAndPersonBean bean);

    void onSupplierData(List<QuestionSupplierBean.DataBean> list);

    /**
     * Only level-one DataBeans arrive as a bare list; levels two to four come only as whole beans
     * through onSuccessTwo to onSuccessFour.
     */
    void onBasePositionData(List<QuestionOneLevelBean.DataBean> list);

    void onTaskInfoSuccessData(TableTaskInfo data);

    void onGetQuestionDetailSuccess(GetProblemDetailBean bean);

    /**
     * Both bean and data are typed Object, and type is a String, so an implementer has to inspect
     * type and cast before using either value.
     */
    void onBaseQuestionData(Object bean, Object data, String type);

    /**
     * The int requestType travels with the upload result, while uploadFilesError has no such
     * argument.
     */
    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int requestType);

    void uploadFilesError(String message);

    void offlineAche(GetProblemDetailBean.DataBean dataBeans);
}
