package com.sytalio.com.utils;

import android.app.Activity;

/**
 * The share gate. IS_SHARE marks that a share was started from the app.
 */
public class MyShare {

    public static boolean IS_SHARE;
    private static long lastShareTime;

    /**
     * Whether a share may start now: the screen is still open and no other share started in the
     * last second (a second tap on a share target while the card is drawn is dropped).
     */
    public static boolean isEnableShare(Activity activity) {
        long now = System.currentTimeMillis();
        if (activity == null || activity.isFinishing() || now - lastShareTime < 1000) {
            return false;
        }
        lastShareTime = now;
        return true;
    }
}
