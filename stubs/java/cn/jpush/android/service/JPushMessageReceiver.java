/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (the JPush Android SDK is
 * served by no registry). Written from the caller (AliasReceiver): the app subclasses it and
 * registers it in the manifest for cn.jpush.android.intent.RECEIVE_MESSAGE; the push stand-in
 * (JPushInterface.setAlias / deleteAlias) sends it the alias results, and onReceive turns them
 * into onAliasOperatorResult calls.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.local.PushDelivery;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PushDelivery.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                && PushDelivery.OPERATION_ALIAS.equals(intent.getStringExtra(PushDelivery.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(PushDelivery.EXTRA_ALIAS)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
