/*
 * Extends BaseView with one success callback per offline-cache download, each receiving its own
 * bean. They cover the NowDateBean, question types and the four AllQuestionType groups One to
 * Four, managers, suppliers, elements, routes, positions, position types with their points,
 * question descriptions, photos, follow-ups, questions, problems, tasks, rooms, buildings and
 * delivery records. Offline tasks come back as a CacheTaskBean through two callbacks, and every
 * failure goes through the single onError.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CacheForAllQuestionTypeFourBean;
import com.renlenor.checkhouse.bean.CacheForAllQuestionTypeOneBean;
import com.renlenor.checkhouse.bean.CacheForAllQuestionTypeThreeBean;
import com.renlenor.checkhouse.bean.CacheForAllQuestionTypeTwoBean;
import com.renlenor.checkhouse.bean.CacheForBuildingBean;
import com.renlenor.checkhouse.bean.CacheForDeliveryRecord;
import com.renlenor.checkhouse.bean.CacheForElementBean;
import com.renlenor.checkhouse.bean.CacheForFollowUpBean;
import com.renlenor.checkhouse.bean.CacheForManagerBean;
import com.renlenor.checkhouse.bean.CacheForPhotoBean;
import com.renlenor.checkhouse.bean.CacheForPositionBean;
import com.renlenor.checkhouse.bean.CacheForPositionTypeBean;
import com.renlenor.checkhouse.bean.CacheForPositionTypePointBean;
import com.renlenor.checkhouse.bean.CacheForProblemBean;
import com.renlenor.checkhouse.bean.CacheForQuestionBean;
import com.renlenor.checkhouse.bean.CacheForQuestionDesBean;
import com.renlenor.checkhouse.bean.CacheForQuestionTypeBean;
import com.renlenor.checkhouse.bean.CacheForRoomBean;
import com.renlenor.checkhouse.bean.CacheForRouteBean;
import com.renlenor.checkhouse.bean.CacheForSupplierBean;
import com.renlenor.checkhouse.bean.CacheForTaskBean;
import com.renlenor.checkhouse.bean.CacheTaskBean;
import com.renlenor.checkhouse.bean.NowDateBean;

public interface DownLoadView extends BaseView {
    void getNowDateSuccess(NowDateBean bean);

    void getCacheForQuestionTypeSuccess(CacheForQuestionTypeBean bean);

    void getCacheForManagerSuccess(CacheForManagerBean bean);

    void getCacheForSupplierSuccess(CacheForSupplierBean bean);

    void getCacheForElementSuccess(CacheForElementBean bean);

    void getCacheForRouteSuccess(CacheForRouteBean bean);

    void getCacheForPositionSuccess(CacheForPositionBean bean);

    void getCacheForQuestionDesSuccess(CacheForQuestionDesBean bean);

    void getCacheForPhotoSuccess(CacheForPhotoBean bean);

    void getCacheForFollowUpSuccess(CacheForFollowUpBean bean);

    void getAllQuestionTypeThreeSuccess(CacheForAllQuestionTypeThreeBean bean);

    void getAllQuestionTypeTwoSuccess(CacheForAllQuestionTypeTwoBean bean);

    void getAllQuestionTypeOneSuccess(CacheForAllQuestionTypeOneBean bean);

    void getAllQuestionTypeFourSuccess(CacheForAllQuestionTypeFourBean bean);

    void getCacheForQuestionSuccess(CacheForQuestionBean bean);

    void getCacheForProblemSuccess(CacheForProblemBean bean);

    void getCacheForPositionTypeSuccess(CacheForPositionTypeBean bean);

    void getCacheForPositionTypePointSuccess(CacheForPositionTypePointBean bean);

    void getCacheForTaskSuccess(CacheForTaskBean bean);

    /**
     * This is the only callback here with an extra int, pos, which is passed along with the
     * CacheForRoomBean result.
     */
    void getCacheForRoomSuccess(CacheForRoomBean bean, int pos);

    void getCacheForBuildingSuccess(CacheForBuildingBean bean);

    void getCacheForDeliveryRecordSuccess(CacheForDeliveryRecord bean);

    /**
     * getOfflineTaskSuccess and getOfflineLeftTaskSuccess take the same CacheTaskBean type and
     * differ only in which callback is invoked.
     */
    void getOfflineTaskSuccess(CacheTaskBean bean);

    void getOfflineLeftTaskSuccess(CacheTaskBean bean);

    /**
     * As the one error callback for all of these results, it takes only a message, so the call
     * itself does not identify which download failed.
     */
    void onError(String msg);
}
