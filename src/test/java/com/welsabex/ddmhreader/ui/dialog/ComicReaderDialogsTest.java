/*
 * Drives the comic reader's dialogs under Robolectric against the test server from ServerTestBase.
 * Each test opens a ComicLookActivity with openReader for a comic id and chapter id, then waits
 * for the dialog the reader puts up and clicks its views. It then checks which activity was
 * started, which toast appeared, what ended up in the ObjectBox store and whether the reader
 * finishes. Platform dialogs are found as ShadowDialog's latest dialog. Dialog fragments are
 * looked up by their simple class name as tag, after the main looper has been idled. freshStore
 * clears the stored comics and chapters, the static error-kind list and the recorded analytics
 * events, so no test sees another's stored comics.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalio.com.ui.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;
import com.welsabex.ddmhreader.model.BannerBottomItem;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.ComicReadRecommend;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.LoginActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.adapter.ComicListAdapter;
import com.welsabex.ddmhreader.ui.utils.DateUtils;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.welsabex.ddmhreader.ui.dialog.ComicPurchaseTest.openReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader's other dialogs: the locked-chapter wall, the sign-in prompt, the more panel, the
 * error report and the two dialogs on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicReaderDialogsTest extends ServerTestBase {

    @Before
    public void freshStore() {
        // A stored Comic row is what leavingAsksToAddToTheShelf treats as being on the shelf, so
        // leftover rows would hide the add-to-shelf question in later tests.
        ObjectBoxUtils.getBoxStore().boxFor(Comic.class).removeAll();
        ObjectBoxUtils.getBoxStore().boxFor(ComicChapter.class).removeAll();
        // The error-kind list lives in a static field and outlives a single test, so it is cleared
        // to keep an earlier test's list out of errorReportPostsTheChosenKinds.
        CorrectionErrorDialog.correctionErrorTypeList = null;
        // Tests assert with contains on these event names, which only proves something if the list
        // starts empty.
        MobclickAgent.events.clear();
    }

    /**
     * Waits until the most recent platform dialog is of the given type and also showing, then
     * returns it. The isShowing check keeps a dialog that was built but not shown, or already
     * dismissed, from passing.
     */
    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idles the main looper first, so that a fragment commit or a dismiss posted by the click
     * before has taken effect. It then finds the fragment by its simple class name; null means it
     * is not attached, which the tests use to prove a dialog closed.
     */
    private static <T extends Fragment> T fragment(ComicLookActivity reader, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(reader.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Pops the next intent the activity started and returns its target class name, or null if
     * nothing was started. Each call consumes one intent, so two calls in a row look at two
     * different starts.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void lockedChapterWallShowsTheServerButtons() {
        // Signed in as 10001, chapter 103005 of comic 103 comes back locked, so the reader shows
        // WatchVideoDialog in place of the pages.
        SignIn.as("10001");
        ComicLookActivity reader = openReader(103, 103005);
        Dialog wall = waitForDialog(WatchVideoDialog.class);
        assertEquals("This chapter is locked. Earn coins or watch a video to read on.",
                ((TextView) wall.findViewById(R.id.dialog_watch_video_tips)).getText().toString());
        ViewGroup buttons = (ViewGroup) wall.findViewById(R.id.dialog_watch_video_list);
        // The server sends exactly two buttons, earn first and video second; the child indexes
        // below depend on that order.
        assertEquals(2, buttons.getChildCount());
        View earn = buttons.getChildAt(0);
        View video = buttons.getChildAt(1);
        assertEquals("Earn coins", ((TextView) earn.findViewById(R.id.item_watch_video_button)).getText().toString());
        assertEquals("Sign in and do tasks", ((TextView) earn.findViewById(R.id.item_watch_video_tips)).getText().toString());

        // a disabled button does nothing, an enabled one follows its skip target
        video.performClick();
        assertNull(started(reader));
        earn.performClick();
        // The earn button's skip target leads to the task centre.
        assertEquals(TaskCenterActivity.class.getName(), started(reader));

        // its more menu, then its ways out
        wall.findViewById(R.id.activity_comiclook_quanji).performClick();
        // The quanji button inside the wall opens the more panel while the reader stays open.
        assertNotNull(fragment(reader, ComicMoreDialog.class));
        assertFalse(reader.isFinishing());
        wall.findViewById(R.id.dialog_watch_video_close).performClick();
        // Only the close button ends the reader here, unlike the more button above.
        assertTrue(reader.isFinishing());
        // The locked chapter is still stored, with is_preview set to 1.
        assertEquals(1, ObjectBoxUtils.getComicChapter(103005).is_preview);
    }

    @Test
    public void backKeyOnTheWallLeavesTheReader() {
        SignIn.as("10001");
        ComicLookActivity reader = openReader(103, 103005);
        Dialog wall = waitForDialog(WatchVideoDialog.class);
        // Both the down and the up event are sent, because a dialog acts on the back key only on
        // key up after seeing the matching down.
        wall.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        wall.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void signedOutReaderAsksToSignIn() {
        // No SignIn.as call here, so opening chapter 101004 signed out brings up the login prompt.
        ComicLookActivity reader = openReader(101, 101004);
        Dialog prompt = waitForDialog(MustLoginDialog.class);
        prompt.findViewById(R.id.dialog_must_login_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(reader));
        // Going to LoginActivity leaves the prompt showing; only cancel finishes the reader.
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.dialog_must_login_cancel).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void morePanelActsOnTheComic() {
        ComicLookActivity reader = openReader(101, 101002);
        reader.findViewById(R.id.activity_comiclook_quanji).performClick();
        ComicMoreDialog more = fragment(reader, ComicMoreDialog.class);
        GridView grid = more.mView.findViewById(R.id.dialog_comic_more_gridview);
        // Five entries, with Collect at index 4; the clicks below use positions 1 for Home, 2 for
        // download and 4 for Collect.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Collect", ((BannerBottomItem) grid.getAdapter().getItem(4)).title);

        grid.performItemClick(null, 2, 2);
        Intent down = shadowOf(reader).getNextStartedActivity();
        assertEquals(ComicDownActivity.class.getName(), down.getComponent().getClassName());
        // The download screen receives the comic id as a long extra; 0 would mean it was missing.
        assertEquals(101, down.getLongExtra("comic_id", 0));
        // The panel dismisses itself after a choice, which is why each later step clicks quanji
        // again to reopen it.
        assertNull(fragment(reader, ComicMoreDialog.class));

        // Home opens the main screen
        reader.findViewById(R.id.activity_comiclook_quanji).performClick();
        ((GridView) fragment(reader, ComicMoreDialog.class).mView.findViewById(R.id.dialog_comic_more_gridview)).performItemClick(null, 1, 1);
        assertEquals(MainActivity.class.getName(), started(reader));

        reader.findViewById(R.id.activity_comiclook_quanji).performClick();
        more = fragment(reader, ComicMoreDialog.class);
        ((GridView) more.mView.findViewById(R.id.dialog_comic_more_gridview)).performItemClick(null, 4, 4);
        // Collect writes comic 101 to the store, shows a toast and leaves the reader running.
        assertEquals("Comic 101", ObjectBoxUtils.getComic(101).name);
        assertEquals("Added to the shelf", ShadowToast.getTextOfLatestToast());
        assertFalse(reader.isFinishing());

        reader.findViewById(R.id.activity_comiclook_quanji).performClick();
        more = fragment(reader, ComicMoreDialog.class);
        more.mView.findViewById(R.id.dialog_comic_more_close).performClick();
        assertNull(fragment(reader, ComicMoreDialog.class));
    }

    @Test
    public void errorReportPostsTheChosenKinds() {
        ComicLookActivity reader = openReader(101, 101002);
        // The report dialog is built directly from the reader's current comic and chapter, without
        // going through a menu.
        new CorrectionErrorDialog(reader, reader.baseComic, reader.CurrentComicChapter).showAllowingStateLoss();
        CorrectionErrorDialog report = fragment(reader, CorrectionErrorDialog.class);
        GridView kinds = report.mView.findViewById(R.id.dialog_comic_more_gridview);
        // The kinds arrive from the server after the dialog is shown, so clicks are only made once
        // all five are listed.
        waitFor(() -> kinds.getAdapter().getCount() == 5);

        ShadowToast.reset();
        report.mView.findViewById(R.id.dialog_error_commit).performClick();
        // Committing with nothing chosen only shows this toast and posts nothing.
        assertEquals("Please choose what is wrong", ShadowToast.getTextOfLatestToast());

        kinds.performItemClick(null, 0, 0);
        kinds.performItemClick(null, 2, 2);
        kinds.performItemClick(null, 3, 3);
        // Clicking kind 3 a second time turns it off again, so only kinds 0 and 2 are sent, which
        // matches the two names in the toast.
        kinds.performItemClick(null, 3, 3);
        report.mView.findViewById(R.id.dialog_error_commit).performClick();
        // The thank-you toast appears only after the server answers, so the test waits for its
        // prefix before comparing the whole text.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Thanks"));
        assertEquals("Thanks, we will look into it: Pages missing, Blurry pictures", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(reader, CorrectionErrorDialog.class));
    }

    @Test
    public void leavingAsksToAddToTheShelf() {
        ComicLookActivity reader = openReader(101, 101002);
        // Back on a comic that is not stored asks whether to add it, instead of leaving at once.
        reader.onBackPressed();
        ComicBackAddShelfDialog ask = fragment(reader, ComicBackAddShelfDialog.class);
        ask.mView.findViewById(R.id.dialog_comic_back_addshelf_add).performClick();
        assertEquals("Comic 101", ObjectBoxUtils.getComic(101).name);
        assertTrue(reader.isFinishing());
        // Adding from this dialog records the readPage_back_add_shelf event.
        assertTrue(MobclickAgent.events.contains("readPage_back_add_shelf"));

        // on the shelf now: the next reader of it does not ask again
        ComicLookActivity again = openReader(101, 101002);
        // Comic 101 is now stored, so back leaves without the question.
        again.onBackPressed();
        assertNull(fragment(again, ComicBackAddShelfDialog.class));
    }

    @Test
    public void notAgainTodayLeavesWithoutAdding() {
        ComicLookActivity reader = openReader(101, 101002);
        reader.onBackPressed();
        ComicBackAddShelfDialog ask = fragment(reader, ComicBackAddShelfDialog.class);
        // The no-tips toggle stores today's date under AddBookShelf and ticks its icon.
        ask.mView.findViewById(R.id.dialog_comic_back_addshelf_noTips).performClick();
        assertEquals(DateUtils.getDate(), ShareUitls.getString(reader, "AddBookShelf", ""));
        ImageView tick = ask.mView.findViewById(R.id.dialog_comic_back_addshelf_noTips_icon);
        assertEquals(R.mipmap.check_bok_yes, shadowOf(tick.getDrawable()).getCreatedFromResId());
        // No leaves without storing the comic, so getComic below finds nothing.
        ask.mView.findViewById(R.id.dialog_comic_back_addshelf_no).performClick();
        assertTrue(reader.isFinishing());
        assertNull(ObjectBoxUtils.getComic(101));

        // A different comic, 102, is not asked either, so the stored date silences the question
        // for all comics that day, not for one comic.
        ComicLookActivity other = openReader(102, 102002);
        other.onBackPressed();
        assertNull(fragment(other, ComicBackAddShelfDialog.class));
    }

    private static ComicReadRecommend recommend() {
        // Parses the recommendation with the app's own Gson, so the keys must match
        // ComicReadRecommend's field names. The result is one label holding one comic, 104.
        return HttpUtils.getGson().fromJson("{\"label\":[{\"label\":\"You may like\",\"list\":[{\"comic_id\":104,"
                + "\"name\":\"Paper Foxes\",\"cover\":\"\",\"vertical_cover\":\"\",\"author\":\"Ann Kato\","
                + "\"sorts_name\":\"Fantasy\",\"finished\":\"Ongoing\",\"total_chapters\":22}]}]}", ComicReadRecommend.class);
    }

    private static ComicLookActivity leaveShelfComic(long comicId) {
        // Opens chapter comicId * 1000 + 2, so 101 gives 101002. Storing the comic before back
        // skips the add-to-shelf question. Waiting for comicReadRecommend ensures there is
        // something to offer, so back shows ComicBackReadOtherDialog instead.
        ComicLookActivity reader = openReader(comicId, comicId * 1000 + 2);
        ObjectBoxUtils.addData(reader.baseComic, Comic.class);
        waitFor(() -> reader.comicReadRecommend != null);
        reader.onBackPressed();
        return reader;
    }

    private static String chapter(ComicLookActivity reader) {
        return ((TextView) reader.findViewById(R.id.activity_comiclook_chapter)).getText().toString();
    }

    @Test
    public void leavingOffersAnotherComic() {
        ComicLookActivity reader = leaveShelfComic(101);
        ComicBackReadOtherDialog offer = fragment(reader, ComicBackReadOtherDialog.class);
        assertEquals("You may like", ((TextView) offer.mView.findViewById(R.id.dialog_comic_back_read_other_label)).getText().toString());
        assertEquals("Paper Foxes", ((TextView) offer.mView.findViewById(R.id.dialog_comic_back_read_other_name)).getText().toString());
        // The tag row holds two children for this one recommended comic.
        assertEquals(2, ((LinearLayout) offer.mView.findViewById(R.id.dialog_comic_back_read_other_tag)).getChildCount());

        // The offer reuses the add-shelf layout's button ids. Add opens comic 104 in a new reader,
        // passed as a serialized Comic under baseComic, and also stores 104, while this reader
        // stays open.
        offer.mView.findViewById(R.id.dialog_comic_back_addshelf_add).performClick();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(104, ((Comic) next.getSerializableExtra("baseComic")).comic_id);
        assertEquals("Ann Kato", ObjectBoxUtils.getComic(104).author);
        assertFalse(reader.isFinishing());
        // The started intent is built into a real reader to check where it opens; with no stored
        // place for 104, it shows chapter 104001.
        ComicLookActivity other = Robolectric.buildActivity(ComicLookActivity.class, next).setup().get();
        waitFor(() -> "Chapter 104001".equals(chapter(other)));

        // Back brings the offer up again; its no button finishes the reader.
        reader.onBackPressed();
        fragment(reader, ComicBackReadOtherDialog.class).mView.findViewById(R.id.dialog_comic_back_addshelf_no).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readerWithoutAChapterOpensAtTheReadingPlace() {
        // Reading chapter 104005 and adding the comic to the shelf stores 104005 as comic 104's
        // current_chapter_id.
        openReader(104, 104005).addShelf(false);
        assertEquals(104005, ObjectBoxUtils.getComic(104).current_chapter_id);
        ComicLookActivity reader = leaveShelfComic(101);
        fragment(reader, ComicBackReadOtherDialog.class).mView.findViewById(R.id.dialog_comic_back_addshelf_add).performClick();
        // This time the new reader opens at the stored 104005 instead of 104001. That chapter is
        // locked for the signed-out user, hence the login prompt and the locked title.
        ComicLookActivity other = Robolectric.buildActivity(ComicLookActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        waitForDialog(MustLoginDialog.class);
        assertEquals("Chapter 104005 is locked", chapter(other));
    }

    @Test
    public void recommendationGridOpensTheDetails() {
        ComicLookActivity reader = openReader(101, 101002);
        ArrayList<BaseBookComic> comics = new ArrayList<>(recommend().label.get(0).list);
        // A bare RecyclerView replaces the reader's content so that ComicListAdapter is tested on
        // its own. Idling the looper lets it lay out rows before getChildAt(0) is used.
        RecyclerView grid = new RecyclerView(reader);
        grid.setAdapter(new ComicListAdapter(comics, reader));
        reader.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Intent details = shadowOf(reader).getNextStartedActivity();
        assertEquals(ComicInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(104, details.getLongExtra("comic_id", 0));
        // Opening a recommended comic's details records readPageEnd_redirect_other_comic.
        assertTrue(MobclickAgent.events.contains("readPageEnd_redirect_other_comic"));
    }
}
