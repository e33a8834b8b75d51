/*
 * Extends BaseView with two parallel result sets, one for the task list and one for
 * getQuestionByRoomId. Each set has success and offlineAche variants carrying a CurrentTaskBean
 * and an error variant with a message, plus a QuickRepairBean callback.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;

public interface CurrentTaskView extends BaseView {
    void onSuccess(CurrentTaskBean currentTaskBean);

    void onError(String msg);

    void offlineAche(CurrentTaskBean currentTaskBean);

    void getQuestionByRoomIdSuccess(CurrentTaskBean currentTaskBean);

    void getQuestionByRoomIdError(String msg);

    void getQuestionByRoomIdOfflineAche(CurrentTaskBean currentTaskBean);

    void getQuickRepair(QuickRepairBean quickRepairBean);


}
