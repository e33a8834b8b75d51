/*
 * Declares three follow-up list callbacks: the whole FollowUpListBean, only its DataBean list, or
 * an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.FollowUpListBean;

import java.util.List;

/**
 * @Description: 检查视图
 */
public interface GetFollowupListView extends BaseView {
    void onSuccess(FollowUpListBean bean);
    void offlineAche(List<FollowUpListBean.DataBean> dataBeans);
    void onError(String message);
}
