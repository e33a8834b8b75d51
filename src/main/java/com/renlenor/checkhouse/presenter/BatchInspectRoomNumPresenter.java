/*
 * Presenter that loads room-count data for an inspection batch and hands it to a
 * BatchInspectRoomNumView. The isDownLoad value and the stored IsOffline flag decide the source.
 * Data comes either from DataManager over the network, subscribed on the IO scheduler and
 * delivered on the main thread, or synchronously from DbApiUtil. Network requests go into a
 * CompositeSubscription that onCreate creates and onStop cancels, so onCreate has to run before
 * getBatchInspectRoomNum.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.BatchInspectRoomNumView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BatchInspectRoomNumPresenter implements BasePresenter {

    private BatchInspectRoomNumView mRoomNumView;
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Result of the last network emission. It is kept across calls and passed to getRoomNumSuccess
     * when a stream completes.
     */
    private BatchInspectRoomNumBean mBean;
    private DbApiUtil dbApiUtil = new DbApiUtil();
    public BatchInspectRoomNumPresenter(Context context) {
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, the composite unsubscribes anything added later at once, so loading
        // again needs onCreate first.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mRoomNumView = (BatchInspectRoomNumView) view;
        // Debug log written on each view attach under the "tester" tag.
        Log.e("tester", "attachView: " );
    }

    @Override
    public void deatchView(BaseView view) {
        // Nulling the view lets the callbacks below skip delivery for requests still in flight.
        if (mRoomNumView != null) {
            mRoomNumView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 获取批次下房间数量信息
     */
    public void getBatchInspectRoomNum(HashMap<String, String> hashMap, HashMap<String, Integer> integerHashMap) {
        // "isDownLoad" must be present, because a missing key unboxes null and throws. Only the
        // value 1 checks the offline flag; any other value goes straight to the network.
        if (integerHashMap.get("isDownLoad") == 1) {
            if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                mCompositeSubscription.add(mDataManager.getBatchInspectRoomNum(hashMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchInspectRoomNumBean>() {
                            @Override
                            public void onCompleted() {
                                if (mRoomNumView != null) {
                                    mRoomNumView.getRoomNumSuccess(mBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Errors are printed first, then reported only if a view is still
                                // attached.
                                if (mRoomNumView != null) {
                                    mRoomNumView.onError(e.toString());
                                }
                            }

                            @Override
                            public void onNext(BatchInspectRoomNumBean bean) {
                                mBean = bean;
                            }
                        }));
            } else {
                // Offline path. It reads room counts from the local store on the calling thread
                // and passes them to offlineAche, bypassing mBean.
                mRoomNumView.offlineAche(dbApiUtil.getBatchInspectRoomNum(hashMap));
            }
        } else {

            // Same network subscription as the online branch above.
            mCompositeSubscription.add(mDataManager.getBatchInspectRoomNum(hashMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchInspectRoomNumBean>() {
                        @Override
                        public void onCompleted() {
                            if (mRoomNumView != null) {
                                mRoomNumView.getRoomNumSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (mRoomNumView != null) {
                                mRoomNumView.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(BatchInspectRoomNumBean bean) {
                            mBean = bean;
                        }
                    }));
        }


    }
}
