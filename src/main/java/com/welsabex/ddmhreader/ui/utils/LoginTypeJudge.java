/*
 * Starts LoginActivity over the given activity without requesting a result; the caller carries on
 * at once.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.ui.activity.LoginActivity;

/**
 * 打开登录页
 */
public class LoginTypeJudge {

    public void gotoLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
