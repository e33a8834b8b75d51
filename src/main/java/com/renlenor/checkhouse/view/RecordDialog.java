/*
 * A recording dialog that cannot be cancelled by the user; it requests the record-audio permission
 * as soon as it is built. It shows elapsed time and four level bars, and reports Cancel and Finish
 * taps through OnDialogEventListener. The caller drives it, pushing time strings into setTvTime
 * and levels into showLevel. The listener must be registered with setDialogEventListener before
 * the user can tap, since clicks and the 60s limit call it directly.
 */
package com.renlenor.checkhouse.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.utils.PermissionUtil;
import com.renlenor.checkhouse.utils.T;
import com.tbruyelle.rxpermissions2.Permission;

/**
 * 录音框
 */
public class RecordDialog extends Dialog implements View.OnClickListener {
    private TextView tvTime, tvCancel, tvFinish;
    private TextView tv_level_one;
    private TextView tv_level_two;
    private TextView tv_level_three;
    private TextView tv_level_four;
    /**
     * Used for the permission request and for the toasts shown from its callback.
     */
    private Activity context;
    private OnDialogEventListener onDialogEventListener;
    /**
     * Starts false and becomes true only in the permission callback when the grant arrives.
     */
    private boolean Is_getPermission = false;

    public RecordDialog(Activity context) {
        super(context, R.style.DialogTheme);
        // The back key and outside touches cannot close it, so it only goes away when code
        // reacting to onCancel or onFinish dismisses it.
        setCancelable(false);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.record_dialog);

        tv_level_one = (TextView) findViewById(R.id.tv_level_one);
        tv_level_two = (TextView) findViewById(R.id.tv_level_two);
        tv_level_three = (TextView) findViewById(R.id.tv_level_three);
        tv_level_four = (TextView) findViewById(R.id.tv_level_four);

        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        setTouchEvent();
        // Runs after the views are bound, so the permission prompt starts when the dialog is
        // constructed, not when it is shown.
        getPermission();
    }

    public void setDialogEventListener(OnDialogEventListener onDialogEventListener) {
        this.onDialogEventListener = onDialogEventListener;
    }

    private void setTouchEvent() {
        // tvTime is registered too, but onClick has no case for its id, so tapping it does
        // nothing.
        tvTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    public void Destroy() {

    }

    /**
     * Same top-down hiding as RecodeDialog on a smaller scale. For example, 10 leaves bars one and
     * two, 14 leaves one to three, and 16 or more leaves all four. Bar one is hidden when level
     * is 4 or less.
     */
    public void showLevel(int level) {
        tv_level_four.setVisibility(View.VISIBLE);
        tv_level_three.setVisibility(View.VISIBLE);
        tv_level_two.setVisibility(View.VISIBLE);
        tv_level_one.setVisibility(View.VISIBLE);

        if (level < 16) {
            tv_level_four.setVisibility(View.INVISIBLE);
        }
        if (level < 12) {
            tv_level_three.setVisibility(View.INVISIBLE);
        }
        if (level < 8) {
            tv_level_two.setVisibility(View.INVISIBLE);
        }
        if (level <= 4) {
            tv_level_one.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 录音开始前先确认是否获取权限
     */
    private void getPermission() {
        // 动态申请录音权限
        PermissionUtil.requestEach(context, "android.permission.RECORD_AUDIO",
                new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void callback(Permission permission) {
                        // A grant sets the flag. A refusal for which Android still offers a
                        // rationale shows a refused message; a refusal with no rationale, which
                        // Android reports once the user chose not to be asked again, shows a
                        // message pointing to the phone settings.
                        if (permission.granted) {
                            Is_getPermission = true;
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context,
                                    "您拒绝了授权，无法正常使用", Toast.LENGTH_SHORT).show();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context,
                                    "您禁止了授权，请在手机设置里面授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; the listener is called without a check, so it must already be set.
        switch (v.getId()) {
            case R.id.tv_finish:
                onDialogEventListener.onFinish();
                break;
            case R.id.tv_cancel:
                onDialogEventListener.onCancel();
                break;
        }
    }

    public void setTvTime(String textTime) {
        if (tvTime != null)
            tvTime.setText(textTime);

        // The auto-stop compares the exact string "60s", not a number, so a format such as "60"
        // never triggers onFinish and the completion message. textTime must be non-null even when
        // tvTime is null.
        if (textTime.equals("60s")) {
            onDialogEventListener.onFinish();
            T.showShort("录音已完成！");
        }
    }

    /**
     * Callbacks for the two buttons; onFinish also fires from setTvTime when the time reads 60s.
     */
    public interface OnDialogEventListener {
        void onCancel();

        void onFinish();
    }
}
