/*
 * Declares success and error callback pairs for two requests: inspector info as InspectorInfoBean
 * and assigned tasks as AssignTaskBean.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.InspectorInfoBean;

/**
 * @Description: InspectorInfo页面
 */
public interface InspectorInfoView extends BaseView {
    void getInspectorInfoSuccess(InspectorInfoBean bean);
    void getInspectorInfoError(String message);
    void getAssignTaskSuccess(AssignTaskBean assignTaskBean);
    void getAssignTaskError(String message);
}
