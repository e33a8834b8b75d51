/*
 * Loads and saves the outbound (delivery) record of a room, and uploads signature and media files,
 * reporting each result to an attached DeliveryRecordInfoView. onCreate must run before any
 * request, because it builds the DataManager and the CompositeSubscription that every request is
 * added to; onStop cancels them together. The fetch and save methods first read the "IsOffline"
 * preference. When it is false they call DataManager on an IO thread and deliver on the main
 * thread; otherwise they answer at once from DbApiUtil. Each network observer keeps its onNext
 * value in a field and hands it to the view in onCompleted.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.UploadSignFileBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.DeliveryRecordInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliveryInfoPresenter implements BasePresenter {
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private DeliveryRecordInfoView mView;
    /**
     * Last record emitted by getDeliverInfo, held until onCompleted passes it to the view. If no
     * response has ever emitted, the view receives null.
     */
    private DeliveryRecordInfoBean mBean;
    /**
     * Last save result from saveRoomDeliver, handed over in that request's onCompleted.
     */
    private AssignTaskBean mSavaBean;
    /**
     * Last signature-upload response, read back in uploadSignFile's onCompleted.
     */
    private UploadSignFileBean mFileBean;
    /**
     * Last file-upload response, read back in uploadFiles' onCompleted together with the caller's
     * fileType.
     */
    private UploadFilesBean mFilesBean;
    /**
     * Used only by the offline branches of getDeliverInfo and saveRoomDeliver.
     */
    private DbApiUtil dbApiUtil= new DbApiUtil();

    /**
     * The context is not kept. Nothing is usable until onCreate creates the data manager and
     * subscription container.
     */
    public DeliveryInfoPresenter(Context context) {
    }

    @Override
    public void onCreate() {
        // Creating these here instead of in the constructor means every request method depends on
        // onCreate having been called first.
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
        // An RxJava CompositeSubscription stays unsubscribed after this, and anything added later
        // is cancelled at once. So requests issued after onStop do nothing until onCreate builds a
        // new container.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement
        // DeliveryRecordInfoView.
        mView = (DeliveryRecordInfoView) view;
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
     * 出库任务详情
     * @param params
     */
    public void getDeliverInfo(HashMap<String, String> params){
        // With the default false, a device that never stored the flag takes the network path.
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            // The request runs on the IO scheduler and its callbacks run on the Android main
            // thread, so the view can touch UI directly.
            mCompositeSubscription.add(mDataManager.getDeliverInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeliveryRecordInfoBean>() {
                        @Override
                        public void onCompleted() {
                            // The view may have been detached while the request was in flight, so
                            // the callback is dropped in that case.
                            if (mView != null) {
                                mView.onSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.onError(e.toString());
                        }

                        @Override
                        public void onNext(DeliveryRecordInfoBean deliverInfoBean) {
                            // Stores only; the view is notified once, in onCompleted, not for each
                            // emission.
                            mBean=deliverInfoBean;
                        }
                    }));
        }else{
            // Offline, the result from DbApiUtil goes to the view synchronously on the caller's
            // thread, through offlineAche instead of onSuccess.
            mView.offlineAche(dbApiUtil.getDeliveryRecordInfo(params));
        }

    }

    /**
     * 保存房间出库
     * @param params
     */
    public void saveRoomDeliver(HashMap<String, String> params){
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.saveRoomDeliver(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AssignTaskBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                // Save success is reported through its own callback, so the view
                                // can tell it apart from a record load.
                                mView.saveRoomDeliverSuccess(mSavaBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.saveRoomDeliverError(e.toString());
                        }

                        @Override
                        public void onNext(AssignTaskBean deliverInfoBean) {
                            mSavaBean = deliverInfoBean;
                        }
                    }));
        }else{
            // Offline, the save goes through DbApiUtil and its return value goes to
            // offlineAcheDelivery.
            mView.offlineAcheDelivery(dbApiUtil.saveDeliveryRecord(params));
        }
    }

    /**
     * 上传签名信息
     */
    public void uploadSignFile(@PartMap Map<String, RequestBody> params){
        // There is no offline branch here: the upload always goes through DataManager, whatever
        // the "IsOffline" flag says.
        mCompositeSubscription.add(mDataManager.uploadSignFile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadSignFileBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.onUploadSignFileSuccess(mFileBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onUploadSignFileError(e.toString());
                    }

                    @Override
                    public void onNext(UploadSignFileBean uploadSignFileBean) {
                        mFileBean=uploadSignFileBean;
                    }
                }));
    }

    /**
     * 上传视频，图片；fileType 原样回传给视图
     */
    public void uploadFiles(Map<String, RequestBody> params, final int fileType){
        // fileType is final so that each call's anonymous observer captures its own value. For
        // example, a call with 1 reports 1 in uploadFilesSuccess, regardless of later calls.
        mCompositeSubscription.add(mDataManager.uploadFiles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            // The bean is passed back together with the fileType of this call, so
                            // the view can tell which kind of file was uploaded.
                            mView.uploadFilesSuccess(mFilesBean,fileType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.uploadFilesError(e.toString());
                    }

                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {
                        mFilesBean=uploadFilesBean;
                    }
                }));
    }
}
