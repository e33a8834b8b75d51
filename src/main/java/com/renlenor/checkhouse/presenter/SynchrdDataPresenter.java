/*
 * Drives an offline-sync screen by fetching many data sets through DataManager and handing each
 * result to an attached SynchroDataView. Each fetch is its own RxJava request that runs on the IO
 * scheduler and reports back on the Android main thread. Its observer stores the emitted bean in a
 * presenter field in onNext, then passes that field to a view callback in onCompleted, so the
 * field is the only hand-off between the two steps. onCreate must run before any fetch, because it
 * creates the DataManager and the CompositeSubscription that every fetch uses. onStop cancels all
 * in-flight requests held by that composite.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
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
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.SynchroDataView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SynchrdDataPresenter implements BasePresenter {

    /**
     * Created in onCreate and null before it, so any fetch called earlier fails with a
     * NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Holds every fetch's subscription so onStop can cancel them together. In RxJava 1, a
     * composite that has been unsubscribed unsubscribes anything added later at once, so fetches
     * after onStop are dropped until onCreate builds a new one.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set only by attachView and cleared by deatchView. Success callbacks check it for null, so
     * results that arrive after detaching are discarded.
     */
    private SynchroDataView synchroDataView;
    /**
     * Each field from here down holds the last bean emitted by one fetch: it is written in onNext
     * and read in the matching onCompleted. It keeps its old value between calls, so a stream that
     * completes without emitting reports the previous result, or null on the first call.
     */
    private CacheForBuildingBean mBuildingDataBean;
    /**
     * Shared by getRoomData and getRoomData2, which both write it in onNext. The two differ only
     * in the DataManager call and in the part number, 1 or 2, passed to onRoomDataSuccess.
     */
    private CacheForRoomBean myCacheForRoomBean;
    private CacheForElementBean myCacheForElementBean;
    private OfflineQuesitionBean mQuesitionBean;
    private OfflineProblemRouterBean problemRouterBean;
    private FloorPlanBean floorPlanBean;
    private FloorPlanInfoBean floorPlanInfoBean;
    private OfflineTaskInfoBean offlineTaskInfoBean;
    private CoordinateBean coordinateBean;
    private OfflineDeliveryRecordBean offlineDeliveryBean;
    private NowDateBean nowDateBean;
    private InsertTastBean insertTastBean;
    private OfflineSupplierToProjectBean supplierToProjectBean;
    private BatchInspectRoomNumBean inspectRoomNumBean;

    public SynchrdDataPresenter(Context context) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Builds the data source and the subscription container. It must run before any fetch, and
     * again after onStop if the presenter is to fetch once more.
     */
    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * Cancels all pending fetches so none of their callbacks reach the view. When no fetch was
     * ever added, the composite is left open and further fetches still work.
     */
    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * A view that is not a SynchroDataView is ignored, and any previously attached view stays in
     * place.
     */
    @Override
    public void attachView(BaseView view) {
        if (view instanceof SynchroDataView) {
            this.synchroDataView = (SynchroDataView) view;
        }
    }

    /**
     * Clears the stored view whatever the argument is; the null check has no other effect.
     */
    @Override
    public void deatchView(BaseView view) {
        if (this.synchroDataView != null) {
            this.synchroDataView = null;
        }
    }

    /**
     * Fetches the building cache for the given params and delivers the bean through
     * onBuildingDataSuccess. The fetches below follow this same pattern, each with its own
     * DataManager call, field and view callback.
     */
    public void getBuildingData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getCacheForBuilding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CacheForBuildingBean>() {
                    // Runs on the main thread after the stream ends. It is skipped if the view has
                    // been detached, though the bean stays stored.
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onBuildingDataSuccess(mBuildingDataBean);
                        }
                    }

                    // Passes the error's toString text, the exception class name plus its message,
                    // to the view. onCompleted does not run after an error, so no success callback
                    // follows.
                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    // With several emissions only the last one is kept, since each overwrites the
                    // field.
                    @Override
                    public void onNext(CacheForBuildingBean cacheForBuildingBean) {
                        mBuildingDataBean = cacheForBuildingBean;
                    }
                }));
    }

    /**
     * Fetches batch inspection room counts and reports them through onInspectRoomNumSuccess.
     */
    public void getBatchInspectRoomNum(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getBatchInspectRoomNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BatchInspectRoomNumBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onInspectRoomNumSuccess(inspectRoomNumBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BatchInspectRoomNumBean roomNumBean) {
                        inspectRoomNumBean = roomNumBean;
                    }
                }));
    }

    /**
     * Fetches the element cache and reports it through onElementDataSuccess.
     */
    public void getElementData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getCacheForElement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CacheForElementBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onElementDataSuccess(myCacheForElementBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CacheForElementBean cacheForElementBean) {
                        myCacheForElementBean = cacheForElementBean;
                    }
                }));
    }

    /**
     * Fetches supplier-to-project data and reports it through onSupplierToProjectDataSuccess.
     */
    public void getSupplierToProjectData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getSupplierToProjectData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflineSupplierToProjectBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onSupplierToProjectDataSuccess(
                                    supplierToProjectBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OfflineSupplierToProjectBean supplierCntUnitsBean) {
                        supplierToProjectBean = supplierCntUnitsBean;
                    }
                }));
    }

    /**
     * First of two room-cache fetches; it calls getCacheForRoomPartOne and tags its result with
     * part 1.
     */
    public void getRoomData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getCacheForRoomPartOne(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CacheForRoomBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            // The 1 tells the view this bean came from the first part, which
                            // separates it from the getRoomData2 result arriving through the same
                            // callback.
                            synchroDataView.onRoomDataSuccess(myCacheForRoomBean, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CacheForRoomBean cacheForRoomBean) {
                        myCacheForRoomBean = cacheForRoomBean;
                    }
                }));
    }

    /**
     * Second room-cache fetch, which calls getCacheForRoomPartTwo and writes the same
     * myCacheForRoomBean field as getRoomData.
     */
    public void getRoomData2(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getCacheForRoomPartTwo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CacheForRoomBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            // Part number 2 marks the result of getCacheForRoomPartTwo.
                            synchroDataView.onRoomDataSuccess(myCacheForRoomBean, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CacheForRoomBean cacheForRoomBean) {
                        myCacheForRoomBean = cacheForRoomBean;
                    }
                }));
    }

    /**
     * Fetches offline problem data. Unlike the other fetches, a failure here is also sent to Bugly
     * crash reporting.
     */
    public void getProblemData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getOfflineProblemData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflineQuesitionBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onProblemDataSuccess(mQuesitionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                        // Reports a new Throwable carrying a fixed message about getProblemData
                        // rather than the caught exception, so that report does not hold the
                        // original error's stack.
                        CrashReport.postCatchedException(new Throwable("进getProblemData，失败"));
                    }

                    @Override
                    public void onNext(OfflineQuesitionBean offlineQuesitionBean) {
                        mQuesitionBean = offlineQuesitionBean;
                    }
                }));
    }

    /**
     * Fetches problem routing data for onProblemRouterDataSuccess.
     */
    public void getProblemRouterData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getOfflineProblemRouterData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflineProblemRouterBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onProblemRouterDataSuccess(problemRouterBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OfflineProblemRouterBean offlineProblemRouterBean) {
                        problemRouterBean = offlineProblemRouterBean;
                    }
                }));
    }

    /**
     * Fetches the floor plan bean; getFloorPlanInfo below is a separate request with its own field
     * and callback.
     */
    public void getFloorPlan(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getFloorPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FloorPlanBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onFloorPlanSuccess(floorPlanBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(FloorPlanBean offlineFloorPlanBean) {
                        floorPlanBean = offlineFloorPlanBean;
                    }
                }));
    }

    /**
     * Fetches the floor plan info and reports it through onFloorPlanInfoSuccess.
     */
    public void getFloorPlanInfo(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getFloorPlanInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FloorPlanInfoBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onFloorPlanInfoSuccess(floorPlanInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(FloorPlanInfoBean offlineFloorPlanBean) {
                        floorPlanInfoBean = offlineFloorPlanBean;
                    }
                }));
    }

    /**
     * Fetches task info and reports it through onTaskInfoSuccess.
     */
    public void getTaskInfoData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getTaskInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflineTaskInfoBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onTaskInfoSuccess(offlineTaskInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OfflineTaskInfoBean offlineTaskInfoBean) {
                        // The parameter has the same name as the field. The qualified this makes
                        // the assignment reach the presenter field instead of the parameter
                        // itself.
                        SynchrdDataPresenter.this.offlineTaskInfoBean = offlineTaskInfoBean;
                    }
                }));
    }

    /**
     * Fetches coordinate data and reports it through onCoordinateDataSuccess.
     */
    public void getCoordinateData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getCoordinateData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoordinateBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onCoordinateDataSuccess(coordinateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CoordinateBean offlineCoordinatesBean) {
                        coordinateBean = offlineCoordinatesBean;
                    }
                }));
    }

    /**
     * Fetches delivery records and reports them through onDeliveryRecordSuccess.
     */
    public void getDeliveryData(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getOfflineDelivery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflineDeliveryRecordBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onDeliveryRecordSuccess(offlineDeliveryBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OfflineDeliveryRecordBean offlineDeliveryRecordBean) {
                        offlineDeliveryBean = offlineDeliveryRecordBean;
                    }
                }));
    }

    /**
     * Fetches a date bean from DataManager with the given params and reports it through
     * onNowDateSuccess.
     */
    public void getNowDate(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getNowDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NowDateBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onNowDateSuccess(nowDateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(NowDateBean offlineQuesitionBean) {
                        nowDateBean = offlineQuesitionBean;
                    }
                }));
    }

    /**
     * Sends the params to DataManager.insertTast and reports the returned InsertTastBean through
     * onInsertTaskSuccess. Like the fetches, this request is cancelled if onStop runs first.
     */
    public void insertTask(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.insertTast(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsertTastBean>() {
                    @Override
                    public void onCompleted() {
                        if (synchroDataView != null) {
                            synchroDataView.onInsertTaskSuccess(insertTastBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchroDataView.onError(e.toString());
                    }

                    @Override
                    public void onNext(InsertTastBean bean) {
                        insertTastBean = bean;
                    }
                }));
    }
}
