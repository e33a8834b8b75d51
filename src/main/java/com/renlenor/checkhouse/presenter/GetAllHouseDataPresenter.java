/*
 * Fetches the top-level question list for a GetAllHouseDataView, with an offline fallback that
 * supplies position data instead. onCreate creates the DataManager and the CompositeSubscription
 * that the request is added to, and onStop cancels it. getQuestionOneLevel reads the "IsOffline"
 * preference. Online, it stores the onNext value and gives it to onSuccessOne on completion.
 * Offline, it calls onBasePositionData with two position results from DbApiUtil, so the view must
 * handle both shapes of data.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.GetAllHouseDataView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 总问题列表查询的问题p
 */

public class GetAllHouseDataPresenter implements BasePresenter {
    /**
     * Latest question-list response, passed to onSuccessOne when the request completes.
     */
    private QuestionOneLevelBean mInfoBeanOne;
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private GetAllHouseDataView mInfoView;
    /**
     * Used only in the offline branch of getQuestionOneLevel.
     */
    private DbApiUtil dbApiUtil= new DbApiUtil();

    public GetAllHouseDataPresenter(Context context) {

    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        // getQuestionOneLevel depends on these, so onCreate must come first.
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
            // After this the RxJava container cancels anything added later, until onCreate
            // replaces it.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a view of another type.
        mInfoView = (GetAllHouseDataView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mInfoView != null) {
            mInfoView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    /**
     * 总问题列表查询
     *
     * @param params
     */
    public void getQuestionOneLevel(HashMap<String, String> params) {
        // With no stored flag the default false selects the network request.
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestioonOneLevel(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QuestionOneLevelBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                // Not called when the view was detached before the response
                                // finished.
                                mInfoView.onSuccessOne(mInfoBeanOne);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (mInfoView != null) {
                                // Errors after detachment are dropped instead of reported.
                                mInfoView.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(QuestionOneLevelBean questionOneLevelBean) {
                            mInfoBeanOne = questionOneLevelBean;
                        }
                    }));
        }else{
            // Offline, no question list is loaded. The view instead gets DbApiUtil's position data
            // filtered by params, plus the result of getPositionDataNor, both passed synchronously
            // in one call.
            mInfoView.onBasePositionData(dbApiUtil.getPositionData(params),dbApiUtil.getPositionDataNor());
        }
    }


}
