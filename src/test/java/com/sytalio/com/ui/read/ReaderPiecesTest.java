/*
 * Checks the reader's page pieces under Robolectric. The purchase and reward/ticket/comment view
 * holders must pass taps to a TouchListener with the chapter they were built with, and must drop a
 * tap that follows the previous one too closely. The page-block holders must bind views from their
 * layouts. The page style must be read back from the stored setting, and TextBreakUtil must split
 * text by measured character width plus padding. Each test inflates layouts against a fresh
 * activity. Tap timing uses real sleeps followed by draining the main looper, so these tests take
 * some real time.
 */
package com.sytalio.com.ui.read;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sytalio.com.R;
import com.sytalio.com.model.BookChapter;
import com.sytalio.com.ui.read.manager.ReadSettingManager;
import com.sytalio.com.ui.read.manager.TouchListener;
import com.sytalio.com.ui.read.page.PageStyle;
import com.sytalio.com.ui.read.readertextselect.BreakResult;
import com.sytalio.com.ui.read.readertextselect.TextBreakUtil;
import com.sytalio.com.ui.read.readviewholder.ViewHolderAuthorWords;
import com.sytalio.com.ui.read.readviewholder.ViewHolderFirstPage;
import com.sytalio.com.ui.read.readviewholder.ViewHolderPurchase;
import com.sytalio.com.ui.read.readviewholder.ViewHolderReadBattery;
import com.sytalio.com.ui.read.readviewholder.ViewHolderRewardMonthlyComment;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderPiecesTest {

    /**
     * Writes down each call as "name:type:chapter id".
     */
    private static class Recorder implements TouchListener {
        /**
         * Entries are kept in call order, and the tests compare the whole list, so both a missing
         * call and an extra call fail.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void purchase(int type, BookChapter bookChapter) {
            calls.add("purchase:" + type + ":" + bookChapter.chapter_id);
        }

        @Override
        public void onReward(BookChapter bookChapter) {
            calls.add("reward:" + bookChapter.chapter_id);
        }

        @Override
        public void onTicket(BookChapter bookChapter) {
            calls.add("ticket:" + bookChapter.chapter_id);
        }

        @Override
        public void onComment(BookChapter bookChapter) {
            calls.add("comment:" + bookChapter.chapter_id);
        }
    }

    /**
     * Runs the activity through setup so layouts inflate with its theme and resources.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only the id and title are set; every other chapter field keeps its default.
     */
    private static BookChapter chapter(long id) {
        BookChapter chapter = new BookChapter();
        chapter.chapter_id = id;
        chapter.chapter_title = "Chapter " + id;
        return chapter;
    }

    /**
     * The holders time taps by the wall clock; the binding's own debounce is released by the
     * main looper.
     */
    private static void tapLater(View view, long afterMillis) throws InterruptedException {
        // Sleeping before the click lets the holder's wall-clock check see the gap. Idling
        // afterwards runs whatever the click posted, such as the re-enabling.
        Thread.sleep(afterMillis);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseButtonsBuyTheGivenChapterAndDropQuickRepeats() throws Exception {
        Activity activity = activity();
        View view = LayoutInflater.from(activity).inflate(R.layout.read_purchase, null);
        Recorder listener = new Recorder();
        ViewHolderPurchase holder = new ViewHolderPurchase(view, chapter(9001), listener);

        tapLater(holder.singlePurchase, 0);
        // This tap comes only 100 ms after the single-purchase tap and is dropped, even though it
        // is on a different button. The 750 ms tap that follows is accepted, so the expected list
        // holds one type-1 call and one type-2 call for chapter 9001.
        tapLater(holder.volumePurchase, 100);
        tapLater(holder.volumePurchase, 750);

        // The holder binds this title text itself; the test does not set it.
        assertEquals("This chapter is paid", holder.title.getText().toString());
        assertEquals(List.of("purchase:1:9001", "purchase:2:9001"), listener.calls);
    }

    @Test
    public void rewardTicketAndCommentReachTheListenerWithTheChapter() throws Exception {
        Activity activity = activity();
        View view = LayoutInflater.from(activity).inflate(R.layout.read_reward_monthly_comment, null);
        Recorder listener = new Recorder();
        ViewHolderRewardMonthlyComment holder = new ViewHolderRewardMonthlyComment(view, chapter(42), listener);

        tapLater(holder.reward, 0);
        // The 750 ms gaps keep each tap outside the repeat window, so all three calls arrive in
        // the order tapped.
        tapLater(holder.monthlyPass, 750);
        tapLater(holder.comment, 750);

        assertEquals("Monthly ticket", holder.monthlyPassTopTv.getText().toString());
        assertEquals(List.of("reward:42", "ticket:42", "comment:42"), listener.calls);
    }

    @Test
    public void pageBlocksBindTheirViews() {
        Activity activity = activity();
        ViewHolderFirstPage firstPage = new ViewHolderFirstPage(LayoutInflater.from(activity).inflate(R.layout.read_first_page, null));
        BookChapter chapter = chapter(7);
        // The test sets this title itself, so the assertion only shows that the holder's title
        // field is a usable TextView.
        firstPage.title.setText(chapter.chapter_title);
        assertEquals("Chapter 7", firstPage.title.getText().toString());
        // A same-parent check shows the holder's fields come from the one inflated tree, not from
        // separate lookups.
        assertSame(firstPage.firstLayout, firstPage.cover.getParent());

        ViewHolderAuthorWords authorWords = new ViewHolderAuthorWords(LayoutInflater.from(activity).inflate(R.layout.read_author_words, null));
        assertEquals("Author's words", authorWords.title.getText().toString());
        assertSame(authorWords.linearLayout, authorWords.line.getParent());

        View battery = LayoutInflater.from(activity).inflate(R.layout.read_battery, null);
        ViewHolderReadBattery readBattery = new ViewHolderReadBattery(battery);
        // Attaching the block and idling lets it go through layout. The holder's textViews list
        // must then hold the three ids in this order.
        activity.setContentView(battery);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(battery, readBattery.book_battery_lay);
        assertEquals(List.of(R.id.top_utolop, R.id.top_title_tv, R.id.top_page_tv),
                List.of(readBattery.textViews.get(0).getId(), readBattery.textViews.get(1).getId(), readBattery.textViews.get(2).getId()));
    }

    @Test
    public void pageStyleComesFromTheStoredSetting() {
        Activity activity = activity();
        // With nothing stored under "page_style" yet, the manager returns BG_0. After the write it
        // returns NIGHT, so the setting is read again on each call.
        assertEquals(PageStyle.BG_0, ReadSettingManager.getInstance().getPageStyle());
        ShareUitls.putInt(activity, "page_style", PageStyle.NIGHT.ordinal());
        PageStyle style = ReadSettingManager.getInstance().getPageStyle();
        assertEquals(PageStyle.NIGHT, style);
        // The style gives color resource ids, which are resolved against the activity's resources.
        assertEquals(0xFF1A1A1A, ContextCompat.getColor(activity, style.getBgColor()));
        assertEquals(0xFF8A8A8A, ContextCompat.getColor(activity, style.getFontColor()));
    }

    @Test
    public void textBreaksWhereTheNextCharacterNoLongerFits() {
        Paint paint = new Paint();
        paint.setTextSize(20);
        float w = paint.measureText("a");
        float padding = 2;

        // The limit allows three characters at w plus padding each, with half a character to
        // spare: 3w + 6 + w/2. A fourth would need 4w + 8, so the break falls at three and
        // IsFullLine is true.
        BreakResult line = TextBreakUtil.BreakText("aaaaa", 3 * w + 3 * padding + w / 2, padding, paint);
        assertEquals(3, line.ChartNums);
        assertTrue(line.IsFullLine);
        assertEquals(3, line.showChars.size());
        assertEquals('a', line.showChars.get(2).chardata);
        // charWidth holds the measured glyph width alone, without the padding.
        assertEquals(w, line.showChars.get(2).charWidth, 0.001f);

        // "aa" needs only 2w + 4, well under the same limit, so both characters are taken and the
        // line is not full.
        BreakResult rest = TextBreakUtil.BreakText("aa", 3 * w + 3 * padding + w / 2, padding, paint);
        assertEquals(2, rest.ChartNums);
        assertFalse(rest.IsFullLine);
        // Empty input gives null rather than an empty result, so callers must check for null.
        assertNull(TextBreakUtil.BreakText("", 100, padding, paint));

        // MeasureText adds the padding once per character: for "aa" that is 2w + 2·2.
        assertEquals(2 * w + 2 * padding, TextBreakUtil.MeasureText("aa", padding, paint), 0.001f);
    }
}
