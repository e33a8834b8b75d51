/*
 * Adapts RxJava's Observer to the app's BaseResponse envelope. onNext sends successful responses
 * to onSuccess, which gets only the unwrapped data, and sends server error codes to onCodeError.
 * onError forwards stream failures to onFails. Error code 1001 is handled here and not passed on:
 * the stored token is blanked and the login screen is started. Subclasses supply the three
 * abstract callbacks, and onCompleted does nothing.
 */
package com.renlenor.checkhouse.http;

import android.content.Intent;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.Toaster;

import rx.Observer;

/**
 * 功能描述：回调
 */

public abstract class HttpSubscribe<T> implements Observer<BaseResponse<T>> {


    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            checkErrCode(response.getCode(), response.getMsg());
        }
    }

    /**
     * onCodeError is not called for code 1001, so subclasses get no callback in that case.
     */
    private void checkErrCode(int code, String msg) {
        // 1001：账号已在其他设备登录，清除token并返回登录页
        if (code == 1001) {
            Toaster.show("账号已在另一台手机登录");
            SharedPreferencesUtil.putString("userToken", "");
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            // The context comes from App, not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it. Combined with CLEAR_TASK, it also removes the activities
            // already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            App.getContext().startActivity(intent);
        } else {
            onCodeError(code, msg);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFails(e);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onCodeError(int code, String msg);

    public abstract void onFails(Throwable throwable);
}
