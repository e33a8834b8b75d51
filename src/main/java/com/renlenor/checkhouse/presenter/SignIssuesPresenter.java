/*
 * Serves a SignIssuesView with three operations: loading the list of issues to sign, uploading
 * sign files, and submitting a sign. Listing and signing read the "IsOffline" preference on every
 * call. When it is false they go through DataManager over the network; otherwise they call
 * DbApiUtil synchronously and report straight to the view. File upload has no offline branch.
 * Network callbacks run on the main thread. onNext buffers each result in a per-request field, and
 * onCompleted passes that field to the view only while one is attached. onCreate must run first to
 * create the DataManager and the CompositeSubscription that onStop later cancels.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.SignIssuesView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SignIssuesPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private SignIssuesView signIssuesView;
    /**
     * Each of these three fields holds the last item emitted by its own request. They are read in
     * onCompleted and are not reset between calls.
     */
    private SignIssuesBean signIssuesBean;
    private CommonBean commonBean;
    private UploadFilesBean mFileBean;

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
        // Unsubscribing here cancels all three kinds of request. A composite that has been
        // unsubscribed cancels anything added afterward.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView v) {
        // Throws ClassCastException if the view is not a SignIssuesView.
        signIssuesView = (SignIssuesView) v;
    }

    @Override
    public void deatchView(BaseView v) {
        // With the view cleared, onCompleted handlers skip delivery.
        if (signIssuesView != null) {
            signIssuesView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Used only on the offline paths of getSignIssuesList and signIssues.
     */
    private DbApiUtil dbApiUtil = new DbApiUtil();
    public void getSignIssuesList(HashMap<String, String> map) {
        //根据离线还是在线执行不同的方法
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline",false);
        if (!isOffline){
        mCompositeSubscription.add(mDataManager.getSignIssuesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignIssuesBean>() {
                    @Override
                    public void onCompleted() {
                        if (signIssuesView != null) {
                            // If the stream completed without emitting, the previously stored
                            // list, or null on the first call, is delivered.
                            signIssuesView.onSignIssuesList(signIssuesBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        signIssuesView.onError(e.toString());

                    }

                    @Override
                    public void onNext(SignIssuesBean baseData) {
                        signIssuesBean = baseData;
                    }
                }));
        } else {
            // The offline list is read on the calling thread and delivered through the same
            // callback as the network result.
            signIssuesView.onSignIssuesList(dbApiUtil.getSignIssuesList(map));
        }
    }

    /**
     * Uploads the given named request bodies through DataManager. It runs over the network even
     * when the offline flag is set.
     */
    public void uploadSignFile(@PartMap Map<String, RequestBody> maps) {

        mCompositeSubscription.add(mDataManager.uploadFiles(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (signIssuesView != null) {
                            // Delivers the last UploadFilesBean emitted, or the previous call's
                            // value if none was emitted.
                            signIssuesView.onUploadSignImgSuccess(mFileBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        signIssuesView.onUploadSignFileError(e.toString());

                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        mFileBean = filesBean;
                    }
                }));

    }

    /**
     * file and filePath are used only in offline mode, where DbApiUtil saves them with the map.
     * The network request sends only the map.
     */
    public void signIssues(HashMap<String, String> map,File file,String filePath) {
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline",false);
        if (!isOffline){
            mCompositeSubscription.add(mDataManager.getSignIssues(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonBean>() {
                        @Override
                        public void onCompleted() {
                            if (signIssuesView != null) {
                                // The CommonBean from the network request is delivered only after
                                // the stream completes.
                                signIssuesView.onSignSuccess(commonBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Sign request failures reach the view through the same callback used
                            // for upload failures.
                            signIssuesView.onUploadSignFileError(e.toString());

                        }

                        @Override
                        public void onNext(CommonBean baseData) {
                            commonBean = baseData;
                        }
                    }));
        } else {
            // The local save result is reported synchronously through the same success callback as
            // a network sign.
            signIssuesView.onSignSuccess(dbApiUtil.saveSignIssues(map,file,filePath));
        }

    }
}
