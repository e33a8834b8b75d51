/*
 * Shows toast messages. show and showLong reuse a single Toast built from a custom layout, while
 * showShort builds a fresh standard Toast each time. The shared Toast is created on first use from
 * the custom_toast layout and placed at the bottom with a 100 pixel offset. Each later call only
 * swaps its text and duration before showing it again. Null or empty messages are ignored.
 */
package com.renlenor.checkhouse.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;

public class T {

    /**
     * Shared by show and showLong, so both update the same custom view.
     */
    private static Toast mToast;

    private static void init() {
        mToast = new Toast(App.getInstance());
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_toast, null);
        mToast.setGravity(Gravity.BOTTOM, 0, 100);
        mToast.setView(view);
    }

    /**
     * 以自定义Toast样式显示信息
     *
     * @param msg 需要显示的信息
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        toast(msg, 1500);
    }

    /**
     * 以Toast样式显示信息（短时间）
     *
     * @param msg 需要显示的信息
     */
    public static void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(App.getContext(), msg,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 以Toast样式显示信息（长时间）
     *
     * @param msg 需要显示的信息
     */
    public static void showLong(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(String msg, int length) {
        if (mToast == null) {
            init();
        }
        View view = mToast.getView();
        if (view != null) {
            // The message goes into the view with id message in the custom layout.
            TextView textView = view.findViewById(R.id.message);
            textView.setText(msg);
        }
        mToast.setDuration(length);
        mToast.show();
    }
}
