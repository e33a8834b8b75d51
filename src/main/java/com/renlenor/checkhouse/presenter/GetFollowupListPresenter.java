/*
 * Loads the list of follow-up people for a GetFollowupListView, from the network or from DbApiUtil
 * depending on the "IsOffline" preference. onCreate must create the DataManager and
 * CompositeSubscription before getFollowupList is called, and onStop cancels any pending request.
 * Online, the response is kept in a field on onNext and delivered in onCompleted on the main
 * thread. Offline, DbApiUtil's result goes straight to offlineAche.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.FollowUpListBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.GetFollowupListView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetFollowupListPresenter implements BasePresenter {
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private GetFollowupListView mView;
    /**
     * Latest follow-up list response, handed over in onCompleted.
     */
    private FollowUpListBean mBean;
    /**
     * Consulted only when the offline flag is set.
     */
    private DbApiUtil dbApiUtil= new DbApiUtil();

    public GetFollowupListPresenter(Context context) {
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        // The request method needs both objects, so onCreate has to run first.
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
            // Once unsubscribed, the RxJava container cancels later additions immediately, until
            // onCreate runs again.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a view of another type. The attach is also logged
        // at error level under "checkhouse".
        mView = (GetFollowupListView) view;
        Log.e("checkhouse", "attachView: " );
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
     * 跟进人列表
     *
     * @param params
     */
    public void getFollowupList(HashMap<String, String> params) {
        // The default false means an unset preference takes the network path.
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            // Work runs on the IO scheduler; callbacks come back on the main thread.
            mCompositeSubscription.add(mDataManager.getFollowupList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FollowUpListBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                // Success is reported only when a view is still attached at
                                // completion.
                                mView.onSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (mView != null) {
                                // Errors are dropped once the view has been detached.
                                mView.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(FollowUpListBean followUpListBean) {
                            mBean=followUpListBean;
                        }
                    }));
        }else{
            // Offline, the list from DbApiUtil is passed synchronously to offlineAche instead of
            // onSuccess.
            mView.offlineAche(dbApiUtil.getFollowupList(params));
        }
    }


}
