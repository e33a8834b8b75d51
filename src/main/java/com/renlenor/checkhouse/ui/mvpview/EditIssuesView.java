/*
 * Extends BaseView with problem-detail results: the GetProblemDetailBean on success or only its
 * DataBean through offlineAche, a GetProblemRouteBean route result with its own error callback,
 * and file-upload results carrying an int position.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;

public interface EditIssuesView extends BaseView {
    void onSuccess(GetProblemDetailBean getProblemDetailBean);

    void onError(String msg);

    void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int pos);

    void uploadFilesError(String msg);

    void offlineAche(GetProblemDetailBean.DataBean data);

    void onRouteSuccess(GetProblemRouteBean getProblemRouteBean);

    void onRouteError(String msg);
}
