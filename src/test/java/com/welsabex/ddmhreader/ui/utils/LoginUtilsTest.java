/*
 * Robolectric tests of sign-in gating: LoginUtils.goToLogin must open LoginActivity and return
 * false while nobody is signed in, and return true without starting anything once SignIn.as has
 * stored a user id.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;
import com.welsabex.ddmhreader.ui.activity.LoginActivity;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest extends ServerTestBase {

    @Test
    public void signedOutOpensSignInThenPasses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(LoginUtils.goToLogin(host));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        SignIn.as("10001");
        assertEquals("10001", UserUtils.getUID(host));
        assertTrue(LoginUtils.goToLogin(host));
        // The earlier LoginActivity intent was already taken by getNextStartedActivity, so null
        // here means the second call started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void unknownUserStaysSignedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_uid)).setText("99999");
        login.findViewById(R.id.activity_login_btn).performClick();
        // There is no completion signal to wait on, so the test lets a fixed second pass before
        // checking that the screen stayed open and no login was stored.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin(login));
    }
}
