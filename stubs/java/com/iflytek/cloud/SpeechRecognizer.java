/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechRecognizer (the MSC SDK comes from the
 * vendor, not from a registry). Written from the callers (WorkFragment, WorkH5Activity): the
 * recognizer is set up (InitListener told SUCCESS), takes parameters (setParameter(PARAMS, null)
 * clears them, a null value removes one) and starts a dictation with startListening. The speech
 * cloud can't be reached here, so a dictation is accepted (SUCCESS) and then ends, on the main
 * thread, with onError: the stand-in's code ENGINE_UNREACHABLE; cancel() drops a pending
 * dictation's callback. What the app set is kept in local.MscRecorder.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.local.MscRecorder;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The stand-in's error code for a dictation: the speech cloud can't be reached. */
    private static final int ENGINE_UNREACHABLE = 20001;
    private static final String ENGINE_UNREACHABLE_TEXT = "无法连接语音云，听写不可用";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new LinkedHashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        MscRecorder.recordParameters(parameters);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        MscRecorder.recordListen(parameters);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(ENGINE_UNREACHABLE, ENGINE_UNREACHABLE_TEXT));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
