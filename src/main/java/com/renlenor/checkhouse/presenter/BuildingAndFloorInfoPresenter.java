/*
 * Presenter that loads building and floor data for a batch into a BuildingAndFloorInfoView. When
 * the stored IsOffline flag is false, it calls DataManager on the IO scheduler and delivers the
 * result on the main thread. When the flag is true, it reads from DbApiUtil synchronously using
 * only the batchId entry. onCreate must run first to create the DataManager and the
 * CompositeSubscription, which onStop cancels as a whole.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.BuildingAndFloorInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BuildingAndFloorInfoPresenter implements BasePresenter {

    private BuildingAndFloorInfoView mView;
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Last network result. It is passed to onSuccess on completion and kept across calls.
     */
    private BuildingAndFloorInfoBean mBean;
    private DbApiUtil dbApiUtil = new DbApiUtil();
    public BuildingAndFloorInfoPresenter(Context context) {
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
        // After this, the composite unsubscribes any request added later, so onCreate must run
        // again before the presenter is reused.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        mView = (BuildingAndFloorInfoView) view;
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
     * 获取楼号楼层信息
     */
    public void getBuildingAndFloorInfo(HashMap<String,String> hashMap){
        // There is no isDownLoad switch here, unlike the batch presenters. Only the IsOffline
        // flag, which defaults to false, picks the source.
        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getBuildingAndFloorInfo(hashMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BuildingAndFloorInfoBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.onSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors reach the view only while it is attached; after deatchView
                            // they are dropped.
                            if (mView != null) {
                                mView.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(BuildingAndFloorInfoBean bean) {
                            mBean=bean;
                        }
                    }));
        } else {
            // The offline query takes just the "batchId" value and ignores other map entries. A
            // missing key passes null on.
            String batchId =hashMap.get("batchId");
            mView.offlineAche2Building(dbApiUtil.getBuildingAndFloorInfo(batchId));
        }
    }
}
