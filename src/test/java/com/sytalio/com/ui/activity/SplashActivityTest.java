/*
 * Robolectric tests of the splash screen's start path: the consent dialog on a first launch,
 * refusing it twice, consenting, a server that is down, an SDK splash ad when the start page has
 * no image, and a tap on the splash image that queues a jump for the main screen. Consenting
 * stores the flag, starts the ad holder, saves the invite code and the server's settings, and
 * counts down to MainActivity. Tests that skip the dialog first store IsShowAccessPermission as
 * false. Through StartData a test can edit the server's data, and the default data is served again
 * after it.
 */
package com.sytalio.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytalio.com.R;
import com.sytalio.com.ui.dialog.AuthorityDialogFragment;
import com.sytalio.com.ui.bwad.TTAdManagerHolder;
import com.sytalio.com.ui.push.PushBeanManager;
import com.welsabex.ddmhreader.ui.activity.MyCommentActivity;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartData {

    private static AuthorityDialogFragment consent(SplashActivity splash, String tag) {
        // Null until the fragment is added, so tests poll for it with runUntil; the first dialog
        // uses the tag "AuthorityDialogFragment" and the one shown after a refusal uses
        // "AuthorityDialogFragmentAgain".
        return (AuthorityDialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(AuthorityDialogFragment dialog, int id) {
        // getDialog is null until the fragment has made its dialog, so call this only on a
        // fragment that was found after showing.
        dialog.getDialog().findViewById(id).performClick();
    }

    @Test
    public void firstLaunchWaitsOnTheConsentDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> consent(splash, "AuthorityDialogFragment") != null);
        // One more second of real time with the looper's clock running shows that the splash does
        // not move on by itself while the dialog waits.
        long end = System.currentTimeMillis() + 1000;
        runUntil(() -> System.currentTimeMillis() > end);
        assertTrue(consent(splash, "AuthorityDialogFragment").getDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> consent(splash, "AuthorityDialogFragment") != null);
        // The first refusal only brings up the second dialog; the splash is not closed yet.
        click(consent(splash, "AuthorityDialogFragment"), R.id.dialog_authority_cancel);
        AuthorityDialogFragment again = consent(splash, "AuthorityDialogFragmentAgain");
        assertEquals("Disagree and exit", ((TextView) again.getDialog().findViewById(R.id.dialog_authority_cancel)).getText().toString());
        assertFalse(splash.isFinishing());
        // The second refusal closes the splash without starting any screen.
        click(again, R.id.dialog_authority_cancel);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentInitsSdksStoresInviteCodeAndCountsDownToMain() {
        // Read as install data; the test expects its invite_code to be stored under
        // OpenInstallValue, and the property is cleared in finally so other tests do not see it.
        System.setProperty("openinstall.data", "{\"invite_code\":\"INV42\"}");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            runUntil(() -> consent(splash, "AuthorityDialogFragment") != null);
            click(consent(splash, "AuthorityDialogFragment"), R.id.dialog_authority_ok);
            // Consent stores the flag as false; the default of true passed here would show that it
            // was never stored.
            assertFalse(ShareUitls.getBoolean(splash, "IsShowAccessPermission", true));
            assertNotNull(TTAdManagerHolder.get());
            // The skip label becomes visible when the countdown starts, and by then the invite
            // code and the server's settings are stored.
            runUntil(() -> splash.activity_home_viewpager_sex_next.getVisibility() == View.VISIBLE);
            assertEquals("INV42", ShareUitls.getString(splash, "OpenInstallValue", ""));
            // the settings are stored
            assertTrue(ShareUitls.getString(splash, "Update", "").contains("version_update"));
            assertTrue(ShareUitls.getBoolean(splash, "USE_VIP", false));
            assertEquals("Gold", ShareUitls.getString(splash, "currencyUnit", ""));
            assertTrue(splash.activity_home_viewpager_sex_next.getText().toString().endsWith("Skip"));
            // While the countdown runs, no screen has been started.
            assertNull(shadowOf(splash).getNextStartedActivity());
            Intent[] next = new Intent[1];
            // runUntil moves the clock on until the countdown ends, MainActivity is started and
            // the splash finishes.
            runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            System.clearProperty("openinstall.data");
        }
    }

    @Test
    public void withTheServerDownTheSplashStillOpensMain() throws Exception {
        // Consent is stored as already given, so the splash skips the dialog.
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "IsShowAccessPermission", false);
        server.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            runUntil(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Started again in finally so the later tests still have a server even when an
            // assertion fails.
            startServer();
        }
    }

    @Test
    public void withoutImageTheSdkSplashShowsThenMain() throws Exception {
        // An empty image together with an ad key makes the splash use the SDK ad; serveWith marks
        // the data as edited, so the default data returns after the test.
        serveWith(data -> {
            settings(data).getAsJsonObject("start_page").addProperty("image", "");
            settings(data).getAsJsonObject("start_page").addProperty("ad_android_key", "splash-code");
        });
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "IsShowAccessPermission", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting on either condition lets a splash that finishes without an ad fail at the next
        // assertion instead of timing out.
        runUntil(() -> splash.adSplashLayout.getChildCount() > 0 || splash.isFinishing());
        assertEquals(1, splash.adSplashLayout.getChildCount());
        // The skip label stays hidden while the SDK ad shows.
        assertEquals(View.GONE, splash.activity_home_viewpager_sex_next.getVisibility());
        runUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheSplashOpensMainThenItsPage() throws Exception {
        // Only skip_type is changed, so the splash image and countdown still show.
        serveWith(data -> settings(data).getAsJsonObject("start_page").addProperty("skip_type", 8));
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "IsShowAccessPermission", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> splash.activity_home_viewpager_sex_next.getVisibility() == View.VISIBLE);
        // The tap opens MainActivity at once with isDefaultOpen set and leaves skip type 8 queued
        // in PushBeanManager.
        splash.activity_splash_im.performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("isDefaultOpen", false));
        assertEquals(8, PushBeanManager.getInstance().getPushManager().skip_type);
        // the main screen makes the queued jump once
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The queued push is cleared to null once the jump is made, and skip type 8 leads to
        // MyCommentActivity.
        runUntil(() -> PushBeanManager.getInstance().getPushManager() == null);
        assertEquals(MyCommentActivity.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
