/*
 * Presenter for the inspection batch list screen. It fetches batches, checks for updates, loads
 * room counts and room details, and binds an inspection engineer, each through DataManager. Every
 * request subscribes on the IO scheduler, observes on the Android main thread, and joins one
 * CompositeSubscription so onStop can cancel them together. Each onNext stores its item in a
 * field, and onCompleted passes that field to the matching view callback, so the view gets one
 * result after the stream ends. The first batch load can instead read locally stored data when the
 * offline flag is set.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchRoomDetailBean;
import com.renlenor.checkhouse.bean.CheckUpdateBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.BatchInspectListView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BatchInspectListPresenter implements BasePresenter {

    private BatchInspectListView mBatchInspectListView;
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the latest batch list from either getBatchInspectList or loadMoreData. Both methods
     * write it and both hand it to onSuccess.
     */
    private BatchInspectListBean mBean;
    /**
     * Each request kind keeps its own result field, so requests of different kinds do not
     * overwrite each other. Two calls of the same kind share one field.
     */
    private CheckUpdateBean mCheckUpdateBean;
    private BatchRoomDetailBean batchRoomDetailBean;
    private DeliveryRoomInfoBean deliveryRoomInfoBean;
    private CommonBean commonBean;
    /**
     * Local data source used by the offline branch of getBatchInspectList.
     */
    private DbApiUtil dbApiUtil = new DbApiUtil();

    public BatchInspectListPresenter(Context context) {
    }

    @Override
    public void onCreate() {
        // Must run before any request method. Until then both fields are null and every request
        // would throw NullPointerException.
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After unsubscribe the composite cannot be reused: an RxJava 1 CompositeSubscription
        // unsubscribes anything added later at once. Requests after onStop therefore need onCreate
        // to run again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mBatchInspectListView = (BatchInspectListView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        // Clearing the view makes the onCompleted null checks skip delivery for requests still in
        // flight.
        if (mBatchInspectListView != null) {
            mBatchInspectListView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 移动端独验收批次
     */
    public void getBatchInspectList(HashMap<String, String> hashMap, HashMap<String, Integer> integerHashMap) {
        // The integer map must hold "isDownLoad"; a missing key unboxes null and throws
        // NullPointerException. Only the value 1 consults the offline flag, and any other value
        // always goes to the network. Example: isDownLoad 0 with IsOffline true still makes the
        // network call.
        if (integerHashMap.get("isDownLoad") == 1) {
            // "IsOffline" defaults to false, so when no flag is stored the network path is taken.
            if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                mCompositeSubscription.add(mDataManager.getBatchInspectList(hashMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchInspectListBean>() {
                            @Override
                            public void onCompleted() {
                                // The view may have been detached while the request ran. In that
                                // case the result stays only in mBean.
                                if (mBatchInspectListView != null) {
                                    mBatchInspectListView.onSuccess(mBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mBatchInspectListView.onError(e.toString());
                            }

                            @Override
                            public void onNext(BatchInspectListBean bean) {
                                mBean = bean;
                            }
                        }));
            } else {
                // Offline path. It reads batch data from the local store synchronously on the
                // calling thread and hands it to offlineAche, bypassing mBean and onSuccess.
                mBatchInspectListView.offlineAche(dbApiUtil.getBatchData(hashMap));
            }
        } else {
            // Same subscription as the online branch above, so view code sees no difference
            // between the two network cases.
            mCompositeSubscription.add(mDataManager.getBatchInspectList(hashMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchInspectListBean>() {
                        @Override
                        public void onCompleted() {
                            if (mBatchInspectListView != null) {
                                mBatchInspectListView.onSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mBatchInspectListView.onError(e.toString());
                        }

                        @Override
                        public void onNext(BatchInspectListBean bean) {
                            mBean = bean;
                        }
                    }));
        }


    }


    /**
     * 加载更多批次
     */
    public void loadMoreData(HashMap<String, String> hashMap) {
        // Always queries the network, whatever the offline flag says. It reports through the same
        // onSuccess callback as the first load and overwrites mBean with the new result.
        mCompositeSubscription.add(mDataManager.getBatchInspectList(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchInspectListBean>() {
                    @Override
                    public void onCompleted() {
                        if (mBatchInspectListView != null) {
                            mBatchInspectListView.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBatchInspectListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BatchInspectListBean bean) {
                        mBean = bean;
                    }
                }));
    }

    /**
     * 判断是否有更新
     */
    public void checkUpdate(HashMap<String, String> hashMap) {
        // Uses its own success and error callbacks, which keeps update-check failures apart from
        // list errors.
        mCompositeSubscription.add(mDataManager.checkUpdate(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckUpdateBean>() {
                    @Override
                    public void onCompleted() {
                        if (mBatchInspectListView != null) {
                            mBatchInspectListView.onCheckUpdateSuccess(mCheckUpdateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBatchInspectListView.onCheckUpdateError(e.toString());
                    }

                    @Override
                    public void onNext(CheckUpdateBean bean) {
                        mCheckUpdateBean = bean;
                    }
                }));
    }

    /**
     * 跟据批次ID取该批次下房间数量信息
     */
    public void getRoomDetailsByTaskId(HashMap<String, String> hashMap) {
        // Room counts for one batch go to roomDetail. Failures share the general onError callback.
        mCompositeSubscription.add(mDataManager.getRoomDetailsByTaskId(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomDetailBean>() {
                    @Override
                    public void onCompleted() {
                        if (mBatchInspectListView != null) {
                            mBatchInspectListView.roomDetail(batchRoomDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBatchInspectListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BatchRoomDetailBean bean) {
                        batchRoomDetailBean = bean;
                    }
                }));
    }

    /**
     * 获取房间的信息
     */
    public void getRoomInfoMation(HashMap<String, String> hashMap) {
        // Room information reaches roomInfoMation through the deliveryRoomInfoBean field.
        mCompositeSubscription.add(mDataManager.getRoomInfoMation(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeliveryRoomInfoBean>() {
                    @Override
                    public void onCompleted() {
                        if (mBatchInspectListView != null) {
                            mBatchInspectListView.roomInfoMation(deliveryRoomInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBatchInspectListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(DeliveryRoomInfoBean bean) {
                        deliveryRoomInfoBean = bean;
                    }
                }));
    }


    /**
     * 绑定验收工程师
     */
    public void binDingInspectionEngineer(HashMap<String, String> hashMap) {
        // The binding result arrives as a CommonBean and is passed to onBindingInspectionEngineer
        // once the stream completes.
        mCompositeSubscription.add(mDataManager.binDingInspectionEngineer(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onCompleted() {
                        if (mBatchInspectListView != null) {
                            mBatchInspectListView.onBindingInspectionEngineer(commonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBatchInspectListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        commonBean = bean;
                    }
                }));
    }
}
