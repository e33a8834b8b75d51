/*
 * Declares callbacks for problem attribution data: a level-one question bean, a pair of level-one
 * DataBean lists, a single problem detail DataBean, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;

import java.util.List;

/**
 * @Description: 获取所有问题归属数据
 */
public interface GetAllHouseDataView extends BaseView {
    void onSuccessOne(QuestionOneLevelBean bean);

    /**
     * Both lists have the same element type, QuestionOneLevelBean.DataBean, so the two groups
     * differ only by their content and argument order.
     */
    void onBasePositionData(List<QuestionOneLevelBean.DataBean> listOne,List<QuestionOneLevelBean.DataBean> listTwo);

    void offlineAche(GetProblemDetailBean.DataBean dataBeans);

    void onError(String message);
}
