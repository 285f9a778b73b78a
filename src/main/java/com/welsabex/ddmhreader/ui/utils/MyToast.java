/*
 * Wraps short Toasts and info logs. Every Toast path ends in show, so a null context or empty text
 * is dropped there. The Toast and Toash pairs are plain aliases with the same output, and success
 * and error look alike.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示和日志。context 为空（例如没有前台页面）或文字为空时不提示。
 */
public class MyToast {

    private static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToashSuccess(Context context, String msg) {
        show(context, msg);
    }

    public static void ToashSuccess(Context context, int resId) {
        // Checked here before getString, which would otherwise be called on null.
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void ToashError(Context context, String msg) {
        show(context, msg);
    }

    public static void ToashError(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void ToastSuccess(Context context, String msg) {
        ToashSuccess(context, msg);
    }

    public static void ToastError(Context context, int resId) {
        ToashError(context, resId);
    }

    /**
     * 提示成功后延时关闭页面
     */
    public static void setDelayedFinash(final Activity activity, int resId) {
        ToashSuccess(activity, resId);
        // The main-looper Handler runs the finish on the UI thread 1.5 seconds later and holds the
        // activity until then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips a second finish when the activity is already closing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, 1500);
    }

    public static void Log(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void Log(String tag, int msg) {
        Log(tag, String.valueOf(msg));
    }
}
