/*
 * Extends the shared screen template with fields this tree's screens use, and ties the public bar
 * setup and theme recolouring to USE_BASE_BARS. initPublicBar runs the parent's setup only while
 * that flag is true. setBarsTheme uses the same flag for the status bar, but recolours the top bar
 * by USE_PUBLIC_BAR instead.
 */
package com.sytalio.com.base;

import android.app.Activity;

import com.sytalio.com.ui.bwad.AdReadCachePool;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

/**
 * The same screen template with what this tree's screens add: the ad pool, the event and bar
 * flags and the last click time.
 */
public abstract class BaseActivity extends com.welsabex.ddmhreader.base.BaseActivity {

    public AdReadCachePool adReadCachePool;
    /**
     * Set by screens that take events.
     */
    public boolean USE_EVENTBUS;
    /**
     * Whether the base sets up the status bar and the public top bar, and recolours the status bar
     * after a theme change; a screen that lays out its own bars turns it off.
     */
    public boolean USE_BASE_BARS = true;
    /**
     * A time a screen records for its own click checks; nothing in this class reads it.
     */
    public long lastClickTime;

    @Override
    protected void initPublicBar() {
        if (USE_BASE_BARS) {
            super.initPublicBar();
        }
    }

    /**
     * Recolours the status bar and the public top bar after a theme change.
     */
    public void setBarsTheme(Activity activity) {
        if (USE_BASE_BARS) {
            StatusBarUtil.setStatusWithTheme(activity);
        }
        // The top bar is recoloured even with USE_BASE_BARS off, as long as the screen uses the
        // public bar; the null check skips it when the bar view was never found.
        if (USE_PUBLIC_BAR && public_sns_topbar_layout != null) {
            public_sns_topbar_layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            public_sns_topbar_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
