/*
 * Declares one success callback per kind of synchronised data: problems, supplier-to-project
 * links, problem routes, task info, inspected room counts, floor plan info, floor plans,
 * coordinates, rooms, elements, buildings, the current date and delivery records, plus task
 * insertion. All of them share a single onError that takes only a message and no request type, so
 * the argument alone does not tell which kind failed.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.CacheForBuildingBean;
import com.renlenor.checkhouse.bean.CacheForElementBean;
import com.renlenor.checkhouse.bean.CacheForRoomBean;
import com.renlenor.checkhouse.bean.CoordinateBean;
import com.renlenor.checkhouse.bean.FloorPlanBean;
import com.renlenor.checkhouse.bean.FloorPlanInfoBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.OfflineDeliveryRecordBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.OfflineQuesitionBean;
import com.renlenor.checkhouse.bean.OfflineSupplierToProjectBean;
import com.renlenor.checkhouse.bean.OfflineTaskInfoBean;

/**
 * @Description: 数据同步视图
 */
public interface SynchroDataView extends BaseView {
    void onProblemDataSuccess(OfflineQuesitionBean bean);

    void onSupplierToProjectDataSuccess(OfflineSupplierToProjectBean bean);

    void onProblemRouterDataSuccess(OfflineProblemRouterBean bean);

    void onTaskInfoSuccess(OfflineTaskInfoBean bean);

    void onInspectRoomNumSuccess(BatchInspectRoomNumBean bean);

    void onFloorPlanInfoSuccess(FloorPlanInfoBean bean);

    void onFloorPlanSuccess(FloorPlanBean bean);

    void onCoordinateDataSuccess(CoordinateBean bean);

    /**
     * This is the only callback here that takes an extra argument, the int cursorCount, next to
     * its bean.
     */
    void onRoomDataSuccess(CacheForRoomBean bean,int cursorCount);

    void onElementDataSuccess(CacheForElementBean bean);

    void onBuildingDataSuccess(CacheForBuildingBean bean);

    void onNowDateSuccess(NowDateBean bean);

    void onDeliveryRecordSuccess(OfflineDeliveryRecordBean bean);

    void onError(String message);

    void onInsertTaskSuccess(InsertTastBean bean);
}
