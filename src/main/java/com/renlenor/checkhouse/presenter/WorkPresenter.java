/*
 * Asks DataManager whether a user may use a given menu and hands the resulting permission list to
 * an attached WorkView. The request runs on the IO scheduler and its RxSubscribe callbacks run on
 * the main thread. onCreate must be called first to create the data source and the subscription
 * container that onStop cancels.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.WorkView;
import com.renlenor.checkhouse.utils.Toaster;

import java.lang.reflect.Type;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WorkPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private WorkView mView;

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
        mView = (WorkView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    /**
     * Success results go to mView.checkPermissions and code errors go to mView.onError with the
     * message and code. Other failures only produce a toast.
     */
    public void checkPermissions(String userId, String menuCode) {
        mCompositeSubscription.add(mDataManager.checkPermissions(userId,menuCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {

                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // The data arrives as an untyped Object, so it is serialized back to JSON
                        // and parsed again with Gson into the typed list.
                        Object object = response.getData();
                        Gson gson = new Gson();
                        // An anonymous TypeToken subclass keeps the generic element type at
                        // runtime, which Gson needs to build PermissionBean objects rather than
                        // generic maps.
                        Type type = new TypeToken<List<PermissionBean>>() {}.getType();
                        List<PermissionBean> filterList = gson.fromJson(gson.toJson(object),type);
                        mView.checkPermissions(filterList);
                    }

                    @Override
                    protected void onCodeError(int code, String message) {
                        mView.onError(message,code);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        // Only a toast is shown here; the view is not told of this failure.
                        Toaster.show(e.getMessage());
                    }
                })
        );
    }
}
