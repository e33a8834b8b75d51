/*
 * Declares two callbacks: success receives an UploadsDownloadsBean, failure only a message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;

/**
 * @Description: 上传下载视图
 */
public interface UploadsDownloadsView extends BaseView {
    void onSuccess(UploadsDownloadsBean backBean);

    void onError(String message);
}
