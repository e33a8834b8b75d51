/*
 * Declares callbacks for supplier and accepting-unit person data: the whole
 * SupplierAndAcceptPersonBean, only its DataBean list, or an error message.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.SupplierAndAcceptPersonBean;

import java.util.List;

/**
 * @Description: 获取供应商和归属单位人员
 */
public interface GetSupplierAndAcceptPersonView extends BaseView {
    void onSuccess(SupplierAndAcceptPersonBean bean);

    void offlineAche(List<SupplierAndAcceptPersonBean.DataBean> dataBeans);

    void onError(String message);
}
