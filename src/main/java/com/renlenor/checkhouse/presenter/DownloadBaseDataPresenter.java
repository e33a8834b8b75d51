/*
 * Downloads base reference data from DataManager and hands each result to a DownLoadBaseDataView:
 * batches, positions, questions, and the batch-to-question and position-to-question relations.
 * onCreate must run first to create the DataManager and the CompositeSubscription; onStop cancels
 * every pending download. Each of the five download methods subscribes on the IO scheduler and
 * observes on the main thread. It stores the onNext value in its own field and delivers it in
 * onCompleted through a view method specific to that data set. None of them checks an offline
 * flag, and all failures share the view's single onError callback with the exception text.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BaseDataForPositionBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionToQuestionBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionToQuestionNewBean;
import com.renlenor.checkhouse.bean.BaseDataForQuesitionBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierToQuesitionBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.DownLoadBaseDataView;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DownloadBaseDataPresenter implements BasePresenter {
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private DownLoadBaseDataView mView;

    /**
     * Latest batch data from getSupplierData, delivered in that request's onCompleted.
     */
    private BaseDataForSupplierBean mBean;
    /**
     * Latest position data, set by getPositionData.
     */
    private BaseDataForPositionBean positionBean;
    /**
     * Latest question data, set by getQuestionData.
     */
    private BaseDataForQuesitionBean quesitionBean;
    /**
     * Latest batch-to-question relation data, set by getSupplierToQuestionData.
     */
    private BaseDataForSupplierToQuesitionBean supplierToQuesitionBean;
    private BaseDataForPositionToQuestionBean positionToQuestionBean;
    /**
     * Latest position-to-question relation data, set by getPositionToQuestionNewData.
     */
    private BaseDataForPositionToQuestionNewBean positionToQuestionNewBean;

    /**
     * The context is ignored; setup happens in onCreate.
     */
    public DownloadBaseDataPresenter(Context context) {

    }

    @Override
    public void onCreate() {
        // Every download method uses these two objects, so calling one before onCreate leaves them
        // null.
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
        // After unsubscribe the RxJava container cancels anything added later, so downloads
        // started after onStop do nothing until onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast fails with ClassCastException for a view that is not a DownLoadBaseDataView.
        mView = (DownLoadBaseDataView) view;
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
     * 获取批次信息
     *
     * @param params
     */
    public void getSupplierData(HashMap<String, String> params) {
        // Network call off the main thread, with results delivered back on it.
        mCompositeSubscription.add(mDataManager.getSupplierData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataForSupplierBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            // Skipped when the view has been detached before the download
                            // finished.
                            mView.getSupplierData(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All five downloads report failure through this one callback with only
                        // e.toString(), so the message text is the only clue to which data set
                        // failed.
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseDataForSupplierBean baseDataForSupplierBean) {
                        // Keeps the emitted value; the view sees it only when the stream
                        // completes.
                        mBean = baseDataForSupplierBean;
                    }
                }));
    }


    /**
     * 部位数据下载
     *
     * @param params
     */
    public void getPositionData(HashMap<String, String> params) {
        // Same flow as getSupplierData, but delivered through getPositionData on the view.
        mCompositeSubscription.add(mDataManager.getPositionData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataForPositionBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.getPositionData(positionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseDataForPositionBean positionData) {
                        positionBean = positionData;
                    }
                }));
    }

    /**
     * 问题数据下载
     *
     * @param params
     */
    public void getQuestionData(HashMap<String, String> params) {
        // Result goes to the view's getQuesitionData callback.
        mCompositeSubscription.add(mDataManager.getQuestionData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataForQuesitionBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.getQuesitionData(quesitionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseDataForQuesitionBean questionData) {
                        quesitionBean = questionData;
                    }
                }));
    }
    /**
     * 批次与问题分类的关系
     *
     * @param params
     */
    public void getSupplierToQuestionData(HashMap<String, String> params) {
        // Calls DataManager's getSupplierToQuesitionData and delivers through the view method of
        // the same name.
        mCompositeSubscription.add(mDataManager.getSupplierToQuesitionData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataForSupplierToQuesitionBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.getSupplierToQuesitionData(supplierToQuesitionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseDataForSupplierToQuesitionBean supToQuesitionData) {
                        supplierToQuesitionBean = supToQuesitionData;
                    }
                }));
    }


    /**
     * 新接口（部位与问题分类的关系绑定数据）
     *
     * @param params
     */
    public void getPositionToQuestionNewData(HashMap<String, String> params) {
        // Calls the position-to-question relation endpoint. The result reaches the view through
        // getPosititonToQuestionNewData, spelled as the view declares it.
        mCompositeSubscription.add(mDataManager.getPositionToQuestionNewData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataForPositionToQuestionNewBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.getPosititonToQuestionNewData(positionToQuestionNewBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseDataForPositionToQuestionNewBean positionToQuestionNewData) {
                        positionToQuestionNewBean = positionToQuestionNewData;
                    }
                }));
    }

}
