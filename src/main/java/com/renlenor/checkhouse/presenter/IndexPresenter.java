/*
 * Presenter for the index screen. Each public request method gets an Observable from DataManager,
 * runs it on the Rx io scheduler and delivers results on the Android main thread. It adds the
 * Subscription to one shared CompositeSubscription, which onStop cancels. Most methods subscribe
 * with RxSubscribe, turn the untyped payload from BaseResponse.getData() into a typed bean or list
 * by a Gson round trip, and pass it to the matching IndexView method; server error codes go to
 * onError and other failures are shown as a toast. checkTask instead uses a plain Observer that
 * caches the emitted bean and reports it on completion. onCreate must run before any request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.DailyComplaintDeliverBean;
import com.renlenor.checkhouse.http.api.InsertProjectBean;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.http.api.PkProject;
import com.renlenor.checkhouse.http.api.ProjectBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.IndexView;
import com.renlenor.checkhouse.utils.Toaster;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IndexPresenter implements BasePresenter {


    /**
     * View that receives every result; set by attachView and set to null by deatchView.
     */
    private IndexView mView;
    private DataManager mDataManager;
    /**
     * Last bean emitted by checkTask. It is kept as a field because onCompleted receives no value,
     * and it is never reset between calls.
     */
    private CheckTaskBean mCheckTaskBean;
    /**
     * Holds the subscription of every request so that onStop can cancel them together; created in
     * onCreate.
     */
    private CompositeSubscription mCompositeSubscription;


    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Both fields are created here and not in a constructor, so calling any request method or
        // onStop before onCreate throws NullPointerException.
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Skipped when nothing was added. Once unsubscribed, an RxJava CompositeSubscription stays
        // unsubscribed and cancels anything added later straight away. It is not replaced here, so
        // requests made after onStop are cancelled at once unless onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: a view that is not an IndexView throws ClassCastException here.
        mView = (IndexView) view;
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }

    public void checkPermissions(final String userId,String roleId) {
        // The request runs on the io scheduler and its callbacks are posted to the main thread, so
        // the IndexView methods run where UI updates are allowed; every request below uses the
        // same chain.
        Subscription sub = mDataManager.checkPermissions(userId,roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        // getData() is typed as Object, so the payload is written back to JSON
                        // text and parsed again. The TypeToken subclass keeps the
                        // List<PermissionBean> element type that erasure would drop, so Gson
                        // builds PermissionBean objects instead of generic maps.
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        Type type = new TypeToken<List<PermissionBean>>(){}.getType();
                        List<PermissionBean> bean = gson.fromJson(jsonStr, type);
                        mView.checkPermissions(bean);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        // A response that carried an error code is passed to the view with the
                        // server message and its code.
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        // Other failures are only shown as a toast of the exception message, and
                        // the view is not told about them.
                        Toaster.show(e.getMessage());
                    }
                });
        // Registering the subscription lets onStop cancel this request if it is still running.
        mCompositeSubscription.add(sub);
    }

    public void getProjectByUserId(final String userId) {
        Subscription sub = mDataManager.getProjectByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        // Parsed as a single object, not a list, and only the value returned by
                        // getPkProject() reaches the view, not the whole PkProject.
                        PkProject uProject = gson.fromJson(jsonStr, PkProject.class);
                        mView.getProjectByUserId(uProject.getPkProject());
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void getBelongProject(final String userId) {
        Subscription sub = mDataManager.getBelongProject(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        Type type = new TypeToken<List<ProjectBean>>(){}.getType();
                        // Gson keeps the order of the JSON array, so the view gets the projects in
                        // the order the server sent them.
                        List<ProjectBean> list = gson.fromJson(jsonStr, type);
                        mView.getBelongProject(list);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void insertLifeUserProject(final String userId,String projectId) {
        Subscription sub = mDataManager.insertLifeUserProject(userId,projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        // Only getFlag() of the parsed InsertProjectBean is forwarded; the view
                        // gets none of its other fields.
                        InsertProjectBean bean = gson.fromJson(jsonStr, InsertProjectBean.class);
                        mView.insertLifeUserProject(bean.getFlag());
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void getUserButtonId(final String userId) {
        Subscription sub = mDataManager.getUserButtonId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        // Same round trip as above, with the element type set to MenuButtonInfo.
                        Type type = new TypeToken<List<MenuButtonInfo>>(){}.getType();
                        List<MenuButtonInfo> list = gson.fromJson(jsonStr, type);
                        mView.getUserButtonId(list);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void getDailyComplaintDeliverList(String date,String startDate, String endDate) {
        // The three date strings are passed to DataManager unchanged; nothing here checks their
        // format or order.
        Subscription sub = mDataManager.getDailyComplaintDeliverList(date,startDate,endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        Type type = new TypeToken<List<DailyComplaintDeliverBean>>(){}.getType();
                        List<DailyComplaintDeliverBean> list = gson.fromJson(jsonStr, type);
                        mView.getDailyComplaintDeliverList(list);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void statisticalBacklogType(String userId, String projectId) {
        Subscription sub = mDataManager.statisticalBacklogType(userId,projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        // Each entry is parsed as a MsgInfo and the whole list is forwarded in
                        // server order.
                        Type type = new TypeToken<List<MsgInfo>>(){}.getType();
                        List<MsgInfo> list = gson.fromJson(jsonStr, type);
                        mView.statisticalBacklogType(list);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void selectPendingDisposalList(HashMap<String, String> params) {
        // The caller's map is handed to DataManager as it is, and the presenter adds no keys.
        Subscription sub = mDataManager.selectPendingDisposalList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        Type type = new TypeToken<List<PendingDisposal>>(){}.getType();
                        List<PendingDisposal> list = gson.fromJson(jsonStr, type);
                        mView.selectPendingDisposalList(list);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public void changeBacklog(String id,String userId) {
        Subscription sub = mDataManager.changeBacklog(id,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        Object result = data.getData();
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(result);
                        // Parsed as one MenuSave object and passed to the view whole.
                        MenuSave menuSave = gson.fromJson(jsonStr, MenuSave.class);
                        mView.changeBacklog(menuSave);
                    }

                    @Override
                    protected void onCodeError(int returnCode, String msg) {
                        mView.onError(msg,returnCode);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                });
        mCompositeSubscription.add(sub);
    }


    public void checkTask(HashMap<String, String> params) {
        // Unlike the requests above, this subscribes with a plain Observer to an Observable of
        // CheckTaskBean. There is no BaseResponse unwrapping, no Gson round trip and no separate
        // handling of error codes.
        Subscription sub = mDataManager.checkTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTaskBean>() {
                    @Override
                    public void onCompleted() {
                        // Reports the bean cached by onNext. If the stream completes without
                        // emitting, the view gets null on the first call, or on a later call the
                        // bean left by the previous one. Skipped once the view is detached.
                        if (mView != null) {
                            mView.checkTaskSuccess(mCheckTaskBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every failure reaches the view as the exception's toString() with the
                        // code 0.
                        mView.checkError(e.toString(), 0);
                    }

                    @Override
                    public void onNext(CheckTaskBean checkTaskBean) {
                        // When several values are emitted, only the last one is kept and reported.
                        mCheckTaskBean = checkTaskBean;
                    }
                });
        mCompositeSubscription.add(sub);
    }

}
