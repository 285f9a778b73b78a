/*
 * Robolectric tests of BackupActivity against the test server of ServerTestBase. Each test clears
 * the local Book box, opens the screen, signs in as a fresh user and listens for
 * ShelfBackupRefresh. The phoneLayout row backs the local shelf up and the cloudLayout2 row syncs
 * it down. run drives a row's dialog through to its toast, and cloudShelf asks the server for the
 * stored shelf to check the other side.
 */
package com.sytalio.com.ui.activity;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sytalio.com.eventbus.ShelfBackupRefresh;
import com.sytalio.com.model.Book;
import com.sytalio.com.ui.dialog.ShelfBackupDialogFragment;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.net.HttpUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest extends ServerTestBase {

    private ActivityController<BackupActivity> controller;
    private BackupActivity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and holds
     * only events posted after openScreen registers.
     */
    private final List<ShelfBackupRefresh> refreshes = new ArrayList<>();

    @Subscribe
    public void onShelfBackupRefresh(ShelfBackupRefresh refresh) {
        refreshes.add(refresh);
    }

    @Before
    public void openScreen() {
        // Cleared before the screen is built, so the screen starts on an empty local shelf.
        ObjectBoxUtils.getBoxStore().boxFor(Book.class).removeAll();
        controller = Robolectric.buildActivity(BackupActivity.class).setup();
        activity = controller.get();
        // each test is its own user, so the cloud shelves do not meet
        UserUtils.setLoginInfo(activity, "token-" + System.nanoTime(), "1");
        // Registered last, after setLoginInfo has posted its RefreshMine, so only later events
        // reach this object.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus is shared by the whole process; without this, earlier test instances
        // would keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    private static void putBook(long id, String name) {
        Book book = new Book();
        book.book_id = id;
        book.name = name;
        book.author = "Lin";
        // addData puts the book under the given book_id, and getBook(501) later finds it, so
        // book_id serves as the store id.
        ObjectBoxUtils.addData(book, Book.class);
    }

    private View dialogView(int id) {
        // Idling the main looper first lets the dialog's pending fragment commit run; otherwise
        // the tag lookup finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShelfBackupDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ShelfBackupDialogFragment")).mView.findViewById(id);
    }

    private static void click(View view) {
        view.performClick();
        // lets the click debouncer take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the row's dialog, optionally unticks its choice box, confirms and waits for the toast. */
    private String run(int row, boolean untick) {
        // Without the reset, a toast from an earlier run would end the wait at once, and its text
        // would be returned.
        ShadowToast.reset();
        click(activity.findViewById(row));
        if (untick) {
            click(dialogView(R.id.dialog_kkh_backup_cricle_layout));
        }
        click(dialogView(R.id.dialog_kkh_backup_confirm));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private List<String> cloudShelf() {
        List<String> names = new ArrayList<>();
        boolean[] done = {false};
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/shelf/sync",
                new com.welsabex.ddmhreader.net.ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        for (Book book : HttpUtils.getGson().fromJson(
                                com.google.gson.JsonParser.parseString(response).getAsJsonObject().get("list"), Book[].class)) {
                            names.add(book.name);
                        }
                        done[0] = true;
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                        // An error also ends the wait, so a failed request shows up as an empty
                        // list rather than a hang.
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        return names;
    }

    @Test
    public void backupStoresTheLocalShelf() {
        putBook(501, "The Sword Road");
        putBook(502, "Moon Harbour");
        assertEquals("Shelf backed up", run(R.id.phoneLayout, false));
        assertEquals(List.of("The Sword Road", "Moon Harbour"), cloudShelf());
    }

    @Test
    public void syncBringsTheCloudShelfBack() {
        putBook(501, "The Sword Road");
        putBook(502, "Moon Harbour");
        run(R.id.phoneLayout, false);
        ObjectBoxUtils.getBoxStore().boxFor(Book.class).removeAll();

        assertEquals("Shelf synced", run(R.id.cloudLayout2, false));
        assertEquals("The Sword Road", ObjectBoxUtils.getBook(501).name);
        assertEquals("Moon Harbour", ObjectBoxUtils.getBook(502).name);
        // Exactly one ShelfBackupRefresh arrives across both runs: the sync posts it and the
        // backup posts none.
        assertEquals(1, refreshes.size());
    }

    @Test
    public void untickedChoiceBoxReplacesTheOtherSide() {
        // Traced: the cloud first holds 501 only, and the phone then holds only 502. A ticked
        // backup merges, giving both. An unticked backup replaces the cloud with 502 alone. After
        // 503 is added locally, an unticked sync replaces the phone's books with the cloud's, so
        // 503 is gone.
        putBook(501, "The Sword Road");
        run(R.id.phoneLayout, false);
        ObjectBoxUtils.getBoxStore().boxFor(Book.class).removeAll();
        putBook(502, "Moon Harbour");

        // ticked (as it opens): the cloud keeps its other books
        run(R.id.phoneLayout, false);
        assertEquals(List.of("The Sword Road", "Moon Harbour"), cloudShelf());

        // the image follows the box: unticked after one tap
        click(activity.findViewById(R.id.phoneLayout));
        ImageView box = (ImageView) dialogView(R.id.dialog_kkh_backup_cricle);
        assertEquals(R.mipmap.icon_checkbox_selected, shadowOf(box.getDrawable()).getCreatedFromResId());
        click(dialogView(R.id.dialog_kkh_backup_cricle_layout));
        assertEquals(R.mipmap.icon_checkbox_default, shadowOf(box.getDrawable()).getCreatedFromResId());
        // Cancel closes this dialog without a confirm. The next run opens a new dialog, ticked
        // again, which its untick flag relies on.
        click(dialogView(R.id.dialog_kkh_backup_cancel));

        // unticked: the cloud shelf becomes this phone's, and a sync drops the phone's other books
        run(R.id.phoneLayout, true);
        assertEquals(List.of("Moon Harbour"), cloudShelf());
        putBook(503, "Only Here");
        run(R.id.cloudLayout2, true);
        assertNull(ObjectBoxUtils.getBook(503));
    }

    @Test
    public void failingServerShowsTheFailure() throws Exception {
        putBook(501, "The Sword Road");
        // With the server stopped both requests fail, and the failed sync leaves the local book in
        // place.
        server.stop();
        try {
            assertEquals("Backup failed", run(R.id.phoneLayout, false));
            assertEquals("Sync failed", run(R.id.cloudLayout2, false));
            assertEquals("The Sword Road", ObjectBoxUtils.getBook(501).name);
        } finally {
            // Restarted in finally, so the tests after this one still have a server even when an
            // assertion fails.
            startServer();
        }
    }

    @Test
    public void notSignedInFails() {
        // An empty token and uid sign the user out, so the backup ends in the failure toast.
        UserUtils.setLoginInfo(activity, "", "");
        putBook(501, "The Sword Road");
        assertEquals("Backup failed", run(R.id.phoneLayout, false));
    }

    @Test
    public void themeChangeRecolours() {
        // The dark_mode value is stored before the configuration change, so the recreated screen
        // reads it together with the night ui mode. Each checked view then carries its night
        // colour.
        ShareUitls.putInt(activity, "dark_mode", 2);
        Configuration night = new Configuration(activity.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        controller.configurationChange(night);
        assertEquals(activity.getColor(R.color.app_background_night),
                ((ColorDrawable) activity.findViewById(R.id.layout).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.app_white_or_black_night),
                ((ColorDrawable) activity.findViewById(R.id.phoneLayout).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.font_white_or_black_night),
                ((android.widget.TextView) activity.findViewById(R.id.phoneText)).getCurrentTextColor());
        assertTrue(activity.findViewById(R.id.line).getBackground() instanceof ColorDrawable);
    }
}
