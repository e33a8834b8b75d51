/*
 * Declares callbacks for the index screen covering projects, menu buttons, backlog counts,
 * complaint delivery lists, permissions, check tasks and pending disposal items. Most payloads are
 * types from the http.api package; only checkTaskSuccess uses a type from the bean package. Both
 * error methods, checkError and onError, take a message together with an int requestType.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.http.api.DailyComplaintDeliverBean;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.http.api.ProjectBean;

import java.util.List;

/**
 * @Description: Index页面视图
 */
public interface IndexView extends BaseView {
    /**
     * Receives only a project id string rather than a bean, as insertLifeUserProject does.
     */
    void getProjectByUserId(String id);

    void getUserButtonId(List<MenuButtonInfo> buttonInfos);

    void statisticalBacklogType(List<MsgInfo> list);

    void getBelongProject(List<ProjectBean> belongProject);

    void insertLifeUserProject(String projectID);

    void getDailyComplaintDeliverList(List<DailyComplaintDeliverBean> deliverBeans);

    void checkPermissions(List<PermissionBean> permissionBeen);

    /**
     * Has the same argument shape as onError, a message plus an int requestType.
     */
    void checkError(String message, int requestType);

    void checkTaskSuccess(CheckTaskBean bean);

    void onError(String message, int requestType);

    void selectPendingDisposalList(List<PendingDisposal> pendingDisposals);

    void changeBacklog(MenuSave save);
}
