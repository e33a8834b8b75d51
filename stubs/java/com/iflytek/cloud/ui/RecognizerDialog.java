/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.ui.RecognizerDialog (the MSC SDK comes from the
 * vendor, not from a registry). Written from the callers (WorkFragment, WorkH5Activity): a dialog,
 * built in code, that runs a dictation and reports it to its RecognizerDialogListener. The speech
 * cloud can't be reached here: the dictation (a stand-in SpeechRecognizer given the parameters the
 * app last set) ends with an error, which the dialog shows and passes to the listener. A tap
 * closes the dialog. The InitListener is told SUCCESS once the dialog is set up.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.local.MscRecorder;

import java.util.Map;

public class RecognizerDialog extends Dialog {
    private final SpeechRecognizer recognizer;
    private final TextView messageView;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(16);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(messageView);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        messageView.setText("请说话…");
        super.show();
        for (Map.Entry<String, String> parameter : MscRecorder.getParameters().entrySet()) {
            recognizer.setParameter(parameter.getKey(), parameter.getValue());
        }
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (listener != null) {
                    listener.onResult(results, isLast);
                }
                if (isLast) {
                    dismiss();
                }
            }

            @Override
            public void onError(SpeechError error) {
                messageView.setText(error.getPlainDescription(true));
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }
}
