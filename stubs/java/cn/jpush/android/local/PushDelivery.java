/*
 * Part of the JPush stand-in (the JPush Android SDK is served by no registry); not a class of
 * JPush. The stand-in's test/driver hook, in place of the push service:
 * - deliver(context, action, extras) sends the action with the extras as an explicit broadcast
 *   to each receiver of this app that the manifest registers for that action (with the app's
 *   package as category, as the service sends them), e.g. a notification the user opened:
 *   deliver(ctx, "cn.jpush.android.intent.NOTIFICATION_OPENED", extras with
 *   "cn.jpush.android.EXTRA" = "{\"jumpStatus\":\"4\",\"parameter\":\"...\"}");
 * - getAlias(context) is the alias JPushInterface last set (null when none or deleted).
 * JPushInterface uses the same path to report alias results.
 */
package cn.jpush.android.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

public final class PushDelivery {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extras of the stand-in's alias result broadcast, read by JPushMessageReceiver. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.local.OPERATION";
    public static final String EXTRA_ALIAS = "cn.jpush.android.local.ALIAS";
    public static final String OPERATION_ALIAS = "alias";

    private static final String PREFS = "cn.jpush.android.local";
    private static final String KEY_ALIAS = "alias";

    private PushDelivery() {
    }

    /**
     * Sends the broadcast to every receiver the manifest registers for the action.
     *
     * @return how many receivers it was sent to
     */
    public static int deliver(Context context, String action, Bundle extras) {
        String packageName = context.getPackageName();
        Intent query = new Intent(action);
        query.addCategory(packageName);
        query.setPackage(packageName);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo receiver : receivers) {
            Intent intent = new Intent(action);
            intent.addCategory(packageName);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setComponent(new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name));
            context.sendBroadcast(intent);
        }
        return receivers.size();
    }

    /** The alias last set through JPushInterface.setAlias, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    public static void storeAlias(Context context, String alias) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias == null) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
