/*
 * Tests PublicPurchaseDialog as opened by ComicLookActivity and ComicDownActivity, and the buy
 * data that GetComicBuyData returns. Each test signs a user in, opens a screen that requests buy
 * data and shows the dialog, waits for the options to arrive, then acts. It checks three outcomes:
 * the dialog's state, the stored ComicChapter's is_preview flag, and the ChapterBuyRefresh events
 * this instance collects through EventBus. Balances are read back through buyData, so a purchase
 * is confirmed by the server's numbers and not only by the dialog's text. Server data, the chapter
 * box and the event subscription are shared state, so freshData resets them and unregister undoes
 * the subscription.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.sytalio.com.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;
import com.welsabex.ddmhreader.eventbus.ChapterBuyRefresh;
import com.welsabex.ddmhreader.eventbus.GetComicBuyData;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.LoginActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The purchase dialog on the reader and on the download screen, against the server stand-in
 * (fresh data for each test: user 10001 has 500 coins, 10002 has 20; a chapter costs 30, the
 * first three of a comic are free).
 */
@RunWith(RobolectricTestRunner.class)
public class ComicPurchaseTest extends ServerTestBase {

    /**
     * Filled on EventBus delivery while this instance is registered, so it holds only the
     * refreshes posted during the current test.
     */
    private final List<ChapterBuyRefresh> refreshes = new ArrayList<>();

    @Subscribe
    public void onChapterBuyRefresh(ChapterBuyRefresh refresh) {
        refreshes.add(refresh);
    }

