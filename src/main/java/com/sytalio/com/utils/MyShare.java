/*
 * Throttles share starts so that at most one passes per second, across the whole process since the
 * state is static.
 */
package com.sytalio.com.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * The share gate. IS_SHARE marks that a share was started from the app.
 */
public class MyShare {

    public static boolean IS_SHARE;
    /**
     * When the last share was let through (elapsed realtime), 0 for none yet.
     */
    private static long lastShareTime;

    /**
     * Whether a share may start now: the screen is still open and no other share started in the
     * last second (a second tap on a share target while the card is drawn is dropped).
     */
    public static boolean isEnableShare(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // A refused call leaves lastShareTime alone, so the second counts from the last accepted
        // share. Accepted at 5000 ms, a call at 5600 is refused and one at 6000 is accepted.
        if (activity == null || activity.isFinishing() || (lastShareTime != 0 && now - lastShareTime < 1000)) {
            return false;
        }
        lastShareTime = now;
        return true;
    }
}
