/*
 * Drives the selected-text share screen against the StubServer. The activity takes the selected
 * text and the book and chapter ids from its intent, and fills a pager of quote cards from locally
 * stored Book and BookChapter records. Each card shows a QR code drawn from a link the server
 * returns. Tapping a share option starts a chooser and finishes the activity. The first share of
 * the day shows a gold-reward toast and posts a RefreshMine event, which this test collects by
 * registering itself on the default EventBus. A second share on the same day shows a different
 * toast.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytalio.com.R;
import com.sytalio.com.model.Book;
import com.sytalio.com.model.BookChapter;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectTextShareTest extends ServerTestBase {

    /**
     * Holds the RefreshMine types received while this test is registered, in arrival order.
     */
    private final List<Integer> refreshes = new ArrayList<>();

    /**
     * Receives events only between the register and unregister calls in the first test.
     */
    @Subscribe
    public void onRefreshMine(RefreshMine refreshMine) {
        refreshes.add(refreshMine.type);
    }

    /**
     * Book 501 and chapter 9001 match the records the first test stores, so the cards can show
     * their names.
     */
    private static SelectTextShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTextShareActivity.class)
                .putExtra("selectText", "The road was long and the sword was light.")
                .putExtra("book_id", 501L).putExtra("chapter_id", 9001L);
        return Robolectric.buildActivity(SelectTextShareActivity.class, intent).setup().get();
    }

    private static SelectTextShareFragment card(SelectTextShareActivity activity, int position) {
        // Fragments are looked up by position, which assumes the manager lists the cards in pager
        // order. Card 3 is looked up only after the pager has moved to it.
        return (SelectTextShareFragment) activity.getSupportFragmentManager().getFragments().get(position);
    }

    private static String text(SelectTextShareFragment card, int id) {
        return ((TextView) card.getView().findViewById(id)).getText().toString();
    }

    private static void share(SelectTextShareActivity activity, int option) {
        RecyclerView options = activity.findViewById(R.id.select_text_share_options);
        // Lets a frame lay the card out: it is drawn at its laid-out size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        options.getChildAt(option).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void quoteCardCarriesTheServedLinkAndSharingEarnsTheDayRewardOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Book book = new Book();
        book.book_id = 501;
        book.name = "The Sword Road";
        book.author = "Lin";
        ObjectBoxUtils.addData(book, Book.class);
        BookChapter chapter = new BookChapter();
        chapter.chapter_id = 9001;
        chapter.chapter_title = "Chapter 3";
        ObjectBoxUtils.addData(chapter, BookChapter.class);
        // Installing these packages makes them appear installed, and the options list then shows
        // four entries.
        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Signs in with a token and user id, so the share counts toward the day's reward.
        UserUtils.setLoginInfo(app, "t-share", "10001");
        EventBus.getDefault().register(this);

        SelectTextShareActivity activity = open();
        SelectTextShareFragment first = card(activity, 0);
        ImageView qr = first.getView().findViewById(R.id.fragment_select_text_share_app_erweima);
        // The QR drawable appears only after the server's link answer arrives, so the test waits
        // for it before checking the card.
        waitFor(() -> qr.getDrawable() != null);
        assertEquals("The Sword Road", text(first, R.id.fragment_select_text_share_top_book_name));
        assertEquals("Lin", text(first, R.id.fragment_select_text_share_top_book_author));
        assertEquals("The road was long and the sword was light.", text(first, R.id.fragment_select_text_share_book_text));
        assertEquals("From  Chapter 3", text(first, R.id.fragment_select_text_share_chapter_title));
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Regenerates the code from the expected link at the same size and compares the two pixel
        // by pixel.
        assertTrue(code.sameAs(ImageUtil.Create2DCode(activity, false, "https://reader.example/novel/501?chapter=9001", code.getWidth(), code.getHeight())));
        assertEquals(0xFF414141, ((ColorDrawable) first.getView().findViewById(R.id.fragment_select_text_share_book_text_bg).getBackground()).getColor());

        ViewPager pager = activity.findViewById(R.id.select_text_share_pager);
        // Moving to item 3 creates that card. The fourth card has a light background and dark
        // text, unlike the first.
        pager.setCurrentItem(3);
        SelectTextShareFragment fourth = card(activity, 3);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) fourth.getView().findViewById(R.id.fragment_select_text_share_book_text_bg).getBackground()).getColor());
        assertEquals(0xFF333333, ((TextView) fourth.getView().findViewById(R.id.fragment_select_text_share_book_text)).getCurrentTextColor());

        RecyclerView options = activity.findViewById(R.id.select_text_share_options);
        assertEquals(4, options.getChildCount());
        assertEquals("WeChat", ((TextView) options.getChildAt(0).findViewById(R.id.item_share_option_title)).getText().toString());
        share(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser's title extra carries the key of the option tapped at position 0.
        assertEquals("WEIXIN", chooser.getStringExtra(Intent.EXTRA_TITLE));
        waitFor(() -> "Thanks for sharing! +15 gold".equals(ShadowToast.getTextOfLatestToast()));
        // The one reward event carries type 3.
        assertEquals(List.of(3), refreshes);

        // Lets two seconds of looper time pass, so the first screen's delayed work is done before
        // a second screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SelectTextShareActivity again = open();
        // A second share on the same day, using the last option, gets the "already rewarded today"
        // style toast instead of the gold one.
        share(again, 3);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Thanks for sharing! Today's"));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void cardsShowWithoutAChapter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTextShareActivity.class)
                .putExtra("selectText", "Only the road.").putExtra("book_id", 502L);
        // No chapter_id extra is given, so the card is built from the book alone.
        SelectTextShareFragment first = card(Robolectric.buildActivity(SelectTextShareActivity.class, intent).setup().get(), 0);
        assertEquals("Only the road.", text(first, R.id.fragment_select_text_share_book_text));
        // Without a chapter, the chapter line is left empty rather than showing the "From" prefix.
        assertEquals("", text(first, R.id.fragment_select_text_share_chapter_title));
    }
}
