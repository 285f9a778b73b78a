/*
 * Resolves paired day and night colour resources into colour values. Every getter goes through
 * getColor, which checks SystemUtil.isAppDarkMode on each call. A view coloured before a mode
 * change keeps its old colour until it is coloured again. The returned ints are ARGB colours,
 * ready for setTextColor, setBackgroundColor or setTintColor.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.utils.SystemUtil;

/**
 * 日间/夜间颜色：日间浅色背景深色文字，夜间深色背景浅色文字，是否夜间按 SystemUtil.isAppDarkMode
 */
public class ColorsUtil {

    /**
     * Returns the colour value, not the resource id: in dark mode getAppLineBgColor gives the
     * value of R.color.app_line_night, otherwise that of R.color.app_line_day.
     */
    private static int getColor(Context context, int dayColor, int nightColor) {
        return context.getColor(SystemUtil.isAppDarkMode(context) ? nightColor : dayColor);
    }

    /**
     * 页面底色
     */
    public static int getAppBackGroundColor(Context context) {
        return getColor(context, R.color.app_background_day, R.color.app_background_night);
    }

    /**
     * 白色或黑色的块底色
     */
    public static int getAppBgWhiteOrBlackColor(Context context) {
        return getColor(context, R.color.app_white_or_black_day, R.color.app_white_or_black_night);
    }

    /**
     * 分割线颜色
     */
    public static int getAppLineBgColor(Context context) {
        return getColor(context, R.color.app_line_day, R.color.app_line_night);
    }

    /**
     * 广告位底色
     */
    public static int getAppAdBgColor(Context context) {
        return getColor(context, R.color.app_ad_bg_day, R.color.app_ad_bg_night);
    }

    public static int getFontWhiteOrBlackColor(Context context) {
        return getColor(context, R.color.font_white_or_black_day, R.color.font_white_or_black_night);
    }

    public static int getFontWhiteOrBlackColor22(Context context) {
        return getColor(context, R.color.font_22_day, R.color.font_22_night);
    }

    public static int getFontWhiteOrBlackColor33(Context context) {
        return getColor(context, R.color.font_33_day, R.color.font_33_night);
    }

    public static int getFontWhiteOrBlackColor66(Context context) {
        return getColor(context, R.color.font_66_day, R.color.font_66_night);
    }

    /**
     * 给图标着色
     */
    public static void setTintColor(ImageView imageView, int color) {
        // ColorStateList.valueOf gives one colour for every state, so a pressed or disabled icon
        // gets the same tint; pass a colour value such as a getter's result, not a resource id.
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
