/*
 * Fetches upload and download data through DataManager on the IO scheduler and delivers it to an
 * attached UploadsDownloadsView on the main thread. onNext stores the bean in mBean and
 * onCompleted hands that field to the view. onCreate must run first to create the data source and
 * the subscription container, and onStop cancels the request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.UploadsDownloadsView;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UploadsDownloadsPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private UploadsDownloadsView mView;
    /**
     * Holds the last emitted bean between onNext and onCompleted. It keeps its value across calls,
     * so a completion without any emission reports the previous bean, or null on the first call.
     */
    private UploadsDownloadsBean mBean;

    public UploadsDownloadsPresenter(Context context) {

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
    public void pause() {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any view that is not an UploadsDownloadsView.
        mView = (UploadsDownloadsView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }

    public void getUploadsDownloads(HashMap<String, String> params) {
        mCompositeSubscription.add(mDataManager.getUploadsDownloads(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadsDownloadsBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace to standard error before the view receives the
                        // error's toString text.
                        e.printStackTrace();
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(UploadsDownloadsBean bean) {
                        mBean = bean;
                    }
                }));
    }
}
