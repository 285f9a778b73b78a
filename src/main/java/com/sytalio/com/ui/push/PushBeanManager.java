/*
 * Keeps one pending PublicIntent target in a lazily made singleton. setPushManager saves the
 * target, and jumpActivity turns it into an Intent and starts it.
 */
package com.sytalio.com.ui.push;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.model.PublicIntent;

/**
 * 待跳转的推送（或启动页）目标：启动时保存，首页打开后跳过去并清掉。
 */
public class PushBeanManager {

    private static PushBeanManager pushBeanManager;
    private PublicIntent pushManager;

    public static PushBeanManager getInstance() {
        if (pushBeanManager == null) {
            pushBeanManager = new PushBeanManager();
        }
        return pushBeanManager;
    }

    public PublicIntent getPushManager() {
        return pushManager;
    }

    public void setPushManager(PublicIntent pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * 打开保存的目标页，只跳一次
     */
    public void jumpActivity(Activity activity) {
        // The target is copied to a local and cleared before the Intent is built, so it is gone
        // even when intentBannerTo gives null and nothing opens.
        PublicIntent publicIntent = pushManager;
        clear();
        Intent intent = publicIntent.intentBannerTo(activity, publicIntent);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public void clear() {
        pushManager = null;
    }
}
