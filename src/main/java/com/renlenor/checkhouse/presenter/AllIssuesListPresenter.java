/*
 * Presenter that sends a quick-repair update through DataManager on an IO thread and reports the
 * result to an attached AllIssuesView on the main thread. onCreate must run before updateQuick,
 * because it creates the DataManager and the CompositeSubscription the request is added to. onStop
 * unsubscribes everything. An RxJava 1 composite stays unsubscribed afterwards, so later requests
 * are cancelled as soon as they are added.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.UpdateQuickBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.AllIssuesView;
import com.renlenor.checkhouse.utils.Logger;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllIssuesListPresenter implements BasePresenter {
    private AllIssuesView issuesView;
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Last result from onNext. It is kept across calls and read in onCompleted.
     */
    private UpdateQuickBean bean;
    @Override
    public void onCreate() {
        mDataManager=new DataManager();
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        issuesView= (AllIssuesView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (issuesView != null) {
            issuesView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void updateQuick(HashMap<String,String> map){
        mCompositeSubscription.add(mDataManager.updateQuick(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateQuickBean>() {
                    @Override
                    public void onCompleted() {
                        // Skips delivery if the stream completes without emitting. If an earlier
                        // call left a bean here, that older bean is delivered instead.
                        if (bean != null){
                            issuesView.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("修改快修打印出错了："+e.getMessage());
                        issuesView.onError("修改快修打印出错了"+e.getMessage());
                    }

                    @Override
                    public void onNext(UpdateQuickBean quickBean) {
                            bean=quickBean;
                    }
                }));
    }
}
