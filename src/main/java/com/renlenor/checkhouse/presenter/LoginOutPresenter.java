/*
 * Presenter that sends the logout request. loginOut gets an Observable from DataManager, runs it
 * on the io scheduler, observes it on the main thread and tracks its Subscription so that onStop
 * can cancel it. onNext caches the emitted AssignTaskBean in mBean, and onCompleted hands it to
 * LoginOutView.onSuccess; errors reach the view as the exception text. onCreate must run first to
 * create DataManager and the CompositeSubscription.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.LoginOutView;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginOutPresenter implements BasePresenter {

    private LoginOutView mView;
    private DataManager mDataManager;
    private AssignTaskBean mBean;
    private CompositeSubscription mCompositeSubscription;


    /**
     * The context argument is neither stored nor used.
     */
    public LoginOutPresenter(Context context) {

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
        // The composite is not replaced after unsubscribe, so a loginOut call made after onStop is
        // cancelled as soon as it is added unless onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mView = (LoginOutView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }

    public void loginOut(HashMap<String,String> params) {
        Subscription sub = mDataManager.loginOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignTaskBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            // Reports the cached bean, which is null if the first call completes
                            // without emitting. Skipped after the view is detached.
                            mView.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AssignTaskBean assignTaskBean) {
                        mBean = assignTaskBean;
                    }
                });
        mCompositeSubscription.add(sub);
    }



}
