/*
 * Stand-in for iFlytek's com.iflytek.sunflower.FlowerCollector (usage statistics; the SDK comes from
 * the vendor, not from a registry). Written from the callers: onEvent counts a named event; here
 * the event ids are kept in com.iflytek.cloud.local.MscRecorder.
 */
package com.iflytek.sunflower;

import android.content.Context;

import com.iflytek.cloud.local.MscRecorder;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
        MscRecorder.recordEvent(eventId);
    }
}
