/*
 * Callers guard login-only actions with it and stop on false, since the login screen has already
 * been started.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;

import com.welsabex.ddmhreader.utils.UserUtils;

/**
 * 登录检查：已登录返回 true；未登录时打开登录页并返回 false
 */
public class LoginUtils {

    public static boolean goToLogin(Activity activity) {
        if (UserUtils.isLogin(activity)) {
            return true;
        }
        new LoginTypeJudge().gotoLogin(activity);
        return false;
    }
}
