/*
 * Extends BaseView with callbacks for menu, task and backlog data: saved menu state, check tasks,
 * the user's menu buttons, backlog type statistics and pending disposal items, each delivered as
 * its bean or list. Its two error callbacks, checkError and onError, each carry a message and an
 * int code.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;

import java.util.List;

public interface BusinessView extends BaseView {

    void changeBacklog(MenuSave menuSave);

    void checkTaskSuccess(CheckTaskBean checkTaskBean);

    void getUserButtonId(List<MenuButtonInfo> menuButtonInfoList);

    void checkError(String msg, int code);

    void statisticalBacklogType(List<MsgInfo> msgInfoList);

    void selectPendingDisposalList(List<PendingDisposal> MsgInfoList);

    void onError(String msg, int code);

}
