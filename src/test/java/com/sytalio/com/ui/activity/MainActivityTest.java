/*
 * Robolectric tests of MainActivity built on StartData. StartData opens the screen with openMain,
 * waits with runUntil and waitFor, and lets a test change the server's start-up answer with
 * serveWith before opening. The tests cover the bottom tabs and the pager behind them, and the
 * Mine tiles. They also cover the shelf page merging local and cloud books, the start-up pop-ups
 * chosen by server settings, the EventBus events the screen handles, the back key, theme changes
 * and the teardown on finish.
 */
package com.sytalio.com.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.sytalio.com.model.Book;
import com.sytalio.com.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.MyCommentActivity;
import com.welsabex.ddmhreader.ui.adapter.MyFragmentPagerAdapter;
import com.welsabex.ddmhreader.ui.dialog.ComicMoreDialog;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytalio.com.R;
import com.sytalio.com.eventbus.ToStore;
import com.sytalio.com.eventbus.WelfareCodeRefresh;
import com.sytalio.com.ui.view.FloatDragView;
import com.sytalio.com.utils.cache.BitmapCache;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.net.DownLoadUtils.AppDownloadService;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.welsabex.ddmhreader.ui.dialog.SignRewardDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.UpAppDialogFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.CustomScrollViewPager;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StartData {

    /**
     * Pager indices seen in these tests: bookshelf 0, the opening page 1, welfare 2 and mine 3.
     * With welfare hidden, mine moves to 2.
     */
    private static CustomScrollViewPager pager(MainActivity main) {
        return main.findViewById(R.id.activity_main_FrameLayout);
    }

    private static void tab(MainActivity main, int id) {
        // No looper idle follows, so the checks made right after a tap need the page switch to
        // happen inside the click.
        main.findViewById(id).performClick();
    }

    private static FloatDragView floatView(MainActivity main) {
        // Looks only at the direct children of relative_layout and returns the first
        // FloatDragView, or null when none is there.
        ViewGroup layout = main.findViewById(R.id.relative_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof FloatDragView) return (FloatDragView) layout.getChildAt(i);
        }
        return null;
    }

    @Test
    public void tabsSwitchPagesAndTheLastMainTabReopens() {
        MainActivity main = openMain();
        // Before any tab is chosen, the pager shows item 1.
        assertEquals(1, pager(main).getCurrentItem());
        tab(main, R.id.activity_main_Welfare);
        assertEquals(2, pager(main).getCurrentItem());
        // Choosing the welfare tab creates its WelfareCenterFragment.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WelfareCenterFragment));
        tab(main, R.id.activity_main_mine);
        assertEquals(3, pager(main).getCurrentItem());
        tab(main, R.id.activity_main_Bookshelf);
        assertEquals(0, pager(main).getCurrentItem());
        // A second screen built after the bookshelf tap opens on item 0 with that radio button
        // checked, so the last main tab outlives the instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, pager(again).getCurrentItem());
        assertTrue(((RadioButton) again.findViewById(R.id.activity_main_Bookshelf)).isChecked());
    }

    @Test
    public void mineTabShowsTheServerTilesReloadsOnReturnAndATileOpensItsTitledScreen() {
        MainActivity main = openMain();
        tab(main, R.id.activity_main_mine);
        ViewGroup tiles = main.findViewById(R.id.fragment_mine_top);
        // The six tiles come from the server's answer, so the test waits for them. The second tile
        // carries a visible "+200" badge and the third has its badge hidden.
        runUntil(() -> tiles.getChildCount() == 6);
        TextView badge = tiles.getChildAt(1).findViewById(R.id.item_mine_top_des);
        assertEquals("+200", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.item_mine_top_des).getVisibility());
        // a return to the app (not the first one after opening) reloads the tab
        View firstTile = tiles.getChildAt(0);
        // The first onRestart after opening is skipped, so only the second one reloads and
        // replaces the tiles with new views, which the identity check on the first tile detects.
        main.onRestart();
        main.onRestart();
        runUntil(() -> tiles.getChildAt(0) != firstTile);
        // The third tile opens MyCommentActivity, and building that activity from the same intent
        // shows its title.
        tiles.getChildAt(2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCommentActivity.class.getName(), next.getComponent().getClassName());
        MyCommentActivity comments = Robolectric.buildActivity(MyCommentActivity.class, next).setup().get();
        assertEquals("My comments", comments.public_sns_topbar_title.getText().toString());
    }

    /**
     * Shelves a comic the way a user does. The reader opens on the Comic passed as "baseComic",
     * and a tap on activity_comiclook_quanji shows ComicMoreDialog. Its grid item at position 4
     * then puts the comic on the shelf, where the shelf test later finds it.
     */
    private static void shelveFromTheReader(long id, String name) {
        Comic comic = new Comic();
        comic.comic_id = id;
        comic.name = name;
        ComicLookActivity reader = Robolectric.buildActivity(ComicLookActivity.class, new Intent().putExtra("baseComic", comic)).setup().get();
        reader.findViewById(R.id.activity_comiclook_quanji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idled first, so the dialog fragment's commit has run before the tag lookup.
        ComicMoreDialog more = (ComicMoreDialog) reader.getSupportFragmentManager().findFragmentByTag("ComicMoreDialog");
        ((GridView) more.mView.findViewById(R.id.dialog_comic_more_gridview)).performItemClick(null, 4, 4);
        // Idling for a second lets work the tap posts for later run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the stored book so a caller can delete it again.
     */
    private static Book putBook(long id, String name, long shelfTime) {
        Book book = new Book();
        book.book_id = id;
        book.name = name;
        book.shelf_time = shelfTime;
        ObjectBoxUtils.addData(book, Book.class);
        return book;
    }

    private static void runShelf(boolean backup, MainActivity main) {
        // Starts at -1, so only a callback reporting SUCCESS ends the wait; the array lets the
        // lambda write the result.
        int[] result = {-1};
        if (backup) {
            ShelfOperationUtil.backupShelfBean(main, false, res -> result[0] = res);
        } else {
            ShelfOperationUtil.synchronizationShelfBean(main, true, res -> result[0] = res);
        }
        waitFor(() -> result[0] == ShelfOperationUtil.SUCCESS);
    }

    @Test
    public void shelfTabListsComicsAndNovelsByTheirShelfTimeInCellsThatFitAndOpensTheReader() {
        // Both boxes are emptied and a fresh token makes a new user, so neither the local nor the
        // cloud shelf carries books from other tests.
        ObjectBoxUtils.getBoxStore().boxFor(Comic.class).removeAll();
        ObjectBoxUtils.getBoxStore().boxFor(Book.class).removeAll();
        UserUtils.setLoginInfo(RuntimeEnvironment.getApplication(), "token-" + System.nanoTime(), "1");
        MainActivity main = openMain();
        View shelfPage = ((Fragment) ((MyFragmentPagerAdapter) pager(main).getAdapter()).getItem(0)).getView();
        ViewGroup shelf = shelfPage.findViewById(R.id.fragment_main_shelf);
        assertEquals(0, shelf.getChildCount());
        assertEquals(View.VISIBLE, shelfPage.findViewById(R.id.fragment_main_tips).getVisibility());

        // the cloud shelf holds a novel this phone keeps (shelved long ago) and one it lacks
        putBook(601, "Lantern Street Stories", 1000);
        Book synced = putBook(602, "Harbour of Glass Lights", 0);
        // Trace: 601 (shelf_time 1000) and 602 go to the cloud, and 602 is then deleted locally.
        // Comic 101 is shelved, the sync brings 602 back, and comic 102 is shelved last.
        runShelf(true, main);
        ObjectBoxUtils.deleteData(synced, Book.class);
        shelveFromTheReader(101, "Copper Owl Detective");
        runShelf(false, main);
        shelveFromTheReader(102, "The Sword Road of Autumn");
        tab(main, R.id.activity_main_Bookshelf);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, shelfPage.findViewById(R.id.fragment_main_tips).getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shelf.getChildCount(); i++) {
            View cell = shelf.getChildAt(i);
            TextView name = cell.findViewById(R.id.item_comic_list_name);
            names.add(name.getText().toString());
            assertTrue(cell.getLeft() >= 0 && cell.getRight() <= shelf.getWidth());
            assertTrue(name.getWidth() <= cell.getWidth());
        }
        // The expected order puts the newest arrival on this phone first: 102, then 602 from the
        // sync, then 101, then 601.
        assertEquals(List.of("The Sword Road of Autumn", "Harbour of Glass Lights", "Copper Owl Detective", "Lantern Street Stories"), names);
        // The sync keeps 601's old shelf_time of 1000 rather than giving it a new time.
        assertEquals(1000, ObjectBoxUtils.getBook(601).shelf_time);
        // By the order above, child 2 is comic 101, so the reader opens with that comic.
        shelf.getChildAt(2).performClick();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(101, ((Comic) reader.getSerializableExtra("baseComic")).comic_id);
    }

    @Test
    public void inReviewTheWelfareTabIsGone() throws Exception {
        // check_status 1 in system_setting, served before the screen opens, hides the welfare tab.
        // Mine then takes index 2, and no float view is added.
        serveWith(data -> settings(data).getAsJsonObject("system_setting").addProperty("check_status", 1));
        MainActivity main = openMain();
        assertEquals(View.GONE, main.activity_main_Welfare.getVisibility());
        tab(main, R.id.activity_main_mine);
        assertEquals(2, pager(main).getCurrentItem());
        assertNull(floatView(main));
    }

    @Test
    public void popListAnswerShowsItsPopUp() {
        MainActivity main = openMain();
        // The default start-up answer carries a pop-up, shown under the tag "NEWACTIVITY" once the
        // answer arrives.
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("NEWACTIVITY") != null);
        NewActivityDialog dialog = (NewActivityDialog) main.getSupportFragmentManager().findFragmentByTag("NEWACTIVITY");
        assertEquals("Invite friends, earn 200 gold each",
                ((TextView) dialog.getDialog().findViewById(R.id.dialog_new_activity_title)).getText().toString());
        // Its button opens InviteRewardActivity and dismisses the dialog, so the tag no longer
        // resolves.
        dialog.getDialog().findViewById(R.id.dialog_new_activity_button).performClick();
        assertEquals(InviteRewardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NEWACTIVITY"));
    }

    @Test
    public void updateSettingShowsUpdateDialogThenThePopUpChain() throws Exception {
        // The answer asks for an update (version_update status 1) and carries one pop_list entry.
        // The update dialog must show first and hold the pop-up back.
        serveWith(data -> {
            settings(data).getAsJsonObject("version_update").addProperty("status", 1);
            JsonObject pop = new JsonObject();
            pop.addProperty("skip_type", 8);
            pop.addProperty("title", "Summer reading festival");
            JsonArray pops = new JsonArray();
            pops.add(pop);
            settings(data).add("pop_list", pops);
        });
        MainActivity main = openMain();
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("UpAppDialogFragment") != null);
        UpAppDialogFragment update = (UpAppDialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpAppDialogFragment");
        assertTrue(((TextView) update.getDialog().findViewById(R.id.dialog_up_app_msg)).getText().toString().startsWith("Version 1.1.0"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NewActivityDialog"));
        update.getDialog().findViewById(R.id.dialog_up_app_ok).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(AppDownloadService.class.getName(), service.getComponent().getClassName());
        // The started service is run by hand, since Robolectric only records it. Its command
        // queues one DownloadManager request.
        Robolectric.buildService(AppDownloadService.class, service).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // the update dialog closed, the next pop-up of the chain shows
        NewActivityDialog next = (NewActivityDialog) main.getSupportFragmentManager().findFragmentByTag("NewActivityDialog");
        assertNotNull(next);
        // The pop-up shown after the update dialog is the pop_list entry served above, under the
        // tag "NewActivityDialog".
        assertEquals("Summer reading festival",
                ((TextView) next.getDialog().findViewById(R.id.dialog_new_activity_title)).getText().toString());
    }

    @Test
    public void signedInUserGetsTheSignInPopUpOnceADay() {
        // The sign-in pop-up needs a signed-in user, and its award text comes from the server.
        UserUtils.setLoginInfo(RuntimeEnvironment.getApplication(), "t-start-sign", "1");
        MainActivity main = openMain();
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment") != null);
        SignRewardDialogFragment sign = (SignRewardDialogFragment) main.getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment");
        assertEquals("+10 gold", ((TextView) sign.getDialog().findViewById(R.id.dialog_sign_reward_award)).getText().toString());
        // A second opening right after the first shows no sign-in pop-up.
        MainActivity later = openMain();
        assertNull(later.getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment"));
    }

    @Test
    public void toStoreSwitchesTabsAndHidesTheBarInShelfDeleteMode() {
        MainActivity main = openMain();
        // With -1 the flag drives the tab bar: true hides it, and false shows it again.
        EventBus.getDefault().post(new ToStore(-1, true));
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_RadioGroup).getVisibility());
        EventBus.getDefault().post(new ToStore(-1, false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_RadioGroup).getVisibility());
        // The number is not the pager index: 3 lands on item 2 and 0 on item 1.
        EventBus.getDefault().post(new ToStore(3, false));
        assertEquals(2, pager(main).getCurrentItem());
        EventBus.getDefault().post(new ToStore(0, false));
        assertEquals(1, pager(main).getCurrentItem());
    }

    @Test
    public void refreshMineShowsTheFloatViewAgain() {
        MainActivity main = openMain();
        FloatDragView floatView = floatView(main);
        assertNotNull(floatView);
        ((ViewGroup) floatView.getParent()).removeView(floatView);
        // The view was just removed by hand. RefreshMine(2) leaves it off, while RefreshMine(1)
        // adds the same instance back.
        EventBus.getDefault().post(new RefreshMine(2));
        assertNull(floatView(main));
        EventBus.getDefault().post(new RefreshMine(1));
        assertSame(floatView, floatView(main));
        // a tap on it opens the welfare tab
        floatView.performClick();
        assertEquals(2, pager(main).getCurrentItem());
    }

    @Test
    public void welfareCodeRefreshShowsItsTip() {
        openMain();
        // The event's text is shown as a toast, unchanged.
        EventBus.getDefault().post(new WelfareCodeRefresh("Code redeemed: +100 gold"));
        assertEquals("Code redeemed: +100 gold", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backMovesTheTaskToTheBackground() {
        MainActivity main = openMain();
        // onKeyDown reports the back key as handled, and the screen moves its task to the back
        // instead of finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void themeChangeRecolours() {
        MainActivity main = openMain();
        // The dark_mode value is stored before onThemeChanged, which reads it. The expected colour
        // is read afterwards from ColorsUtil, so the test follows whatever that value maps to.
        ShareUitls.putInt(main, "dark_mode", 2);
        main.onThemeChanged();
        int night = ColorsUtil.getAppBackGroundColor(main);
        assertEquals(night, ((ColorDrawable) main.findViewById(R.id.activity_main_RadioGroup).getBackground()).getColor());
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        assertEquals(night, ((ColorDrawable) mine.getView().getBackground()).getColor());
    }

    @Test
    public void finishTearsDownTheSharedCaches() {
        MainActivity main = openMain();
        assertTrue(BWNApplication.applicationContext.isMainActivityStartUp());
        // A bitmap is cached before finish, so the test can see the cache emptied.
        BitmapCache.getInstance().addBitmapToCache("cover", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        main.finish();
        assertNull(BitmapCache.getInstance().getBitmapFromCache("cover"));
        assertFalse(BWNApplication.applicationContext.isMainActivityStartUp());
        assertTrue(main.isFinishing());
    }
}
