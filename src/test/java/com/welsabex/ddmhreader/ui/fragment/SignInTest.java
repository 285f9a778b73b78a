/*
 * Exercises daily sign-in on the sign-in detail page, which BaseOptionActivity hosts for OPTION
 * 107, against the test server. openSignDetail stores a login token, opens the page and waits
 * until the sign button has text, which shows the status has loaded. Tests then click the button
 * and compare gold, button state and the reward dialog. signAgain and login post directly to
 * /welfare/sign and /user/login through HttpUtils and block until an answer arrives, so the tests
 * can show that a day's sign-in counts once per user whichever token is sent.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.dialog.SignRewardDialogFragment;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTestBase {

    /**
     * Each test signs in with its own token, so records don't mix. Calling this again with the
     * same token reads that user's state back, as secondSignInTheSameDayIsRefused does.
     */
    private static Activity openSignDetail(String token) {
        UserUtils.setLoginInfo(RuntimeEnvironment.getApplication(), token, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class)
                .putExtra("title", "Sign-in details").putExtra("OPTION", 107);
        Activity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        TextView button = activity.findViewById(R.id.fragment_sign_detail_button);
        // The button stays empty until the sign-in status has arrived from the server.
        waitFor(() -> button.getText().length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInAddsTheDayGoldAndShowsTheReward() {
        Activity activity = openSignDetail("t-sign");
        assertEquals("Sign-in details", text(activity, R.id.public_sns_topbar_title));
        assertEquals("My gold 100", text(activity, R.id.fragment_sign_detail_gold));
        assertEquals("Sign in", text(activity, R.id.fragment_sign_detail_button));

        activity.findViewById(R.id.fragment_sign_detail_button).performClick();
        // One sign-in adds 10 gold to the starting 100, giving 110.
        waitFor(() -> text(activity, R.id.fragment_sign_detail_gold).equals("My gold 110"));
        assertEquals("Signed in", text(activity, R.id.fragment_sign_detail_button));
        assertFalse(activity.findViewById(R.id.fragment_sign_detail_button).isEnabled());
        assertEquals("Signed in 1 days in a row", text(activity, R.id.fragment_sign_detail_word));

        // The reward dialog is registered under its simple class name as tag.
        SignRewardDialogFragment dialog = (SignRewardDialogFragment) ((BaseOptionActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("+10 gold", ((TextView) dialog.mView.findViewById(R.id.dialog_sign_reward_award)).getText().toString());
        GridView grid = dialog.mView.findViewById(R.id.dialog_sign_reward_grid);
        // The reward grid always has seven day cells; on a first sign-in, day 1 carries the Today
        // tip.
        assertEquals(7, grid.getAdapter().getCount());
        View day1 = grid.getAdapter().getView(0, null, grid);
        assertEquals("Day 1", ((TextView) day1.findViewById(R.id.item_sign_dialog_txt1)).getText().toString());
        assertEquals("Today", ((TextView) day1.findViewById(R.id.item_sign_dialog_tips)).getText().toString());
        dialog.mView.findViewById(R.id.dialog_sign_reward_ok).performClick();
        // Dismissing detaches the fragment only once the main loop runs, so the test waits for
        // isAdded to turn false.
        waitFor(() -> !dialog.isAdded());
    }

    private static String signAgain(Activity activity, String params) {
        // Returns "accepted" on success or the server's error text, waiting on the AtomicReference
        // until the listener has filled it.
        AtomicReference<String> answer = new AtomicReference<>();
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign", params, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                answer.set("accepted");
            }

            @Override
            public void onErrorResponse(String ex) {
                answer.set(ex);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void secondSignInTheSameDayIsRefused() {
        Activity activity = openSignDetail("t-twice");
        activity.findViewById(R.id.fragment_sign_detail_button).performClick();
        waitFor(() -> text(activity, R.id.fragment_sign_detail_gold).equals("My gold 110"));

        // The same token a second time is refused. A body with no token is refused with a
        // different message.
        assertEquals("Already signed in today", signAgain(activity, "{\"token\":\"t-twice\"}"));
        assertEquals("Please sign in first", signAgain(activity, "{}"));
        // the balance did not grow a second time, and the page shows today signed
        Activity again = openSignDetail("t-twice");
        assertEquals("My gold 110", text(again, R.id.fragment_sign_detail_gold));
        assertEquals("Signed in", text(again, R.id.fragment_sign_detail_button));
    }

    @Test
    public void aUserSignedInTwiceKeepsOneRecord() {
        // This activity only serves as the context for the HttpUtils requests.
        Activity activity = Robolectric.buildActivity(BaseOptionActivity.class).setup().get();
        String first = login(activity);
        // Two logins as uid 10001 give two tokens. Signing with the second one after the first has
        // signed is refused, which shows the record is per user, not per token.
        String second = login(activity);
        Activity page = openSignDetail(first);
        page.findViewById(R.id.fragment_sign_detail_button).performClick();
        waitFor(() -> text(page, R.id.fragment_sign_detail_gold).equals("My gold 110"));
        assertEquals("Already signed in today", signAgain(activity, "{\"token\":\"" + second + "\"}"));
    }

    private static String login(Activity activity) {
        // Returns the token field from the login answer's JSON.
        AtomicReference<String> token = new AtomicReference<>();
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/login", "{\"uid\":\"10001\"}", new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                token.set(JsonParser.parseString(response).getAsJsonObject().get("token").getAsString());
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
        waitFor(() -> token.get() != null);
        return token.get();
    }
}
