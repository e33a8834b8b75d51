/*
 * Checks and saves a user's menu button permissions through DataManager and reports results to a
 * SettingMenuView. Unlike the other presenters, it has no offline branch. Each request subscribes
 * on the io scheduler, observes on the main thread, and is added to the composite so onStop can
 * cancel it. RxSubscribe routes each response to one of three paths: onSuccess with a
 * BaseResponse, onCodeError with a server code and message, or onFails with a Throwable. The
 * untyped success data is turned into beans by serializing it back to JSON with Gson and parsing
 * that into the target type. onCreate must be called before any request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.SettingMenuView;
import com.renlenor.checkhouse.utils.Toaster;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SettingMenuPresenter implements BasePresenter {

    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by attachView and cleared by deatchView.
     */
    private SettingMenuView    mView;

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
        // After this unsubscribe the composite cancels any request added later, unless onCreate
        // builds a new one.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView v) {
        mView = (SettingMenuView) v;
    }

    @Override
    public void deatchView(BaseView v) {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Asks the server which permissions the user has for the given menu and passes them to the
     * view as a list of PermissionBean.
     */
    public void checkPermissions(String userId,String menuId) {

        mCompositeSubscription.add(mDataManager.checkPermissions(userId,menuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> objectBaseResponse) {

                        // The data arrives as a plain Object because the response is typed
                        // BaseResponse<Object>. Re-encoding it to JSON and parsing with a
                        // TypeToken recovers the list type. A JSON array of two objects becomes a
                        // two-element list, and null data becomes the string "null", which parses
                        // back to a null list.
                        Object data = objectBaseResponse.getData();
                        Gson gson = new Gson();
                        String s = gson.toJson(data);
                        List<PermissionBean> permissionBeanList = gson.fromJson(s,new TypeToken<List<PermissionBean>>(){}.getType());
                        mView.checkPermissions(permissionBeanList);
                    }

                    @Override
                    protected void onCodeError(int code,String msg) {
                        // Server-side error codes go to the view together with their message.
                        mView.onError(msg,code);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        // Transport or parsing failures are shown only as a toast. The view is not
                        // notified.
                        Toaster.show(e.getMessage());
                    }
                }));

    }


    /**
     * Sends the chosen button ids for the user and menu to the server. buttonIds is passed through
     * unchanged as one string.
     */
    public void saveMenu(String userId,String buttonIds,String menuId) {
        mCompositeSubscription.add(mDataManager.addUserButtonId(userId,buttonIds,menuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // Uses the same JSON round trip as checkPermissions, here into a single
                        // MenuSave object.
                        Object data = objectBaseResponse.getData();
                        Gson gson = new Gson();
                        String s = gson.toJson(data);
                        MenuSave menuSave = gson.fromJson(s,MenuSave.class);
                        // Only the message text from the saved result reaches the view.
                        mView.saveMenuSuccess(menuSave.getMsg());

                    }

                    @Override
                    protected void onCodeError(int code,String msg) {
                        mView.onError(msg,code);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                }));


    }
}
