/*
 * Sends error and info messages to Android's log, under the caller's tag or the shared default;
 * each message passes through String.valueOf, so null prints as "null".
 */
package com.renlenor.checkhouse.utils;

import android.util.Log;

/**
 * 日志工具类; the one-argument forms log under the tag "Logger".
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
