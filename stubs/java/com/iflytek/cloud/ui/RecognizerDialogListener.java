/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.ui.RecognizerDialogListener (the MSC SDK comes from
 * the vendor, not from a registry): what the dictation dialog reports.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
