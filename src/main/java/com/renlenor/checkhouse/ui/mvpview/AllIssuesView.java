/*
 * Result callbacks added to BaseView: an UpdateQuickBean on success, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.UpdateQuickBean;

public interface AllIssuesView extends BaseView {
    void onSuccess(UpdateQuickBean updateQuickBean);

    void onError(String msg);
}
