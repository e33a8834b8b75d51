/*
 * Loads room information and closes a task for a RoomInfoView, choosing per call between a
 * DataManager network request and a local DbApiUtil call based on the stored "IsOffline" flag.
 * onCreate must run before either request, because it creates the DataManager and
 * CompositeSubscription they use, and attachView supplies the view that receives results. Network
 * results arrive on the main thread. onNext stores each item in a field, and onCompleted hands
 * that field to the view, so the last emitted item is the one delivered. onStop cancels every
 * pending request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CloseTaskBean;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.RoomInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RoomInfoPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private RoomInfoView mView;
    private RoomInfoBean mBean;

    /**
     * The context argument is not stored. All setup happens in onCreate.
     */
    public RoomInfoPresenter(Context context) {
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // Once a CompositeSubscription is unsubscribed, RxJava cancels anything added to it later.
        // Requests made after onStop without a new onCreate are dropped as soon as they are added.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView v) {
        // Throws ClassCastException if the view passed in is not a RoomInfoView.
        mView = (RoomInfoView) v;
    }

    @Override
    public void deatchView(BaseView v) {
        // Clearing the reference makes the onCompleted callbacks skip delivery after the view is
        // gone.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Holds the last item from the closeTask stream between onNext and onCompleted. It keeps its
     * old value across calls.
     */
    private CloseTaskBean mCloseTaskBean;
    private DbApiUtil dbApiUtil = new DbApiUtil();

    public void getRoomInfo(HashMap<String, String> map) {
        // The preference defaults to false, so when no value is stored the network path is taken.
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline",false);
        if (!isOffline){
        mCompositeSubscription.add(mDataManager.getRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            // If the stream completes without emitting, mBean still holds the
                            // previous call's result, or null on the first call.
                            mView.onRoomInfoSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onRoomInfoError(e.toString());

                    }

                    @Override
                    public void onNext(RoomInfoBean roomInfoBean) {
                        mBean = roomInfoBean;
                    }
                }));
        } else {
            // In offline mode the result is computed synchronously on the calling thread and
            // passed straight to the view, with no subscription.
            mView.offlineAche(dbApiUtil.getRoomInfo(map));
        }
    }

    public void closeTask(HashMap<String, String> map) {
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline",false);
        if (!isOffline){
        mCompositeSubscription.add(mDataManager.closeTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloseTaskBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.closeTaskSuccess(mCloseTaskBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.closeTaskError(e.toString());

                    }

                    @Override
                    public void onNext(CloseTaskBean closeTaskBean) {
                        mCloseTaskBean = closeTaskBean;
                    }
                }));
        } else {
            // Offline closing runs synchronously through DbApiUtil and reports through a separate
            // view callback from the network success path.
            mView.offlineAche2CloseTask(dbApiUtil.closeTask(map));
        }
    }
}
