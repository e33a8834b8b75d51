/*
 * Extends BaseView with the contacts list as ContactsInfo items, the user's project as a
 * PkProject, and an error callback with a message and a code.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.api.ContactsInfo;
import com.renlenor.checkhouse.http.api.PkProject;

import java.util.List;

public interface ContactsListView extends BaseView {

    void communicationList(List<ContactsInfo> list);

    void getProjectByUserId(PkProject list);

    void onError(String msg, int code);
}
