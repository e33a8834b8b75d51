/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (the JPush Android SDK is served by no
 * registry). Written from the callers (App, LoginActivity, SettingActivity2). The push service
 * can't be had here: init and the debug flag are kept; setAlias / deleteAlias keep the alias (in
 * the stand-in's own preferences, see local.PushDelivery.getAlias) and then, like the service,
 * report the result a moment later, on the main thread, to the app's JPushMessageReceiver
 * registered in the manifest (action cn.jpush.android.intent.RECEIVE_MESSAGE).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.local.PushDelivery;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        PushDelivery.storeAlias(context, alias);
        reportAlias(context, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        PushDelivery.storeAlias(context, null);
        reportAlias(context, null);
    }

    private static void reportAlias(Context context, String alias) {
        final Context appContext = context.getApplicationContext();
        final Bundle extras = new Bundle();
        extras.putString(PushDelivery.EXTRA_OPERATION, PushDelivery.OPERATION_ALIAS);
        extras.putString(PushDelivery.EXTRA_ALIAS, alias);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushDelivery.deliver(appContext, PushDelivery.ACTION_RECEIVE_MESSAGE, extras);
            }
        });
    }
}
