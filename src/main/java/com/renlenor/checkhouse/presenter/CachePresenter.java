/*
 * Sends inspection-task data and files to the server through DataManager and reports each outcome
 * to an attached UpLoadView. Every request follows the same path. The DataManager observable runs
 * on the io scheduler and delivers on the Android main thread. onNext stores the single response
 * in a field, and onCompleted passes that stored field to the view. All subscriptions go into one
 * CompositeSubscription, so onCreate must run before any request, and onStop cancels whatever is
 * still pending. Several requests share the same result fields, so a completion reads whatever
 * value of that kind arrived last.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.CloseTaskBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.DownLoadView;
import com.renlenor.checkhouse.ui.mvpview.UpLoadView;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CachePresenter implements BasePresenter {


    private DownLoadView downLoadView;
    private UpLoadView upLoadView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager mDataManager;
    /**
     * Holds the last upload response; both uploadFiles overloads and uploadImageFile write it, and
     * uploadFiles and uploadImageFile read it in their completion callbacks.
     */
    private UploadFilesBean mFilesBean;
    /**
     * Written and read only by uploadSignIssuesFile, so sign-issue uploads do not disturb
     * mFilesBean or mSignFileBean.
     */
    private UploadFilesBean signIssuesImgBean;
    /**
     * Shared by addQuestion, addNewQuestion, getFollowup, getRework, getPass and getComplete. Only
     * the first three pass it on to the view; the others just store it.
     */
    private GetFollowupBean mFollowupBean;
    /**
     * Written by both saveSignIssues and getReassignment, but only getReassignment's completion
     * hands it to the view.
     */
    private CommonBean commonBean;
    private NowDateBean mNowDateBean;
    private String rejectStatus = "1";
    private String completeStatus = "2";
    private QuickRepairBean quickRepairBean;
    private InsertTastBean myInsertTastBean;
    /**
     * Written and read only by uploadSignFile.
     */
    private UploadFilesBean mSignFileBean;

    /**
     * The context argument is not stored. All setup happens in onCreate, which must be called
     * before any request method.
     */
    public CachePresenter(Context mContext) {

    }


    @Override
    public void onCreate() {
        // Every request method dereferences these two fields, so calling one before onCreate
        // throws a NullPointerException.
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // In RxJava 1, unsubscribing a CompositeSubscription also marks it as unsubscribed. Any
        // request added after this point is cancelled at once instead of running, until onCreate
        // builds a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The two checks are independent. A view implementing both interfaces fills both fields,
        // and any other BaseView leaves both unchanged.
        if (view instanceof DownLoadView) {
            this.downLoadView = (DownLoadView) view;
        }
        if (view instanceof UpLoadView) {
            this.upLoadView = (UpLoadView) view;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void deatchView(BaseView view) {
        // Both references are cleared whatever view is passed in, so detaching one view also
        // silences the other. Completion callbacks check for null and then skip the view.
        if (downLoadView != null) {
            downLoadView = null;
        }
        if (upLoadView != null) {
            upLoadView = null;
        }
    }

    /**
     * Uploads a multipart question record. Before sending, the whole map is serialised with Gson
     * and posted to the Bugly crash reporter as a caught throwable, so every call leaves a report
     * entry that carries the request payload.
     */
    public void addQuestion(Map<String, RequestBody> map) {
        CrashReport.postCatchedException(new Throwable("同步工单问题数据 ：" + new Gson().toJson(map)));
        // The single GetFollowupBean response is cached by onNext and handed to
        // UpLoadQuestionSuccess when the stream completes. If the stream completes without an
        // item, the view gets whatever earlier value the field holds.
        mCompositeSubscription.add(mDataManager.addQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadQuestionSuccess(mFollowupBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                        // The original exception is posted here, unlike addNewQuestion, which
                        // posts only a fixed message.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }

    /**
     * Same flow as addQuestion but with plain string fields. It does not log the payload, and on
     * failure it reports a fixed descriptive message rather than the exception itself.
     */
    public void addNewQuestion(HashMap<String, String> map) {
        mCompositeSubscription.add(mDataManager.addNewQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadQuestionSuccess(mFollowupBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("上传问题出错(UploadActivity)"));
                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }


    /**
     * Posts a follow-up on a route issue. The cached response goes to UpLoadRouteFollowupSuccess;
     * on failure, both a fixed message and the exception are sent to the crash reporter.
     */
    public void getFollowup(Map<String, RequestBody> map) {

        mCompositeSubscription.add(mDataManager.getFollowup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadRouteFollowupSuccess(mFollowupBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("跟进问题出错(UploadActivity)"));
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }

    /**
     * Submits a rework decision. The response is cached in the shared field but not passed on; the
     * view only learns that the call completed.
     */
    public void getRework(Map<String,RequestBody> map) {
        mCompositeSubscription.add(mDataManager.getRework(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadRouteReworkSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("返工出现问题"));
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }

    /**
     * Submits a pass decision. As with getRework, the response is stored but the view callback
     * takes no arguments.
     */
    public void getPass(Map<String,RequestBody> map) {

        mCompositeSubscription.add(mDataManager.getPass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadRoutePassSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("通过出现问题"));
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }

    /**
     * One completion endpoint serves two outcomes. Which view callback fires is chosen at
     * completion time from the rejectStatus integer in shared preferences, not from the server
     * response.
     */
    public void getComplete(Map<String,RequestBody> map) {

        mCompositeSubscription.add(mDataManager.getComplete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowupBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            // For example, a stored value of 1 routes to UpLoadRouteRejectSuccess.
                            // A value of 0, which is also the default when the key is absent, or
                            // any other number routes to UpLoadRouteCompleteSuccess.
                            int integer = SharedPreferencesUtil.getInteger("rejectStatus", 0);
                            if (integer == 1) {
                                upLoadView.UpLoadRouteRejectSuccess();
                            } else {
                                upLoadView.UpLoadRouteCompleteSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.UpLoadError(e.toString());
                        // Only a fixed message goes to the crash reporter here; the exception is
                        // printed locally but not posted.
                        CrashReport.postCatchedException(new Throwable("完工失败"));

                    }

                    @Override
                    public void onNext(GetFollowupBean getFollowupBean) {
                        mFollowupBean = getFollowupBean;
                    }
                }));
    }



    /**
     * Uploads files from a multipart map. params and fileType are not sent; they are carried
     * unchanged into uploadFilesSuccess next to the server response.
     */
    public void uploadFiles(Map<String, RequestBody> map, final HashMap<String, RequestBody> params, final int fileType) {

        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            // Reads the shared mFilesBean, so if another upload writing that field
                            // finished in between, its value is what arrives here.
                            upLoadView.uploadFilesSuccess(mFilesBean, params, fileType);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.uploadFilesError(e.toString());
                        CrashReport.postCatchedException(new Throwable("上传图片出错"));
                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        mFilesBean = filesBean;
                    }
                }));
    }


    /**
     * Uses the same upload endpoint as uploadFiles but keeps its result in mSignFileBean. It
     * reports through the sign-file success and error callbacks, passing the string params through
     * unchanged.
     */
    public void uploadSignFile(Map<String, RequestBody> map, final HashMap<String, String> params) {

        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.uploadSignFileSuccess(mSignFileBean, params);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.uploadSignFileError(e.toString());
                        CrashReport.postCatchedException(new Throwable("交付签名文件上传出现问题(UploadActivity)"));
                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        mSignFileBean = filesBean;
                    }
                }));
    }

    /**
     * Same upload endpoint as uploadFiles, reporting through uploadImageSuccess. It stores into
     * the shared mFilesBean and uses the shared uploadFilesError callback on failure.
     */
    public void uploadImageFile(Map<String, RequestBody> map, final HashMap<String, String> params) {

        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.uploadImageSuccess(mFilesBean, params);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.uploadFilesError(e.toString());
                        CrashReport.postCatchedException(new Throwable("交付图片上传出现问题(UploadActivity)"));
                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        mFilesBean = filesBean;
                    }
                }));
    }

    /**
     * Uploads a sign-issue image into its own result field. Failures go to uploadSignFileError,
     * the same callback uploadSignFile uses, and nothing is posted to the crash reporter.
     */
    public void uploadSignIssuesFile(Map<String, RequestBody> map, final HashMap<String, String> params) {

        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.uploadSignIssuesFileSuccess(signIssuesImgBean, params);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.uploadSignFileError(e.toString());
                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        signIssuesImgBean = filesBean;
                    }
                }));
    }

    /**
     * Fetches quick-repair data from a string map. onNext caches the response, and getQuickRepair
     * on the view receives it on completion.
     */
    public void getQuickRepair(HashMap<String, String> hashMap) {
        mCompositeSubscription.add(mDataManager.getQuickRepair(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuickRepairBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.getQuickRepair(quickRepairBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                    }

                    @Override
                    public void onNext(QuickRepairBean beam) {
                        quickRepairBean = beam;
                    }
                }));
    }

    /**
     * Creates a task from a string map. The response is cached by onNext and delivered through
     * onInsertTastSuccess once the stream completes.
     */
    public void insertTast(HashMap<String, String> hashMap) {
        mCompositeSubscription.add(mDataManager.insertTast(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsertTastBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.onInsertTastSuccess(myInsertTastBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                    }

                    @Override
                    public void onNext(InsertTastBean beam) {
                        myInsertTastBean = beam;
                    }
                }));
    }

    /**
     * Saves a room delivery record; the AssignTaskBean response is ignored.
     */
    public void saveRoomDeliver(HashMap<String, String> map) {
        // The tableId is read before sending and captured for the completion callback, so the view
        // learns which record was saved. If the map has no such key, null is passed on.
        final String tableId = map.get("tableId");

        mCompositeSubscription.add(mDataManager.saveRoomDeliver(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssignTaskBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadDeliveryRecordSuccess(tableId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("交付上传出现问题(UploadActivity)"));
                    }

                    @Override
                    public void onNext(AssignTaskBean deliveryRecordBeam) {
                    }
                }));
    }

    /**
     * Saves sign issues through the getSignIssues call. The view callback takes no arguments, so
     * the stored CommonBean is only visible later through getReassignment's completion.
     */
    public void saveSignIssues(HashMap<String, String> map) {

        mCompositeSubscription.add(mDataManager.getSignIssues(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UploadSignIssuesSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.UpLoadError(e.toString());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Qualified with CachePresenter.this because the parameter has the same
                        // name as the field.
                        CachePresenter.this.commonBean = commonBean;
                    }
                }));
    }

    /**
     * Closes a task; the CloseTaskBean response is ignored and the view only gets
     * UpLoadCloseSuccess.
     */
    public void closeTask(HashMap<String, String> hashMap) {
        mCompositeSubscription.add(mDataManager.closeTask(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloseTaskBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadCloseSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("关闭任务出错(UploadActivity)"));
                    }

                    @Override
                    public void onNext(CloseTaskBean beam) {

                    }
                }));
    }

    /**
     * Asks the server for its current date. The response is cached and handed to getNowDateSuccess
     * on completion.
     */
    public void getNowDate(HashMap<String, String> hashMap) {
        mCompositeSubscription.add(mDataManager.getNowDate(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NowDateBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.getNowDateSuccess(mNowDateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                    }

                    @Override
                    public void onNext(NowDateBean beam) {
                        mNowDateBean = beam;
                    }
                }));
    }

    /**
     * Reassigns work through updateSupplierAndPerson. The CommonBean cached by onNext is what
     * UpLoadRouteGPSuccess receives.
     */
    public void getReassignment(Map<String, RequestBody> map) {
        mCompositeSubscription.add(mDataManager.updateSupplierAndPerson(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onCompleted() {
                        if (upLoadView != null) {
                            upLoadView.UpLoadRouteGPSuccess(commonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadView.UpLoadError(e.toString());
                        CrashReport.postCatchedException(new Throwable("改派出现问题"));
                    }

                    @Override
                    public void onNext(CommonBean beam) {
                        commonBean = beam;
                    }
                }));

    }

    /**
     * Uploads and stores the response in mFilesBean without any view callback on success. Only
     * failures reach the view, through uploadFilesError.
     */
    public void uploadFiles(Map<String, RequestBody> map, final int fileType) {
        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        upLoadView.uploadFilesError(e.toString());
                    }

                    @Override
                    public void onNext(UploadFilesBean filesBean) {
                        mFilesBean = filesBean;
                    }
                }));
    }

}
