/*
 * Handles the response envelope the same way as HttpSubscribe, except that onSuccess receives the
 * whole BaseResponse, so subclasses can still read its code and message along with the data.
 * Failed responses go to onCodeError unless the code is 1001. That code clears the stored token,
 * shows a toast and restarts at the login screen. Stream errors go to onFails, and completion is
 * ignored.
 */
package com.renlenor.checkhouse.http;

import android.content.Intent;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.Toaster;

import rx.Observer;

public abstract class RxSubscribe<T> implements Observer<BaseResponse<T>> {
    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            checkErrCode(response.getCode(), response.getMsg());
        }
    }

    /**
     * Uses the same code 1001 and userToken key as the matching logic in HttpSubscribe, so changes
     * must be made in both places.
     */
    private void checkErrCode(int code, String msg) {
        // 1001：账号已在其他设备登录，清除token并返回登录页
        if (code == 1001) {
            Toaster.show("账号已在另一台手机登录");
            SharedPreferencesUtil.putString("userToken", "");
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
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

    protected abstract void onSuccess(BaseResponse<T> t);

    protected abstract void onCodeError(int code, String msg);

    public abstract void onFails(Throwable throwable);

}
