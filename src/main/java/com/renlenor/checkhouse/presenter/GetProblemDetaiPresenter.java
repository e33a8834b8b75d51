/*
 * Runs the problem-detail screen's requests and hands each result to an attached view, or falls
 * back to local storage when offline. Each online request is a DataManager observable that runs on
 * the IO scheduler and is observed on the main thread: onNext stores the response in a field, and
 * onCompleted passes that field to the view. When offline, the same request goes to DbApiUtil and
 * its result is returned at once through an offline callback on the view. onCreate must run before
 * any request, and all live subscriptions share one CompositeSubscription that onStop clears.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.GetProblemDetaiView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetProblemDetaiPresenter implements BasePresenter {
    /**
     * Created in onCreate rather than here, so any request made before onCreate fails on a null
     * reference.
     */
    private DataManager mDataManager;
    /**
     * Holds every request started by this presenter so that onStop can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by attachView and cleared by deatchView; onCompleted handlers check it for null, so a
     * response that arrives after detach is dropped.
     */
    private GetProblemDetaiView mView;
    private GetProblemDetailBean mDetailBean;
    private GetProblemRouteBean mRouteBean;
    /**
     * Shared by getFollowup, getToResend, getRework, getPass and getComplete. Whichever response
     * last reached onNext is what the next onCompleted delivers.
     */
    private GetFollowupBean mFollowupBean;
    private UploadFilesBean mFilesBean;
    private SupplierAndPersonBean mSupplierAndPersonBean;
    private CommonBean mCommonBean;
    /**
     * Local store used by every offline branch; it takes the plain-value maps rather than the
     * multipart bodies.
     */
    private DbApiUtil dbApiUtil = new DbApiUtil();

    /**
     * The context is not kept. Network checks use App.getContext() instead.
     */
    public GetProblemDetaiPresenter(final Context context) {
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
        // In RxJava 1, unsubscribing a CompositeSubscription is final: anything added to it
        // afterwards is unsubscribed at once. Requests made after onStop need onCreate to run
        // again so that they get a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast requires the attached view to implement GetProblemDetaiView, or a
        // ClassCastException is thrown here.
        mView = (GetProblemDetaiView) baseView;
    }

    @Override
    public void deatchView(BaseView basView) {
        if (mView != null) {
            mView = null;
        }
    }

    public void getProblemDetail(HashMap<String, String> params) {

        // Unlike the update-style methods below, this read needs both a live connection and the
        // IsOffline preference to be false. If either check fails, it reads cached data instead.
        if (NetWorkUtils.isNetworkConnected(App.getContext()) && !SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getProblemDetail(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetProblemDetailBean>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted passes on whatever onNext last stored. If the stream
                            // completes without emitting, the value from an earlier call, or null,
                            // is delivered.
                            if (mView != null) {
                                mView.onSuccess(mDetailBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.onError(e.toString());
                        }

                        @Override
                        public void onNext(GetProblemDetailBean getProblemDetailBean) {
                            mDetailBean = getProblemDetailBean;
                        }
                    }));
        } else {
            // Offline path: the cached detail is looked up with the same params and returned
            // synchronously, with no subscription.
            mView.offlineAche(dbApiUtil.getProblemDetail(params));
        }
    }

    public void getProblemRoute(HashMap<String, String> params) {

        // Same gate as getProblemDetail: a network connection plus IsOffline being false.
        if (NetWorkUtils.isNetworkConnected(App.getContext()) && !SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getProblemRoute(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetProblemRouteBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.onRouteSuccess(mRouteBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.onRouteError(e.toString());
                        }

                        @Override
                        public void onNext(GetProblemRouteBean getProblemRouteBean) {
                            mRouteBean = getProblemRouteBean;
                        }
                    }));
        } else {
            // The cached route is delivered through offlineAcheRoute, not onRouteSuccess, so the
            // view can tell cached results apart from server results.
            mView.offlineAcheRoute(dbApiUtil.getProblemRoute(params));
        }
    }

    public void getFollowup(@PartMap Map<String, RequestBody> params, Map<String, Object> params1) {

        // Only the IsOffline preference is checked here. With that flag false and no connection,
        // the request goes out and fails through getFollowupError.
        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getFollowup(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getFollowupSuccess(mFollowupBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getFollowupError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean getFollowupBean) {
                            mFollowupBean = getFollowupBean;
                        }
                    }));
        } else {
            // Offline, the follow-up is written locally and the store's returned string is passed
            // on.
            String add = dbApiUtil.getFollowup(params1);
            // The first argument tags the offline action for the view. The codes used in this
            // class are "2" follow-up, "3" rework, "4" pass, "5" reject and "6" resend or
            // complete.
            mView.offlineControl("2", add);
        }
    }

    public void getToResend(@PartMap Map<String, RequestBody> params, Map<String, Object> params1) {

        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            // Resends are reported through the same mFollowupBean field that follow-up, rework,
            // pass and complete use.
            mCompositeSubscription.add(mDataManager.getToResend(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getToResendSuccess(mFollowupBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getToResendError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean getFollowupBean) {
                            mFollowupBean = getFollowupBean;
                        }
                    }));
        } else {
            String add = dbApiUtil.getToResend(params1);
            // Tagged "6", the same code the non-reject branch of getComplete uses.
            mView.offlineControl("6", add);
        }
    }

    public void getSupplierAndPerson(@PartMap Map<String, RequestBody> params, HashMap<String, String> params1) {

        // The network branch sends the multipart params. The offline branch below uses params1, a
        // String map, to look up the cached supplier and accepting person.
        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getSupplierAndPerson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SupplierAndPersonBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getSupplierAndPerson(mSupplierAndPersonBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getSupplierAndPersonError(e.toString());
                        }

                        @Override
                        public void onNext(SupplierAndPersonBean supplierAndPersonBean) {
                            mSupplierAndPersonBean = supplierAndPersonBean;
                        }
                    }));
        } else {
            // Offline results go to offlineSupplierAndAcceptPerson rather than
            // getSupplierAndPerson.
            mView.offlineSupplierAndAcceptPerson(dbApiUtil.getGPSupplierAndAcceptPerson(params1));
        }
    }

    /**
     * The online response is a CommonBean stored in mCommonBean. Errors are reported through
     * getSupplierAndPersonError, the same callback the fetch above uses.
     */
    public void updateSupplierAndPerson(@PartMap Map<String, RequestBody> params, HashMap<String, Object> params1) {

        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.updateSupplierAndPerson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.updateSupplierSuccess(mCommonBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getSupplierAndPersonError(e.toString());
                        }

                        @Override
                        public void onNext(CommonBean commonBean) {
                            mCommonBean = commonBean;
                        }
                    }));
        } else {
            // Offline, params1 goes to the same local routine that getToResend uses, and the
            // result is reported with code "6".
            String add = dbApiUtil.getToResend(params1);
            mView.offlineControl("6", add);
        }
    }

    /**
     * Follows the same pattern as getFollowup, but with the rework endpoint, the rework callbacks
     * and offline code "3".
     */
    public void getRework(@PartMap Map<String, RequestBody> params, Map<String, Object> params1) {

        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getRework(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getReworkSuccess(mFollowupBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getReworkError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean getFollowupBean) {
                            mFollowupBean = getFollowupBean;
                        }
                    }));
        } else {
            String add = dbApiUtil.getRework(params1);
            mView.offlineControl("3", add);
        }
    }

    /**
     * Follows the same pattern as getFollowup, but with the pass endpoint, the pass callbacks and
     * offline code "4".
     */
    public void getPass(@PartMap Map<String, RequestBody> params, Map<String, Object> params1) {

        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getPass(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getPassSuccess(mFollowupBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getPassError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean getFollowupBean) {
                            mFollowupBean = getFollowupBean;
                        }
                    }));
        } else {
            String add = dbApiUtil.getPass(params1);
            mView.offlineControl("4", add);
        }
    }

    /**
     * Online, a single endpoint handles both outcomes. Offline, the status value in params1
     * decides whether a reject or a completion is recorded.
     */
    public void getComplete(@PartMap Map<String, RequestBody> params, Map<String, Object> params1) {

        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mCompositeSubscription.add(mDataManager.getComplete(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getCompleteSuccess(mFollowupBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.getCompleteError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean getFollowupBean) {
                            mFollowupBean = getFollowupBean;
                        }
                    }));
        } else {
            // params1 must hold "status" as a non-null String. A missing value throws a
            // NullPointerException, and a non-String value throws a ClassCastException. For
            // example, status "1" records a reject tagged "5", while "2" records a completion
            // tagged "6".
            if (((String) params1.get("status")).equals("1")) {
                String add = dbApiUtil.getReject(params1);
                mView.offlineControl("5", add);
            } else {
                String add = dbApiUtil.getComplete(params1);
                mView.offlineControl("6", add);
            }

        }
    }

    /**
     * This method has no offline branch: the upload is always attempted, whatever the IsOffline
     * preference or connection state.
     */
    public void uploadFiles(Map<String, RequestBody> params, final int fileType) {

        mCompositeSubscription.add(mDataManager.uploadFiles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            // fileType is captured in the final parameter and returned unchanged,
                            // so the view can match this result to the upload that caused it.
                            mView.uploadFilesSuccess(mFilesBean, fileType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.uploadFilesError(e.toString());
                    }

                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {
                        // Like the other fields, mFilesBean is shared across calls. If two uploads
                        // overlap, the first onCompleted can deliver the second upload's bean.
                        mFilesBean = uploadFilesBean;
                    }
                }));
    }

    /**
     * Intent extras are not read; every request gets its parameters from the caller.
     */
    @Override
    public void attachIncomingIntent(Intent intent) {
    }
}
