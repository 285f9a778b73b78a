/*
 * Thin static wrappers over two private SharedPreferences files. Each call looks the file up
 * through the given context, so any context of the app reaches the same data. The same key in
 * "config" and in "setting" names two separate values.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具。普通数据存在 "config" 文件里，用户的设置开关
 * (getSetBoolean/putSetBoolean) 单独存在 "setting" 文件里。
 */
public class ShareUitls {

    private static final String FILE_NAME = "config";
    private static final String SETTING_FILE_NAME = "setting";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key stored with another type, such as a string under an int key, makes getInt throw
     * ClassCastException rather than return defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 读取设置开关
     */
    public static boolean getSetBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SETTING_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 保存设置开关
     */
    public static void putSetBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(SETTING_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
