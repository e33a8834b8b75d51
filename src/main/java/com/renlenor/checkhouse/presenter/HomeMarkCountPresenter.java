/*
 * Requests version-update information from the server and passes it to the attached
 * HomeMarkCountView. attachView and onCreate must run first, because onCreate creates the
 * DataManager and the subscription set that getVersionInfo uses. The request runs on the io
 * scheduler and is observed on the main thread; onNext stores the bean and onCompleted hands it
 * over. onStop cancels a request that is still pending.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.VersionBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.HomeMarkCountView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//主页红点
public class HomeMarkCountPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;//订阅管理者
    private HomeMarkCountView mView;
    private VersionBean versionBean;//版本更新信息

    /**
     * The context is not kept.
     */
    public HomeMarkCountPresenter(Context context) {
    }

    //在 Presenter 与 View建立连接时所调用的
    @Override
    public void attachView(BaseView view) {
        mView = (HomeMarkCountView) view;
    }

    //在 Activity执行 onCreate() 方法中调用
    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    //在 Activity执行 onStart() 方法中调用
    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }


    /*********************获取版本更新信息****************************/
    public void getVersionInfo() {
        // The platform sent is always "android".
        String platform = "android";
        mCompositeSubscription.add(mDataManager.getVersionInfo(platform)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onCompleted() {
                        // Skipped if the view was detached before the request completed.
                        if (mView != null) {
                            mView.getVersionInfo(versionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; the view gets no callback, so it simply never
                        // receives version info.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(VersionBean bean) {
                        versionBean = bean;
                    }
                }));
    }


}
