package com.renlenor.checkhouse.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.renlenor.checkhouse.utils.JsonParser;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * 语音输入弹窗: a tap on the voice icon opens the dictation dialog, and the recognised text is
 * appended to the input field once the last result of that dictation has arrived.
 */
public class VoiceDialog {

    private Activity mActivity;
    private ImageView mIvVoice;
    private EditText mEditText;
    private RecognizerDialog mIatDialog;
    /**
     * 听写结果, keyed by the result's "sn" so partial results join in the order they arrived.
     */
    private final LinkedHashMap<String, String> mIatResults = new LinkedHashMap<>();

    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    private final RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // After Destroy the screen is gone, so late results are dropped.
            if (mEditText == null) {
                return;
            }
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            try {
                sn = new JSONObject(results.getResultString()).optString("sn");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mIatResults.put(sn, text);
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                for (String key : mIatResults.keySet()) {
                    builder.append(mIatResults.get(key));
                }
                if (!TextUtils.isEmpty(builder)) {
                    mEditText.append(builder.toString());
                    mEditText.setSelection(mEditText.getText().length());
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }
    };

    public VoiceDialog(Activity activity, ImageView ivVoice, EditText editText) {
        this.mActivity = activity;
        this.mIvVoice = ivVoice;
        this.mEditText = editText;
        mIatDialog = new RecognizerDialog(activity, mInitListener);
        mIvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    /**
     * 开始听写
     */
    private void show() {
        if (mIatDialog == null) {
            return;
        }
        // Each dictation starts empty, so text from an earlier one is not added twice.
        mIatResults.clear();
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    private void showTip(String str) {
        if (mActivity != null && !TextUtils.isEmpty(str)) {
            Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 释放: called from the screen's onDestroy. The icon no longer opens the dialog and results
     * still on their way are dropped.
     */
    public void Destroy() {
        if (mIvVoice != null) {
            mIvVoice.setOnClickListener(null);
        }
        if (mIatDialog != null) {
            mIatDialog.dismiss();
        }
        mIatDialog = null;
        mIvVoice = null;
        mEditText = null;
        mActivity = null;
    }
}
