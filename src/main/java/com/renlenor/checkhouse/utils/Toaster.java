package com.renlenor.checkhouse.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.renlenor.checkhouse.base.App;

/**
 * 短提示; an empty message shows nothing, like T.showShort.
 */
public class Toaster {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
