/*
 * Copies the stored login values into the WebView cookie store so that web pages share the app's
 * session. setWebCookie turns cookies on and then calls setCookie. setCookie reads the token, user
 * type and project id from SharedPreferencesUtil and hands them to syncCookie. syncCookie sets
 * each value as a cookie for the page URL and persists the store. removeAllCookie clears every
 * cookie.
 */
package com.renlenor.checkhouse.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

public class WebViewUtils {
    public static void setWebCookie(Context context){
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        setCookie(context);
    }

    public static void setCookie(Context context){
        List<String> value = new ArrayList<>();
        value.add("useToken="+ SharedPreferencesUtil.getString("userToken",""));
        // Missing values become empty strings or 0, and those cookies are still set.
        value.add("useType="+SharedPreferencesUtil.getInteger("userType",0));
        value.add("BelongProjectId="+SharedPreferencesUtil.getString("pk_project",""));

        syncCookie(context,"http://server.example:8092/xsyjh5/index.html#",value);
    }

    public static void syncCookie(Context context,String url, List<String> value) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // With a null list, cookies are still enabled and the store is still persisted.
        if (value != null) {
            for (String cookie : value) {
                cookieManager.setCookie(url, cookie);
            }
        }

        // From API 22 on, CookieManager.flush persists cookies; earlier versions rely on
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void removeAllCookie(Context context) {
        // createInstance must run before CookieSyncManager.getInstance, which throws if no
        // instance exists.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
