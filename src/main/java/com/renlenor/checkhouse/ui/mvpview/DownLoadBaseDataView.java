/*
 * Extends BaseView with one callback per base-data download, each taking its parsed bean. They
 * cover position, supplier and question data, and the position-to-question and
 * supplier-to-question data.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BaseDataForPositionBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionToQuestionNewBean;
import com.renlenor.checkhouse.bean.BaseDataForQuesitionBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierToQuesitionBean;

public interface DownLoadBaseDataView extends BaseView {

    /**
     * This is the only error callback in this interface; it carries just a message, with no code
     * or source.
     */
    void onError(String msg);

    void getPositionData(BaseDataForPositionBean baseDataForPositionBean);

    void getSupplierData(BaseDataForSupplierBean baseDataForSupplierBean);

    void getQuesitionData(BaseDataForQuesitionBean baseDataForQuesitionBean);

    void getPosititonToQuestionNewData(BaseDataForPositionToQuestionNewBean baseDataForPositionTo);

    void getSupplierToQuesitionData(BaseDataForSupplierToQuesitionBean baseDataForPositionTo);
}
