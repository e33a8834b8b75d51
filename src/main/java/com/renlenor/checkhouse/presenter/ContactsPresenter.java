/*
 * Loads a contact list for an id and type through DataManager and hands it to the attached
 * ContactsListView. The request runs on the io scheduler and reports on the main thread. Its
 * subscription is kept in a CompositeSubscription that onStop cancels, so onCreate must run before
 * communicationList.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.ContactsInfo;
import com.renlenor.checkhouse.http.api.PkProject;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.ContactsListView;
import com.renlenor.checkhouse.utils.Toaster;

import java.lang.reflect.Type;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContactsPresenter implements BasePresenter {

    private ContactsListView mContactsListView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager mDataManager;
    private List<ContactsInfo> mContactsInfos;
    private PkProject mPkProject;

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
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any non-null view that is not a ContactsListView.
        mContactsListView = (ContactsListView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void deatchView(BaseView view) {
        if (mContactsListView != null) {
            mContactsListView = null;
        }
    }

    /**
     * RxSubscribe routes the response into one of three callbacks: onSuccess, onCodeError or
     * onFails.
     */
    public void communicationList(String id, String type) {

        mCompositeSubscription.add(mDataManager.communicationList(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {
                        Object data = baseResponse.getData();
                        Gson gson = new Gson();
                        // getData returns an untyped Object, so the data is turned back into JSON
                        // text and can then be parsed with a concrete element type.
                        String json = gson.toJson(data);
                        // The anonymous TypeToken subclass keeps the generic List<ContactsInfo>
                        // type at runtime, which List.class alone could not express.
                        Type listType = new TypeToken<List<ContactsInfo>>() {
                        }.getType();
                        List<ContactsInfo> list = gson.fromJson(json, listType);
                        mContactsListView.communicationList(list);
                    }

                    @Override
                    protected void onCodeError(int code, String msg) {
                        // Server error codes reach the view together with their message, while
                        // transport failures in onFails only show a toast.
                        mContactsListView.onError(msg, code);
                    }

                    @Override
                    public void onFails(Throwable e) {
                        Toaster.show(e.getMessage());
                    }
                }));
    }

}
