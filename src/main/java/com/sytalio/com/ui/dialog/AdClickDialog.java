/*
 * Shows a plain AlertDialog with the AdClickDialog_tips message and one OK button. The button has
 * no listener, so tapping it only closes the dialog.
 */
package com.sytalio.com.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.welsabex.ddmhreader.R;

/**
 * Shown when a corner of an ad is tapped.
 */
public class AdClickDialog {

    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.AdClickDialog_tips)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
