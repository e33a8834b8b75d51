/*
 * Declares three callbacks for a floor and room list result: the whole response bean, only its
 * DataBean list, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoListBean;

import java.util.List;

/**
 * @Description: 检查视图
 */
public interface FloorAndRoomInfoListView extends BaseView {
    void onSuccess(FloorAndRoomInfoListBean bean);

    /**
     * Takes the bare list of DataBean items instead of the wrapping FloorAndRoomInfoListBean that
     * onSuccess receives.
     */
    void offlineAche(List<FloorAndRoomInfoListBean.DataBean> dataBeans);

    void onError(String message);

}
