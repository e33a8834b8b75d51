/*
 * Extends BaseView with building and floor results: the whole BuildingAndFloorInfoBean on success,
 * a list of its DataBean entries through offlineAche2Building, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;

import java.util.List;

public interface BuildingAndFloorInfoView extends BaseView {
    void onSuccess(BuildingAndFloorInfoBean buildingAndFloorInfoBean);

    void onError(String msg);

    void offlineAche2Building(List<BuildingAndFloorInfoBean.DataBean> dataBeanList);
}
