/*
 * Wraps ImmersionBar setup for the status and navigation bars; each method builds a fresh
 * ImmersionBar for the activity and applies it with init(). Several methods take a light-mode
 * choice of dark or light bar text and invert it when SystemUtil.isAppDarkMode reports dark mode,
 * so callers state the light-theme look once.
 */
package com.sytalio.com.ui.utils;

import android.app.Activity;

import com.welsabex.ddmhreader.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;

public class StatusBarUtil {
    /**
     * A null activity is ignored. Besides the inverted text flag, this makes the bar transparent
     * and sets its colour from ColorsUtil's background colour.
     */
    public static void setStatusTextColor(Activity activity, boolean darkFont) {
        if (activity != null) {
            if (SystemUtil.isAppDarkMode(activity)) {
                darkFont = !darkFont;
            }
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(darkFont)
                    .statusBarColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity)).init();

        }
    }

    /**
     * true 为黑色  false 为白色
     */
    public static void setStatusTextColor(boolean darkFont, Activity activity) {
        // Like the first overload, but it changes only the text colour and leaves the bar's colour
        // and transparency as they are.
        if (activity != null) {
            if (SystemUtil.isAppDarkMode(activity)) {
                darkFont = !darkFont;
            }
            ImmersionBar.with(activity)
                    .statusBarDarkFont(darkFont).init();
        }
    }

    public static void setStatusStoreColor(Activity activity, boolean useDart) {
        // Unlike the two overloads above, there is no null check, so the activity must be
        // non-null.
        if (SystemUtil.isAppDarkMode(activity)) {
            useDart = !useDart;
        }
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(useDart)
                .statusBarColor(R.dimen.dp_301).init();
    }


    public static void setWhiteStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .init();
    }

    public static void setNavigationBar(Activity activity, boolean isBlack) {
        int color;
        if (isBlack) color = com.lihang.R.dimen.abc_text_size_button_material;
        else color = R.dimen.dp_130;
        ImmersionBar.with(activity)
                .navigationBarDarkIcon(isBlack)
                .navigationBarColor(color).init();
    }

    /**
     * Dark mode gets light text through setWhiteStatus and light mode gets dark text through
     * setBlackStatus.
     */
    public static void setStatusWithTheme(Activity activity) {
        if (SystemUtil.isAppDarkMode(activity)) {
            setWhiteStatus(activity);
        } else {
            setBlackStatus(activity);
        }
    }

    public static void setBlackStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }

    public static void setColorStatus(Activity activity, int resource) {
        // Enabling fitsSystemWindows keeps content below the bar, which is drawn in the given
        // colour with light text.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(resource)
                .init();
    }


    /**
     * 修改为系统的状态栏模式
     */
    public static void setFitsSystemWindows(Activity activity, boolean isDarkFont) {
        int color;
        if (isDarkFont) color = R.dimen.dp_336;
        else color = com.lihang.R.dimen.abc_edit_text_inset_horizontal_material;
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(isDarkFont)
                .statusBarColor(color).init();

    }


    /**
     * A flag of 0 applies ImmersionBar's defaults; any other value hides the bars.
     */
    public static void setFullScreen(Activity activity, int flag) {
        if (flag == 0) {
            ImmersionBar.with(activity)
                    .init();
        } else {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
    }


}
