/*
 * Keeps one static ProgressDialog together with the activity that shows it. showDialog always
 * dismisses the previous dialog before making a new one, and dismissDialog clears both references.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.welsabex.ddmhreader.R;

/**
 * 请求等待框，同一时间只有一个。flag 1：普通等待；2：支付中
 */
public class WaitDialogUtils {

    private static ProgressDialog waitDialog;
    private static Activity waitActivity;

    public static void showDialog(Activity activity, int flag) {
        dismissDialog();
        // A null or finishing activity gets no dialog, although the previous dialog has still been
        // dismissed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        waitActivity = activity;
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage(activity.getString(flag == 2 ? R.string.wait_dialog_pay : R.string.wait_dialog_wait));
        // Outside touches don't close the dialog. The back key still can, because cancelable is
        // left at its default.
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    public static void dismissDialog() {
        // 页面已关闭时窗口也已不在，只丢掉引用
        if (waitDialog != null && waitDialog.isShowing() && !waitActivity.isDestroyed()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
        waitActivity = null;
    }
}
