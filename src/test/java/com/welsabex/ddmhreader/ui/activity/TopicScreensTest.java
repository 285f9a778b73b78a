/*
 * Tests topic pages, the topic list, comic details and banner navigation against the server
 * started by ServerTestBase. PublicFragmentActivity chooses its content from the int extra
 * "OPTION": 1004 shows the topic named by "topic_id", and 15 hosts the welfare centre. Navigation
 * is checked without running the target: started() takes the next intent that the activity
 * recorded through its Robolectric shadow and asserts its target class. When the target's content
 * matters, the test builds that screen from the captured intent. Each test opens its own screens,
 * so no state passes between tests except the shared server.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest extends ServerTestBase {

    /**
     * Waits until the banner title is filled, which shows the topic request was answered and the
     * header row was bound; callers can then read the header and the sections without waiting
     * again.
     */
    private static PublicFragmentActivity openTopic(String topicId) {
        Intent intent = new Intent().putExtra("OPTION", 1004).putExtra("topic_id", topicId);
        PublicFragmentActivity activity = Robolectric.buildActivity(PublicFragmentActivity.class, intent).setup().get();
        waitFor(() -> bannerTitle(activity).length() > 0);
        return activity;
    }

    private static String bannerTitle(Activity activity) {
        TextView title = activity.findViewById(R.id.item_fragment_special_head_banner_title);
        // The banner view does not exist until the header row is inflated, so a missing view
        // counts as an empty title instead of failing inside waitFor.
        return title == null ? "" : title.getText().toString();
    }

    private static ComicInfoActivity openComic(long comicId) {
        Intent intent = new Intent().putExtra("comic_id", comicId);
        return Robolectric.buildActivity(ComicInfoActivity.class, intent).setup().get();
    }

    /**
     * Each call consumes one recorded start, so consecutive calls check successive navigations in
     * order. If nothing was started, the intent is null and the call fails with a
     * NullPointerException rather than an assertion message.
     */
    private static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void topicShowsBannerHistoryAndSections() {
        PublicFragmentActivity activity = openTopic("12");
        assertEquals("Summer Adventures", bannerTitle(activity));
        ViewGroup history = activity.findViewById(R.id.item_fragment_special_head_special_his);
        // Topic 12 lists four other topics as history chips under its banner.
        assertEquals(4, history.getChildCount());
        // header + two sections; the first of 6 comics in 3 columns, the second of 2 in 2
        SCRecyclerView list = activity.findViewById(R.id.public_recycleview);
        // The list holds one header row and one row per section, so two sections give three
        // children.
        assertEquals(3, list.getChildCount());
        ViewGroup comics = list.getChildAt(1).findViewById(R.id.item_special_label_list);
        assertEquals(6, comics.getChildCount());
        assertEquals("The Sword Road", ((TextView) comics.getChildAt(0).findViewById(R.id.item_special_comic_name)).getText().toString());
        assertEquals(2, ((ViewGroup) list.getChildAt(2).findViewById(R.id.item_special_label_list)).getChildCount());
    }

    @Test
    public void welfareOptionHostsTheWelfareCentreWithoutTheBar() {
        // Stores a login token and user id before the screen is built, so the welfare centre loads
        // as a signed-in user; the gold label is filled only once that load has been answered.
        UserUtils.setLoginInfo(RuntimeEnvironment.getApplication(), "demo-token", "1");
        PublicFragmentActivity activity = Robolectric.buildActivity(PublicFragmentActivity.class, new Intent().putExtra("OPTION", 15)).setup().get();
        TextView gold = activity.findViewById(R.id.fragment_welfare_gold);
        waitFor(() -> gold.getText().length() > 0);
        // The welfare fragment is looked up by the tag it was added under, which shows option 15
        // hosts it directly in place of the topic content.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("WelfareCenterFragment") instanceof WelfareCenterFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.public_sns_topbar_layout).getVisibility());
    }

    @Test
    public void historyChipSwitchesTopicInPlace() {
        PublicFragmentActivity activity = openTopic("12");
        ViewGroup history = activity.findViewById(R.id.item_fragment_special_head_special_his);
        // Tapping the first chip reloads the activity with another topic instead of starting a new
        // screen, so the test waits on the banner title of this same activity.
        history.getChildAt(0).performClick();
        waitFor(() -> bannerTitle(activity).equals("Rainy Day Reads"));
        assertEquals("Rainy Day Reads", activity.public_sns_topbar_title.getText().toString());
        // the shown topic leaves the history, the one left joins it
        assertEquals("Summer Adventures", ((TextView) history.getChildAt(0).findViewById(R.id.item_special_his_title)).getText().toString());
        // The switch happens in place, so the activity must not be finishing afterwards.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownTopicShowsTheServersMessage() {
        Intent intent = new Intent().putExtra("OPTION", 1004).putExtra("topic_id", "99");
        Robolectric.buildActivity(PublicFragmentActivity.class, intent).setup();
        // The toast text is whatever message the server returns for the unknown id 99; the page
        // itself shows no banner.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such topic", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newTopicPageClosesTheOlderOne() {
        PublicFragmentActivity older = openTopic("12");
        // Lets the clock move on between the two openings. Opening a second topic page finishes
        // the first one, while the newer page stays open.
        SystemClock.sleep(5);
        PublicFragmentActivity newer = openTopic("11");
        assertTrue(older.isFinishing());
        assertFalse(newer.isFinishing());
    }

    @Test
    public void lookAllLinksOpenTheTopicListAndTheSectionPage() {
        PublicFragmentActivity activity = openTopic("12");
        // The same view id means two things: in the header it opens the topic list, and inside a
        // section row it opens that section's page with OPTION 1005 and the section's
        // recommend_id.
        activity.findViewById(R.id.item_fragment_special_head_special_lookAll).performClick();
        started(activity, SpecialListActivity.class);
        SCRecyclerView list = activity.findViewById(R.id.public_recycleview);
        list.getChildAt(1).findViewById(R.id.item_fragment_special_head_special_lookAll).performClick();
        Intent section = started(activity, BaseOptionActivity.class);
        assertEquals(1005, section.getIntExtra("OPTION", 0));
        assertEquals("121", section.getStringExtra("recommend_id"));
        // the section page shows all nine comics of the section, the topic page its first six
        BaseOptionActivity all = Robolectric.buildActivity(BaseOptionActivity.class, section).setup().get();
        SCRecyclerView comics = all.findViewById(R.id.public_recycleview);
        // Section 121 has nine comics. The topic page shows only six of them, and the section page
        // shows all nine, with its title built as "Picks of" plus the topic name.
        waitFor(() -> comics.getChildCount() == 9);
        assertEquals("Picks of Summer Adventures", all.public_sns_topbar_title.getText().toString());
        assertEquals("Iron Lantern", ((TextView) comics.getChildAt(8).findViewById(R.id.item_special_comic_name)).getText().toString());
    }

    @Test
    public void comicTapOpensItsDetails() {
        PublicFragmentActivity activity = openTopic("12");
        SCRecyclerView list = activity.findViewById(R.id.public_recycleview);
        ViewGroup comics = list.getChildAt(1).findViewById(R.id.item_special_label_list);
        // The third comic of the first section has id 103, and it is passed as a long extra.
        comics.getChildAt(2).performClick();
        assertEquals(103L, started(activity, ComicInfoActivity.class).getLongExtra("comic_id", 0));
    }

    @Test
    public void topicListPagesOnAndOpensATopic() {
        SpecialListActivity activity = Robolectric.buildActivity(SpecialListActivity.class).setup().get();
        SCRecyclerView list = activity.findViewById(R.id.activity_special_list_list);
        // The first page of topics has 10 rows. Scrolling appends two more, so row 9 is the last
        // of page one and row 11 is the last of page two, with topic_id "1".
        waitFor(() -> list.getChildCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getChildCount() == 12);
        assertEquals("Finished Series", ((TextView) list.getChildAt(9).findViewById(R.id.item_special_his_title)).getText().toString());
        list.getChildAt(11).performClick();
        Intent topic = started(activity, PublicFragmentActivity.class);
        assertEquals(1004, topic.getIntExtra("OPTION", 0));
        assertEquals("1", topic.getStringExtra("topic_id"));
        // the topic page shows the title its caller passes
        PublicFragmentActivity page = Robolectric.buildActivity(PublicFragmentActivity.class, topic).setup().get();
        assertEquals("Editors' Picks", page.public_sns_topbar_title.getText().toString());
    }

    @Test
    public void comicInfoShowsTheComicItsCallerNames() {
        ComicInfoActivity activity = openComic(103);
        TextView name = activity.findViewById(R.id.activity_comic_info_name);
        // The details arrive asynchronously, so an empty name means the reply has not been bound
        // yet.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Star Courier", name.getText().toString());
        assertEquals("Rex Hall", ((TextView) activity.findViewById(R.id.activity_comic_info_author)).getText().toString());
        // The flag line joins the status and the latest chapter with two spaces between them.
        assertEquals("Finished  Chapter 60", ((TextView) activity.findViewById(R.id.activity_comic_info_flag)).getText().toString());
        assertEquals("Star Courier", activity.public_sns_topbar_title.getText().toString());
    }

    @Test
    public void unknownComicShowsTheServersMessage() {
        ComicInfoActivity activity = openComic(999);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such comic", ShadowToast.getTextOfLatestToast());
        // On an error reply nothing is bound, so the name view keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.activity_comic_info_name)).getText().toString());
    }

    @Test
    public void bannerSkipsOpenComicDetailsAndTopics() {
        // Any running activity can act as the context here. intentBannerTo dispatches on
        // skip_type: 2 opens comic details with skip_content parsed as a long comic_id, and 3
        // opens a topic page with OPTION 1004, the content as topic_id and the banner title as
        // "title".
        Activity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
        PublicIntent banner = new PublicIntent();
        banner.skip_type = 2;
        banner.skip_content = "102";
        banner.intentBannerTo(activity);
        assertEquals(102L, started(activity, ComicInfoActivity.class).getLongExtra("comic_id", 0));
        // a comic id that is no number leads nowhere
        banner.skip_content = "";
        banner.intentBannerTo(activity);
        // The empty content does not parse as a number, so no intent is recorded at all, rather
        // than one with a zero id.
        assertNull(shadowOf(activity).getNextStartedActivity());
        banner.skip_type = 3;
        banner.skip_content = "7";
        banner.title = "Autumn";
        banner.intentBannerTo(activity);
        Intent topic = started(activity, PublicFragmentActivity.class);
        assertEquals(1004, topic.getIntExtra("OPTION", 0));
        assertEquals("7", topic.getStringExtra("topic_id"));
        assertEquals("Autumn", topic.getStringExtra("title"));
    }
}
