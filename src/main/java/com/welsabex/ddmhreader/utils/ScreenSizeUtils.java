/*
 * Wraps a context to read the screen's pixel size and to put text on the clipboard. getInstance
 * makes a new wrapper on each call. Each size getter reads the display metrics afresh, so the
 * values follow a rotation or resize.
 */
package com.welsabex.ddmhreader.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.welsabex.ddmhreader.ui.utils.MyToast;

/**
 * 屏幕尺寸（像素）和剪贴板工具。尺寸每次从传入 context 的当前显示参数读取。
 */
public class ScreenSizeUtils {

    private final Context context;

    private ScreenSizeUtils(Context context) {
        this.context = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 复制文字到剪贴板，isToast 为 true 时提示复制的内容
     */
    public void copy(Context context, String text, boolean isToast) {
        // Uses the context passed here, not the one the instance holds.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        if (isToast) {
            MyToast.ToashSuccess(context, text);
        }
    }
}
