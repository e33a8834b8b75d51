/*
 * Requests one runtime permission through RxPermissions and passes each resulting Permission,
 * granted or denied, to a listener supplied by the caller.
 */
package com.renlenor.checkhouse.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Action;

public class PermissionUtil {

    /**
     * RxPermissions is built from the Activity for each call; with a null listener the result is
     * dropped.
     */
    public static void requestEach(Activity context, String permission, OnPermissionListener onPermissionListener) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .requestEach(permission)
                .subscribe(permission1 -> {
                    if (onPermissionListener != null) {
                        onPermissionListener.callback(permission1);
                    }
                });
    }

    /**
     * Adds a one-argument call method on top of the RxJava Action interface.
     */
    public interface Action1<T> extends Action {
        void call(T t);
    }

    public interface OnPermissionListener {
        void callback(Permission permission);
    }
}
