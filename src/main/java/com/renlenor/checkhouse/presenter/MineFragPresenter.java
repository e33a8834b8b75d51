/*
 * Presenter that fetches CheckNewBaseData for MineFragView. checkNewBaseData gets an Observable
 * from DataManager, runs it on the io scheduler, observes it on the main thread and keeps its
 * Subscription so that onStop can cancel it. onNext caches the emitted value, and onCompleted
 * hands it to onBaseDataUpdate; errors reach the view as the exception text. onCreate must run
 * before the request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckNewBaseData;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.MineFragView;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MineFragPresenter implements BasePresenter {

    private MineFragView mMineFragView;
    private DataManager mDataManager;
    /**
     * Last emitted value. It persists across calls, so an empty completion reports the previous
     * result, or null on the first call.
     */
    private CheckNewBaseData checkNewBaseData;
    private CompositeSubscription mCompositeSubscription;


    public MineFragPresenter(Context context) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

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
        if (mCompositeSubscription.hasSubscriptions()) {
            // The composite is not recreated here, so later requests are cancelled when they are
            // added until onCreate runs again.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // A view of another type is ignored instead of cast, which leaves any earlier view in
        // place.
        if (view instanceof MineFragView) {
            mMineFragView = (MineFragView) view;
        }

    }

    @Override
    public void deatchView(BaseView view) {
        if (mMineFragView != null) {
            mMineFragView = null;
        }
    }

    public void checkNewBaseData(HashMap<String, String> params) {
        Subscription sub = mDataManager.checkNewBaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckNewBaseData>() {
                    @Override
                    public void onCompleted() {
                        if (mMineFragView != null) {
                            // Reports the cached value only while a view is attached.
                            mMineFragView.onBaseDataUpdate(checkNewBaseData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMineFragView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CheckNewBaseData newBaseData) {
                        checkNewBaseData = newBaseData;
                    }
                });
        mCompositeSubscription.add(sub);
    }


}
