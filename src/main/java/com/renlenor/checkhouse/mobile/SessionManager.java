/*
 * Stores and reads the login token in a private SharedPreferences file named after the app_name
 * string resource.
 */
package com.renlenor.checkhouse.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlenor.checkhouse.R;

public class SessionManager {

    private SharedPreferences prefs;

    private static final String USER_TOKEN = "user_token";

    public SessionManager(Context context) {
        String PREFS_FILENAME = context.getString(R.string.app_name);
        prefs = context.getSharedPreferences(PREFS_FILENAME, 0);
    }

    public void saveAuthToken(String authToken) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_TOKEN, authToken);
        // apply updates the in-memory copy at once and writes to disk in the background, so
        // fetchAuthToken sees the token immediately.
        editor.apply();
    }

    /**
     * 从本地读取Token
     */
    public String fetchAuthToken() {
        // Returns the empty-string default when no token has been saved.
        return prefs.getString(USER_TOKEN, "");
    }
}
