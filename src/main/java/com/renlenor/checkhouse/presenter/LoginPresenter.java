/*
 * Presenter for the login screen with two independent requests, login and checkPermissions, built
 * the same way. Each gets a DataManager Observable, runs it on the io scheduler, observes it on
 * the main thread and keeps its Subscription in a shared CompositeSubscription. Each Observer
 * stores the emitted bean in its own field in onNext and passes it to LoginView when the stream
 * completes; on failure the view's matching error method gets the exception text. onCreate must be
 * called before either request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckPermissionsBean;
import com.renlenor.checkhouse.bean.LoginBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.LoginView;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements BasePresenter {

    private LoginView mLoginView;
    private DataManager mDataManager;
    /**
     * Last LoginBean emitted by login, reported in onCompleted and kept across calls.
     */
    private LoginBean mBean;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Last bean emitted by checkPermissions. It is kept apart from mBean so the two requests can
     * run together without overwriting each other's result.
     */
    private CheckPermissionsBean mPermissionsBean;


    public LoginPresenter(Context context) {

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
            mCompositeSubscription.unsubscribe();
            // An unsubscribed CompositeSubscription cancels anything added to it later, so a fresh
            // one replaces it here. That lets login or checkPermissions still run after onStop.
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mLoginView = (LoginView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mLoginView != null) {
            mLoginView = null;
        }
    }

    public void login(String userName, String password) {
        Subscription sub = mDataManager.login(userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        if (mLoginView != null) {
                            // Hands over the value cached by onNext, and only while a view is
                            // attached.
                            mLoginView.onSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mLoginView.onError(e.toString());
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mBean = loginBean;
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void checkPermissions(HashMap<String, String> params) {
        Subscription sub = mDataManager.checkPermissions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckPermissionsBean>() {
                    @Override
                    public void onCompleted() {
                        if (mLoginView != null) {
                            // Same completion pattern as login, using the separately cached
                            // permissions bean.
                            mLoginView.checkPermissionsSucess(mPermissionsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mLoginView.checkPermissionsError(e.toString());
                    }

                    @Override
                    public void onNext(CheckPermissionsBean checkPermissionsBean) {
                        mPermissionsBean = checkPermissionsBean;
                    }
                });
        mCompositeSubscription.add(sub);
    }


}
