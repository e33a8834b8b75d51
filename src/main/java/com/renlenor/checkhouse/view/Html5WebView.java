package com.renlenor.checkhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for the bundled H5 pages: the pages run JavaScript, keep state in DOM storage, and are
 * loaded from file:///android_asset while they call the backend over http, so file URLs may
 * reach other origins.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
