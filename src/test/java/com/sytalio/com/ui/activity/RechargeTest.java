/*
 * Robolectric tests of the recharge screen against the ServerTestBase server: the gold and VIP
 * pages, paying through Alipay, WeChat and the web gateway, the signed-out and offline paths, and
 * the banner skip types that open the web page or the recharge screen. A test signs in or not,
 * opens the screen through open, then chooses a channel row and taps pay through pay. Installing a
 * pay app's package with install changes what the screen offers. During a payment the test
 * instance registers on the default EventBus so onRefresh records posted RefreshMine types, and it
 * unregisters afterwards because that bus is shared.
 */
package com.sytalio.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.LoginActivity;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends ServerTestBase {

    /**
     * RefreshMine types received while the test is registered; JUnit makes a new test instance per
     * method, so each test starts with an empty list.
     */
    private final List<Integer> refreshes = new ArrayList<>();

    /**
     * EventBus calls this only between register and unregister; with the default thread mode it
     * runs on the thread that posts.
     */
    @Subscribe
    public void onRefresh(RefreshMine refreshMine) {
        refreshes.add(refreshMine.type);
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView a
     * ClassCastException, and either fails the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The signed-in user's balance as the gold page shows it (the server keeps it across tests). */
    private static int balance(Activity activity) {
        // parseInt throws NumberFormatException on any text that is not a number, such as the "-
        // -" shown when signed out, so read it only after signing in.
        return Integer.parseInt(text(activity, R.id.fragment_recharge_gold));
    }

    /**
     * A null title is allowed; the VIP test passes one and expects the screen to show "VIP"
     * instead.
     */
    private static RechargeActivity open(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("RechargeType", type).putExtra("RechargeTitle", title);
        // setup() takes the activity through create, start and resume before the server's items
        // are waited for.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // "gold" waits on the coin item list and any other type on the VIP item list; the wait
        // ends once at least one item from the server is bound as a child.
        RecyclerView items = activity.findViewById(type.equals("gold") ? R.id.fragment_movieticket_rcy : R.id.fragment_recharge_vip_items);
        waitFor(() -> items.getChildCount() > 0);
        return activity;
    }

    /** Chooses the channel in that row and taps the pay button. */
    private static void pay(RechargeActivity activity, int channelRow) {
        ((RecyclerView) activity.findViewById(R.id.pay_recycler_view)).getChildAt(channelRow).performClick();
        // In these tests row 0 leads to WeChat, row 1 to Alipay and row 2 to the web gateway, and
        // the row is chosen before the pay tap.
        activity.findViewById(R.id.activity_pay_tv).performClick();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Robolectric builds a fresh application for each test, so the package counts as installed
        // only within the current test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void goldPageShowsBalanceItemsChannelsAndRules() {
        SignIn.as("10001");
        RechargeActivity activity = open("gold", "Coins recharge");
        assertEquals("Coins recharge", text(activity, R.id.title));
        assertEquals("Pay now", text(activity, R.id.activity_pay_tv));
        // Only the form is checked, since the balance left by earlier tests is not known.
        assertTrue(text(activity, R.id.fragment_recharge_gold).matches("\\d+"));
        assertEquals("Coins", text(activity, R.id.pay_type_tip));
        // The three items, three channels and three rule lines all come from the server's default
        // data.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.fragment_movieticket_rcy)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.pay_recycler_view)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.activity_recharge_instructions)).getChildCount());
        // The first item is chosen on opening, so its price shows in the pay bar without any tap.
        assertEquals("¥6.00", text(activity, R.id.pay_recharge_tv));
        // neither pay app is installed: the hint shows
        assertEquals(View.VISIBLE, activity.findViewById(R.integer.mtrl_btn_anim_duration_ms).getVisibility());
        // choosing another item moves the price to the pay bar
        ((RecyclerView) activity.findViewById(R.id.fragment_movieticket_rcy)).getChildAt(1).performClick();
        assertEquals("¥30.00", text(activity, R.id.pay_recharge_tv));
    }

    @Test
    public void vipPageShowsPlans() {
        // No sign-in is needed to list the VIP plans.
        RechargeActivity activity = open("vip", null);
        assertEquals("VIP", text(activity, R.id.title));
        assertEquals("Join VIP", text(activity, R.id.activity_pay_tv));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.fragment_recharge_vip_items)).getChildCount());
        // The right link to the recharge history is hidden on the VIP page, unlike the gold page.
        assertEquals(View.GONE, activity.findViewById(R.id.right_layout).getVisibility());
    }

    @Test
    public void cancelledAlipayLeavesTheBalance() {
        SignIn.as("10001");
        install("com.eg.android.AlipayGphone");
        RechargeActivity activity = open("gold", "Coins recharge");
        // Read before registering and paying, so the later screen can be compared with it.
        int before = balance(activity);
        EventBus.getDefault().register(this);
        pay(activity, 1);
        // The waitFor from ServerTestBase polls until the cancel toast appears; no answerNextPaid
        // call precedes this payment.
        waitFor(() -> "Payment not made".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment posts no RefreshMine.
        assertTrue(refreshes.isEmpty());
        EventBus.getDefault().unregister(this);
        // A newly opened screen loads the balance from the server again, so equality shows that
        // nothing was credited there.
        RechargeActivity again = open("gold", "Coins recharge");
        assertEquals(before, balance(again));
    }

    @Test
    public void paidAlipayCreditsTheBalanceAndShowsInHistory() {
        SignIn.as("10001");
        install("com.eg.android.AlipayGphone");
        RechargeActivity activity = open("gold", "Coins recharge");
        int before = balance(activity);
        EventBus.getDefault().register(this);
        // Makes the next Alipay answer a paid one.
        PayTask.answerNextPaid();
        pay(activity, 1);
        // With a balance of 1000 before, the wait ends once the page shows 1600, the 600 coins of
        // the first item.
        waitFor(() -> balance(activity) == before + 600);
        assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
        // Exactly one RefreshMine was posted, and its type is 2.
        assertEquals(List.of(2), refreshes);
        EventBus.getDefault().unregister(this);

        activity.lastClickTime = 0; // the screen takes a tap only 700 ms after the last one
        // The history link starts BaseOptionActivity with OPTION 104, and building it from that
        // intent shows the newest recharge first.
        activity.findViewById(R.id.right_layout).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(104, history.getIntExtra("OPTION", 0));
        BaseOptionActivity option = Robolectric.buildActivity(BaseOptionActivity.class, history).setup().get();
        RecyclerView list = option.findViewById(R.id.public_recycleview);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("600 Coins", ((TextView) list.getChildAt(0).findViewById(R.id.item_recharge_history_title)).getText().toString());
    }

    @Test
    public void weChatAnswersThroughItsEntryScreen() {
        SignIn.as("10001");
        install("com.tencent.mm");
        RechargeActivity activity = open("gold", "Coins recharge");
        int before = balance(activity);
        // The same kind of switch as for Alipay, here for the WeChat answer; row 0 is its channel.
        WXAPIFactory.answerNextPaid();
        pay(activity, 0);
        Intent[] answer = new Intent[1];
        // The array lets the lambda store the intent it finds, since a lambda can only capture
        // effectively final locals; the start is looked for on the application's shadow.
        waitFor(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // Robolectric does not launch started activities, so the test creates the entry screen
        // from the captured intent; only create() is run, and the still open recharge screen then
        // shows the credited balance.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).create();
        waitFor(() -> balance(activity) == before + 600);
    }

    @Test
    public void signedOutPayOpensSignIn() {
        // Without SignIn the balance shows "- -", and the pay tap opens LoginActivity instead of
        // paying.
        RechargeActivity activity = open("gold", "Coins recharge");
        assertEquals("- -", text(activity, R.id.fragment_recharge_gold));
        activity.findViewById(R.id.activity_pay_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkStopsThePayment() {
        SignIn.as("10001");
        RechargeActivity activity = open("gold", "Coins recharge");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the pay tap stops at the toast and starts no screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.findViewById(R.id.activity_pay_tv).performClick();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void webGatewayOpensTheWebPageWithTheToken() {
        SignIn.as("10001");
        RechargeActivity activity = open("gold", "Coins recharge");
        // No pay app is installed here; row 2 is the web gateway.
        pay(activity, 2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link goes to the local server on any port and carries a non-empty token and the
        // goods id g600.
        assertTrue(web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/pay/h5\\?token=.+&goods_id=g600"));
        assertEquals("Pay on the web", web.getStringExtra("title"));
    }

    @Test
    public void skipTypesOpenTheWebPageAndRecharge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Skip type 1 builds an intent for WebViewActivity that loads the given link and shows the
        // given title.
        Intent intent = IntentClickSkipUtils.BannerPushSkip(host, 1, "https://example.com/event", 0, "Event");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/event", shadowOf((WebView) web.findViewById(R.id.activity_webview)).getLastLoadedUrl());
        assertEquals("Event", text(web, R.id.public_sns_topbar_title));

        // Skip type 4 with an empty link leads to the recharge screen titled with the given text,
        // with its history link shown.
        Intent recharge = IntentClickSkipUtils.BannerPushSkip(host, 4, "", 0, "Top up");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        assertEquals("Top up", text(activity, R.id.title));
        assertEquals("Recharge history", text(activity, R.id.rightTv));
    }
}
