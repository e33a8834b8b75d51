/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechUtility (the MSC SDK comes from the vendor,
 * not from a registry). Written from the caller (App): createUtility sets up the speech service
 * with the "appid=..." string. The speech cloud can't be reached here; the stand-in keeps the
 * string (see local.MscRecorder).
 */
package com.iflytek.cloud;

import android.content.Context;

import com.iflytek.cloud.local.MscRecorder;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        MscRecorder.recordUtility(params);
        return utility;
    }
}
