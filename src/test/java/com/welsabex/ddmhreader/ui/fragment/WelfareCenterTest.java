/*
 * Tests the welfare centre fragment, hosted by TaskCenterActivity and by PublicFragmentActivity
 * with OPTION 15, against the test server. open stores a token when one is given, builds the
 * activity, finds WelfareCenterFragment by tag and waits until the gold figure has text. The
 * controller, activity and fragment fields it sets are what the helpers and tests read afterwards.
 * Tests check the gold total, the sign card, the four-row task list and the scroll-driven top bar.
 * They also check when the page reloads: on becoming visible, on RefreshMine, on a pull-down and
 * after a sign-in elsewhere.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.StoreScrollStatus;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.LoginActivity;
import com.welsabex.ddmhreader.ui.activity.PublicFragmentActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareCenterTest extends ServerTestBase {

    /**
     * All three fields are set by open. The controller is kept so that a test can destroy the page
     * before opening another.
     */
    private ActivityController<TaskCenterActivity> controller;
    private TaskCenterActivity activity;
    private WelfareCenterFragment fragment;

    @Before
    public void cleanCache() {
        // MainHttpTask keeps answers between pages; clearing it stops open from showing gold
        // loaded for another test's user.
        MainHttpTask.getInstance().clean();
    }

    private void open(String token) {
        // With null, the stored login is left as it is; tests that open this way see 100 gold.
        if (token != null) {
            UserUtils.setLoginInfo(RuntimeEnvironment.getApplication(), token, "1");
        }
        controller = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        activity = controller.get();
        fragment = (WelfareCenterFragment) activity.getSupportFragmentManager().findFragmentByTag("WelfareCenterFragment");
        // The gold text stays empty until the server's answer has been shown.
        waitFor(() -> gold().length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String gold() {
        return text(R.id.fragment_welfare_gold);
    }

    private static String taskButton(SCRecyclerView list, int row) {
        // Reads the task button of the laid-out child at that index, so callers first wait for
        // four children to be present.
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_welfare_task_button)).getText().toString();
    }

    @Test
    public void showsGoldSignCardAndTasks() {
        open("demo-token");
        // The demo-token account holds 260 gold.
        assertEquals("260", gold());
        assertEquals("My gold", text(R.id.fragment_welfare_gold_tv));
        assertEquals("Sign in today for 10 gold", text(R.id.item_welfare_title));
        // the marked words are drawn larger
        Spanned title = (Spanned) ((TextView) activity.findViewById(R.id.item_welfare_title)).getText();
        // The first RelativeSizeSpan covers exactly the figure 10 in the title.
        RelativeSizeSpan size = title.getSpans(0, title.length(), RelativeSizeSpan.class)[0];
        assertEquals("10", title.subSequence(title.getSpanStart(size), title.getSpanEnd(size)).toString());
        assertEquals("Sign in", text(R.id.item_welfare_btn));
        SCRecyclerView list = activity.findViewById(R.id.fragment_welfare_recyclerView);
        // The task rows arrive asynchronously; four children are what the indexes below rely on.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("Go", taskButton(list, 1));   // daily sign-in, not yet today
        assertEquals("Done", taskButton(list, 2)); // the demo user has read today

        // on the task centre the back icon closes the screen
        View back = activity.findViewById(R.id.fragment_relative_black);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reloadsWhenShownOnRefreshMineAndOnPullDown() {
        open("t-reload");
        // The t-reload account starts at 100 gold.
        assertEquals("100", gold());
        // the user signs in elsewhere; becoming visible shows it
        AtomicBoolean signed = new AtomicBoolean();
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign", "{\"token\":\"t-reload\"}", new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                signed.set(true);
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
        waitFor(signed::get);
        // Showing the fragment again makes it reload and pick up the sign-in made outside the
        // page: 100 plus 10 gives 110.
        fragment.setUserVisibleHint(true);
        waitFor(() -> gold().equals("110"));
        assertEquals("Signed in", text(R.id.item_welfare_btn));

        ShareUitls.putString(activity, "token", "demo-token");
        // The token is swapped before RefreshMine is posted, so the reload fetches the demo
        // account's 260.
        EventBus.getDefault().post(new RefreshMine(1));
        waitFor(() -> gold().equals("260"));

        ShareUitls.putString(activity, "token", "t-other");
        SCRecyclerView list = activity.findViewById(R.id.fragment_welfare_recyclerView);
        long now = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 400 a tenth of a second later form a 390-pixel downward
        // drag. That is the pull-down that refreshes, now as t-other with 100 gold.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> gold().equals("100"));
    }

    @Test
    public void signingInShowsThatUsersGoldInTheOpenPageAndInANewCentre() {
        open(null);
        assertEquals("100", gold());
        // The open page follows a sign-in by itself, switching to user 10002's 520 gold.
        SignIn.as("10002");
        waitFor(() -> gold().equals("520"));

        // with no page open, a centre opened after the next sign-in shows that user, not the kept answer
        controller.destroy();
        SignIn.as("10001");
        open(null);
        assertEquals("100", gold());
    }

    @Test
    public void taskButtonsLeadToTheirTargetsOnceTheTaskIsToDo() {
        open("demo-token");
        SCRecyclerView list = activity.findViewById(R.id.fragment_welfare_recyclerView);
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(2).findViewById(R.id.item_welfare_task_button).performClick(); // read: done
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(3).findViewById(R.id.item_welfare_task_button).performClick(); // share a comic
        // The share task points at the detail page of comic 102.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getLongExtra("comic_id", 0));
    }

    @Test
    public void topBarFadesInAndStatusTextTurnsDark() {
        open(null);
        View bar = activity.findViewById(R.id.fragment_relative_layout);
        TextView title = activity.findViewById(R.id.fragment_relative_title);
        View decor = activity.getWindow().getDecorView();

        // Scroll status for list 3 at distance 150 gives the bar and title alpha 127, a white bar
        // and black title text; isDark stays false.
        EventBus.getDefault().post(new StoreScrollStatus(3, true, 150));
        assertEquals(Color.argb(127, 255, 255, 255), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Color.argb(127, 0, 0, 0), title.getCurrentTextColor());
        assertFalse(fragment.isDark);

        // At 500 the bar is fully opaque, isDark turns true and the light-status-bar flag is set
        // on the decor view.
        EventBus.getDefault().post(new StoreScrollStatus(3, true, 500));
        assertEquals(Color.argb(255, 255, 255, 255), ((ColorDrawable) bar.getBackground()).getColor());
        assertTrue(fragment.isDark);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // other lists' scrolling is not ours
        EventBus.getDefault().post(new StoreScrollStatus(1, false, 0));
        assertTrue(fragment.isDark);

        // A false status for list 3 resets everything: isDark false, the flag cleared, the title
        // back to white.
        EventBus.getDefault().post(new StoreScrollStatus(3, false, 0));
        assertFalse(fragment.isDark);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }

    @Test
    public void themeChangeRecolours() {
        open(null);
        // The stored dark_mode value is read when the configuration changes; with 2, the page
        // turns to a black background and white title.
        ShareUitls.putInt(activity, "dark_mode", 2);
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.fragment_welfare_layout).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.item_welfare_title)).getCurrentTextColor());
    }

    @Test
    public void signCardAsksToSignInFirstThenOpensSignInDetails() {
        open(null);
        View card = activity.findViewById(R.id.item_welfare_sign_layout);
        // Signed out, the card sends to LoginActivity instead of the details page.
        card.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserUtils.setLoginInfo(activity, "t-card", "1");
        waitFor(() -> true); // the card takes clicks again once the main loop has run
        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseOptionActivity.class.getName(), next.getComponent().getClassName());
        // Signed in, the card opens BaseOptionActivity with OPTION 107, the sign-in detail page
        // that SignInTest also uses.
        assertEquals(107, next.getIntExtra("OPTION", 0));
        assertEquals("Sign-in details", next.getStringExtra("title"));

        // signing in there turns the card to signed and adds the day's gold here
        BaseOptionActivity details = Robolectric.buildActivity(BaseOptionActivity.class, next).setup().get();
        TextView button = details.findViewById(R.id.fragment_sign_detail_button);
        waitFor(() -> button.getText().length() > 0);
        // Signing in on that separate activity updates this centre's gold and card without
        // reopening it.
        button.performClick();
        waitFor(() -> gold().equals("110"));
        assertEquals("Signed in", text(R.id.item_welfare_btn));
    }

    @Test
    public void bannerOfSkipTypeFiveOpensTheWelfareCentre() {
        open(null);
        PublicIntent banner = new PublicIntent();
        // A banner with skip_type 5 routes to TaskCenterActivity.
        banner.skip_type = 5;
        banner.intentBannerTo(activity);
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publicFragmentActivityOptionFifteenHostsIt() {
        // No token is stored here, so the hosted centre shows the usual 100 gold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicFragmentActivity.class).putExtra("OPTION", 15);
        PublicFragmentActivity host = Robolectric.buildActivity(PublicFragmentActivity.class, intent).setup().get();
        TextView gold = host.findViewById(R.id.fragment_welfare_gold);
        waitFor(() -> gold.getText().toString().equals("100"));
        SCRecyclerView list = host.findViewById(R.id.fragment_welfare_recyclerView);
        waitFor(() -> list.getChildCount() == 4);
        // only the task centre shows the back icon
        assertEquals(View.GONE, host.findViewById(R.id.fragment_relative_black).getVisibility());
    }
}
