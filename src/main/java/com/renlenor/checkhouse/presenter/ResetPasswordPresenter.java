/*
 * Presenter that sends a password change. modifyPassword passes the old password and the two
 * new-password entries to DataManager, runs the request on the io scheduler and observes it on the
 * main thread. onNext caches the emitted ModifyPasswordBean, and onCompleted reports it to
 * ResetPasswordView.onSuccess; errors go to onError as the exception text. The Subscription is
 * tracked so that onStop can cancel it, and onCreate must run first.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.ModifyPasswordBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.ResetPasswordView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPresenter implements BasePresenter {

    private ResetPasswordView mResetPasswordView;
    private DataManager mDataManager;
    private ModifyPasswordBean mBean;
    private CompositeSubscription mCompositeSubscription;


    public ResetPasswordPresenter(Context context) {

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
            // Not recreated after unsubscribe, so a request made after onStop is cancelled at once
            // unless onCreate runs again.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mResetPasswordView = (ResetPasswordView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mResetPasswordView != null) {
            mResetPasswordView = null;
        }
    }
    /**
     * The three strings are passed on as given; this method neither compares nor validates them.
     */
    public void modifyPassword(String oldPassword, String password1, String password2) {
        Subscription sub = mDataManager.modifyPassword(oldPassword, password1, password2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModifyPasswordBean>() {
                    @Override
                    public void onCompleted() {
                        // Skipped once deatchView has cleared the view; otherwise it reports the
                        // bean cached by onNext, which is null if nothing was emitted on the first
                        // call.
                        if (mResetPasswordView!= null) {
                            mResetPasswordView.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mResetPasswordView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ModifyPasswordBean modifyPasswordBean) {
                        mBean = modifyPasswordBean;
                    }
                });
        mCompositeSubscription.add(sub);
    }
}