    @Before
    public void freshData() throws Exception {
        // Restarting the server restores its initial balances and purchases, and emptying the
        // chapter box drops chapters that an earlier test stored or unlocked. Registration comes
        // last, so a failure while resetting never leaves a stale subscriber behind.
        server.stop();
        startServer();
        ObjectBoxUtils.getBoxStore().boxFor(ComicChapter.class).removeAll();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The comic is passed whole in "baseComic" and the chapter to open as a long; the name serves
     * only as a label.
     */
    static ComicLookActivity openReader(long comicId, long chapterId) {
        Comic comic = new Comic();
        comic.comic_id = comicId;
        comic.name = "Comic " + comicId;
        Intent intent = new Intent().putExtra("baseComic", comic).putExtra("chapter_id", chapterId);
        return Robolectric.buildActivity(ComicLookActivity.class, intent).setup().get();
    }

    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        // Both the type and isShowing are checked, because the latest dialog may still be an
        // earlier one or one not yet shown.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static PublicPurchaseDialog waitForOptions() {
        PublicPurchaseDialog dialog = (PublicPurchaseDialog) waitForDialog(PublicPurchaseDialog.class);
        // The dialog is shown before its options arrive; the buy button's text is filled only once
        // they are bound.
        waitFor(() -> text(dialog, R.id.dialog_purchase_some_buy).length() > 0);
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Turns the callback API into a blocking call. The one-element arrays let the lambda write its
     * result, and a separate done flag is needed because null is a valid answer for an unknown
     * chapter.
     */
    private static PurchaseDialogBean buyData(Activity activity, long comicId, String chapterId, boolean down) {
        PurchaseDialogBean[] answer = new PurchaseDialogBean[1];
        boolean[] done = {false};
        GetComicBuyData.getComicBuyData(activity, comicId, chapterId, down, data -> {
            answer[0] = data;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return answer[0];
    }

    @Test
    public void readerShowsTheOptionsAndBuysOneChapter() {
        SignIn.as("10001");
        ComicLookActivity reader = openReader(101, 101004);
        PublicPurchaseDialog dialog = waitForOptions();

        RadioGroup options = (RadioGroup) dialog.findViewById(R.id.dialog_purchase_some_select_rgs);
        assertEquals(3, options.getChildCount());
        assertEquals("Next 10 chapters", ((RadioButton) options.getChildAt(1)).getText().toString());
        // User 10001 starts with 500 coins, and chapter 101004 is the first paid chapter, since
        // the first three are free, so it costs 30.
        assertEquals("500Coins", text(dialog, R.id.dialog_purchase_some_remain));
        assertEquals("This chapter", text(dialog, R.id.dialog_purchase_some_tite));
        assertEquals("30Coins", text(dialog, R.id.dialog_purchase_some_total_price));
        assertEquals("Buy", text(dialog, R.id.dialog_purchase_some_buy));
        // Before buying, the reader has stored the chapter as a preview.
        assertEquals(1, ObjectBoxUtils.getComicChapter(101004).is_preview);

        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        // A successful purchase closes the dialog, reloads the chapter in the reader, shows a
        // toast and posts one refresh with the bought id.
        waitFor(() -> !dialog.isShowing());

        assertEquals(0, ObjectBoxUtils.getComicChapter(101004).is_preview);
        assertEquals("Chapter 101004", ((TextView) reader.findViewById(R.id.activity_comiclook_chapter)).getText().toString());
        assertEquals("Bought", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes.size());
        assertArrayEquals(new long[]{101004}, refreshes.get(0).ids);
        // the balance went down, and the chapter stays bought
        assertEquals(470, buyData(reader, 101, "101005", false).getBase_info().getRemain());
        assertTrue(buyData(reader, 101, "101004", false).getBuy_option().isEmpty());
    }

    @Test
    public void severalChaptersAtTheirDiscount() {
        SignIn.as("10001");
        ComicLookActivity reader = openReader(101, 101004);
        PublicPurchaseDialog dialog = waitForOptions();
        ((RadioGroup) dialog.findViewById(R.id.dialog_purchase_some_select_rgs)).check(1);
        // Ten chapters at 30 each make an original price of 300, and 10% off gives 270.
        assertEquals("270Coins", text(dialog, R.id.dialog_purchase_some_total_price));
        assertEquals("300Coins", text(dialog, R.id.dialog_purchase_some_original_price));
        assertEquals("10% off", text(dialog, R.id.dialog_discount_tv));

        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        waitFor(() -> !dialog.isShowing());

        // The ids run from 101004 to 101013, so the tenth is 101013.
        assertEquals(10, refreshes.get(0).ids.length);
        assertEquals(101013, refreshes.get(0).ids[9]);
        assertEquals(0, ObjectBoxUtils.getComicChapter(101004).is_preview);
        PurchaseDialogBean after = buyData(reader, 101, "101014", false);
        // 500 − 270 = 230. Chapter 101014 is the first one left unbought, so it is used to read
        // the balance.
        assertEquals(230, after.getBase_info().getRemain());
        assertTrue(buyData(reader, 101, "101013", false).getBuy_option().isEmpty());
    }

    @Test
    public void tooLowBalanceLeadsToRecharge() {
        SignIn.as("10002");
        ComicLookActivity reader = openReader(101, 101004);
        PublicPurchaseDialog dialog = waitForOptions();
        // User 10002 has 20 coins, below the chapter's price of 30, so the button offers a
        // recharge instead of a purchase.
        assertEquals("Recharge and buy", text(dialog, R.id.dialog_purchase_some_buy));

        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        Intent recharge = shadowOf(reader).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen is asked for gold, and the dialog stays open in the reader.
        assertEquals("gold", recharge.getStringExtra("RechargeType"));
        assertTrue(dialog.isShowing());

        // with recharge switched off by the server's settings the button does nothing
        ShareUitls.putBoolean(reader, "USE_Recharge", false);
        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        assertNull(started(reader));
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        // With no user signed in, the reader shows MustLoginDialog on its own. The test therefore
        // builds a purchase dialog itself and loads its data through initData.
        ComicLookActivity reader = openReader(101, 101004);
        // the reader's own wall for a signed-out user
        waitForDialog(MustLoginDialog.class);
        PublicPurchaseDialog dialog = new PublicPurchaseDialog(reader, 1, false, null, true);
        dialog.show();
        dialog.initData(101, "101004", false, null, "Comic 101");
        waitFor(() -> text(dialog, R.id.dialog_purchase_some_buy).length() > 0);
        assertEquals("Sign in to buy", text(dialog, R.id.dialog_purchase_some_buy));

        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        assertEquals(LoginActivity.class.getName(), started(reader));
        // Going to sign-in buys nothing, so the chapter is still a preview.
        assertEquals(1, ObjectBoxUtils.getComicChapter(101004).is_preview);
    }

    @Test
    public void autoBuySwitchFollowsTheServerAndIsKept() {
        SignIn.as("10001");
        // Stores false beforehand, so a checked switch can only come from the server's answer,
        // which the dialog also writes back to the setting.
        ShareUitls.putSetBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "AUTOBUY", false);
        openReader(101, 101004);
        PublicPurchaseDialog dialog = waitForOptions();
        SwitchButton autoBuy = (SwitchButton) dialog.findViewById(R.id.dialog_purchase_some_auto_buy);
        // the server says auto-buy is on
        assertTrue(autoBuy.isChecked());
        assertTrue(ShareUitls.getSetBoolean(dialog.getContext(), "AUTOBUY", false));
        // Tapping the switch turns it off and stores false; the default of true in the read proves
        // the value was written.
        autoBuy.performClick();
        assertFalse(ShareUitls.getSetBoolean(dialog.getContext(), "AUTOBUY", true));
    }

    /**
     * With a null chapterId the start chapter is left out of the intent; clicking the download
     * button is what opens the dialog.
     */
    private static ComicDownActivity openDownload(long comicId, Long chapterId) {
        Intent intent = new Intent().putExtra("comic_id", comicId);
        if (chapterId != null) {
            intent.putExtra("chapter_id", (long) chapterId);
        }
        ComicDownActivity down = Robolectric.buildActivity(ComicDownActivity.class, intent).setup().get();
        down.findViewById(R.id.activity_comicdown_down).performClick();
        return down;
    }

    @Test
    public void downloadBuysTheLockedChaptersToTheEnd() {
        SignIn.as("10001");
        ComicChapter stored = new ComicChapter();
        stored.chapter_id = 102030;
        stored.is_preview = 1;
        // Chapter 102030 is stored as a preview so that the purchase's effect on the local store
        // can be seen afterwards.
        ObjectBoxUtils.addData(stored, ComicChapter.class);
        openDownload(102, 102020L);
        PublicPurchaseDialog dialog = waitForOptions();
        // In download mode there is one bundled option, so the row of option buttons is hidden and
        // the amounts are written with a space before "Coins".
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_purchase_HorizontalScrollView).getVisibility());
        assertEquals("Chapters 20 to 31: 12 to buy", text(dialog, R.id.dialog_purchase_some_tite));
        // Chapters 20 to 31 are 12 chapters at 30 each, so the original price is 360; 288 is 80%
        // of that.
        assertEquals("288 Coins", text(dialog, R.id.dialog_purchase_some_total_price));
        assertEquals("360 Coins", text(dialog, R.id.dialog_purchase_some_original_price));
        assertEquals("500 Coins", text(dialog, R.id.dialog_purchase_some_remain));
        assertEquals("Buy and download", text(dialog, R.id.dialog_purchase_some_buy));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.activity_comicdown_tips).getVisibility());

        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        waitFor(() -> refreshes.size() == 1);
        assertEquals(12, refreshes.get(0).ids.length);
        assertEquals(0, ObjectBoxUtils.getComicChapter(102030).is_preview);
        // Here the dialog closes after the purchase, and the refresh carries all twelve ids.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadShortOfCoinsRechargesOrEarns() {
        SignIn.as("10001");
        // 28 locked chapters cost 672, 172 more than the balance: recharge
        ComicDownActivity down = openDownload(102, null);
        PublicPurchaseDialog dialog = waitForOptions();
        assertEquals("Recharge", text(dialog, R.id.dialog_purchase_some_buy));
        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        assertEquals(RechargeActivity.class.getName(), started(down));
        // In download mode the recharge closes the dialog, unlike in the reader.
        assertFalse(dialog.isShowing());

        // 3 chapters cost 72, 52 more than 10002's 20: the task centre
        SignIn.as("10002");
        down = openDownload(102, 102029L);
        dialog = waitForOptions();
        assertEquals("Earn Coins", text(dialog, R.id.dialog_purchase_some_buy));
        dialog.findViewById(R.id.dialog_purchase_some_buy).performClick();
        assertEquals(TaskCenterActivity.class.getName(), started(down));
        // Neither short-of-coins path buys anything, so no refresh was posted.
        assertTrue(refreshes.isEmpty());
    }

    @Test
    public void refusedPurchaseKeepsTheBalance() {
        SignIn.as("10002");
        ComicLookActivity reader = openReader(101, 101004);
        PublicPurchaseDialog dialog = waitForOptions();
        // the server refuses what the balance does not cover, whatever the client sends
        dialog.purchaseSingleChapter(101, "101004", 10);
        waitFor(() -> "Your balance is too low".equals(ShadowToast.getTextOfLatestToast()));
        // A refused purchase leaves the dialog open for another choice.
        assertTrue(dialog.isShowing());
        // The balance is still 20 and the chapter is still stored as a preview.
        assertEquals(20, buyData(reader, 101, "101004", false).getBase_info().getRemain());
        assertEquals(1, ObjectBoxUtils.getComicChapter(101004).is_preview);
    }

    @Test
    public void buyDataForItsCallers() {
        SignIn.as("10001");
        ComicLookActivity reader = openReader(101, 101002);
        // In download mode with an empty chapter id, the data holds a single option for the locked
        // chapters to the end.
        PurchaseDialogBean down = buyData(reader, 102, "", true);
        assertEquals(1, down.getBuy_option().size());
        assertEquals(1, down.getBase_info().getNo_enough_type());
        // a free chapter has nothing to buy; an unknown one answers null
        assertTrue(buyData(reader, 101, "101002", false).getBuy_option().isEmpty());
        // An unknown chapter answers null, which is why buyData waits on its own done flag.
        assertNull(buyData(reader, 101, "999001", false));
        // None of these reads signed the user out; the token is still stored.
        assertNotNull(UserUtils.getToken(reader));
    }
}
