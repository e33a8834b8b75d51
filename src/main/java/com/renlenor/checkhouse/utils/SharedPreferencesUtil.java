/*
 * Wraps one app-wide SharedPreferences file, named by SP_NAME and opened in private mode, behind
 * static typed getters and setters. The file is opened on first use with the context in
 * App.mContext and then cached. Changing SP_NAME after that first use has no effect. Every write
 * opens an editor, applies one change and commits synchronously, so the change is persisted on the
 * calling thread before the method returns.
 */
package com.renlenor.checkhouse.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renlenor.checkhouse.base.App;

public class SharedPreferencesUtil {

    /**
     * Public and mutable, but read only when the cached preferences are first created.
     */
    public static String SP_NAME = "yidongyanfang";

    private static SharedPreferences mSharedPreferences;

    public static SharedPreferences getSharedPreferences(Context context) {
        // Rejects a name that was set to null or empty before first use.
        if (TextUtils.isEmpty(SP_NAME)) {
            throw new IllegalArgumentException("SP_NAME is null");
        }
        // Only the context from the first call is used; later context arguments are ignored.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    /**
     * 保存字符串
     *
     * @param key   键
     * @param value 值
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        edit.putString(key, value);
        // commit writes to disk synchronously before returning.
        edit.commit();
    }

    /**
     * 获取保存的字符串
     *
     * @param key 键
     */
    public static String getString(String key, String defValue) {
        return getSharedPreferences(App.mContext).getString(key, defValue);
    }

    /**
     * 保存boolean值
     *
     * @param key   键
     * @param value 值
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 获取保存boolean值
     *
     * @param key 键
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences(App.mContext).getBoolean(key, defValue);
    }

    /**
     * 保存long值
     *
     * @param key   键
     * @param value 值
     */
    public static void putLong(String key, Long value) {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        // The Long is unboxed for putLong, so value must not be null.
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * 获取保存long值
     *
     * @param key 键
     */
    public static Long getLong(String key, Long defValue) {
        // The default is unboxed as well, and the stored long is boxed back into a Long.
        return getSharedPreferences(App.mContext).getLong(key, defValue);
    }

    /**
     * 保存int值
     *
     * @param key   键
     * @param value 值
     */
    public static void putInteger(String key, int value) {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 获取保存int值
     *
     * @param key 键
     */
    public static int getInteger(String key, int defValue) {
        return getSharedPreferences(App.mContext).getInt(key, defValue);
    }

    /**
     * 删除sp文件中的对应键值对
     *
     * @param key 键
     */
    public static void remove(String key) {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * 清除所有的键值对
     */
    public static void clear() {
        SharedPreferences.Editor edit = getSharedPreferences(App.mContext).edit();
        // Removes every key in the file, including "userId" and the "IsOffline" flag that other
        // code reads.
        edit.clear();
        edit.commit();
    }

    public static String getUserId() {
        // Returns an empty string when no user id has been stored.
        return getSharedPreferences(App.mContext).getString("userId", "");
    }
}
