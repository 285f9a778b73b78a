/*
 * Signs in by driving LoginActivity: it types the uid, taps the button, and waits until the screen
 * finishes.
 */
package com.welsabex.ddmhreader;

import android.widget.EditText;

import com.welsabex.ddmhreader.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

/**
 * Signs a user of the server stand-in's data ("users") in through the sign-in stand-in screen, the
 * way a test begins behind the login check: SignIn.as("10001").
 */
public final class SignIn {

    private SignIn() {
    }

    public static LoginActivity as(String uid) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_uid)).setText(uid);
        login.findViewById(R.id.activity_login_btn).performClick();
        // If the sign-in fails, the screen never finishes, so waitFor throws after 10 seconds.
        ServerTestBase.waitFor(login::isFinishing);
        return login;
    }
}
