/*
 * Receives the push SDK's alias-operation result, lets the parent JPushMessageReceiver handle it
 * first, then passes the returned alias string to T.showShort.
 */
package com.renlenor.checkhouse.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.renlenor.checkhouse.utils.T;

public class AliasReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        T.showShort(jPushMessage.getAlias());
    }
}
