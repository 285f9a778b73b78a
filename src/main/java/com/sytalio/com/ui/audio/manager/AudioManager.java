/*
 * Keeps one lazily made AudioManager in a static field. onCancel(true) drops it, so the next
 * getInstance builds a fresh one, while onCancel(false) leaves it in place.
 */
package com.sytalio.com.ui.audio.manager;

import android.app.Activity;

/**
 * 听书播放管理，整个应用共用一个；onCancel(true) 关闭并释放它。
 */
public class AudioManager {

    private static AudioManager audioManager;

    public static AudioManager getInstance(Activity activity) {
        if (audioManager == null) {
            audioManager = new AudioManager();
        }
        return audioManager;
    }

    public void onCancel(boolean isClose) {
        if (isClose) {
            audioManager = null;
        }
    }
}
