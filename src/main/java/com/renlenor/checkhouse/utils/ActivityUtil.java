package com.renlenor.checkhouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.base.App;

/**
 * 界面跳转工具类
 */
public class ActivityUtil {

    /**
     * 跳转界面
     * A context that is not an Activity (App.getContext(), an adapter's context) gets
     * FLAG_ACTIVITY_NEW_TASK, without which Android refuses to start the screen.
     */
    public static void go2Activity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 带参数跳转界面
     */
    public static void go2Activity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 带参数和启动标志跳转界面; the flags are used exactly as given.
     */
    public static void go2Activity(Context context, Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    /**
     * 跳回登录页: clears the stored token, opens LoginActivity and closes the screens that were
     * open, the same steps the screens take themselves on codes 1001/1003.
     */
    public static void goLoginActivity() {
        SharedPreferencesUtil.putString("userToken", "");
        go2Activity(App.getContext(), LoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }
}
