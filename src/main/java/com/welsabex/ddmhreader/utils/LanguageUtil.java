/*
 * Reads a string resource through the given context's current resources.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;

/**
 * 取当前语言下的字符串资源
 */
public class LanguageUtil {

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }
}
