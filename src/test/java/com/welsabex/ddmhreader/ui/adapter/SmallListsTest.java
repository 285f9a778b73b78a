/*
 * Tests four small adapters by binding them to plain views in a bare Activity, with no server
 * involved: the mine-page tiles, the watch-video buttons, search history read back from ObjectBox,
 * and the days of the sign-in reward dialog. RecyclerView adapters go through list(), which makes
 * the view the activity's content so Robolectric lays out real rows that getChildAt can reach.
 * ListView adapters are called through getView one position at a time, with no recycled view
 * passed in. Input data is either parsed from JSON with the app's own Gson or built in place, so
 * field names must match the models' serialized names.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.model.AboutBean;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.model.MyObjectBox;
import com.welsabex.ddmhreader.model.SearchHis;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.model.WatchVideoButton;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.ui.activity.MyCommentActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.objectbox.BoxStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallListsTest {

    /**
     * Each test gets its own folder, which JUnit deletes afterwards, so the ObjectBox store always
     * starts empty and leaves nothing behind.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The layout manager is set before the view is attached, and the adapter is set last. Because
     * the view becomes the activity's whole content, it is measured and its child rows are
     * created.
     */
    private static RecyclerView list(Activity activity, RecyclerView.LayoutManager manager, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(manager);
        activity.setContentView(view);
        view.setAdapter(adapter);
        return view;
    }

    @Test
    public void mineTilesShowTitlesBadgesAndLeadOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Parsing with HttpUtils' Gson means the keys must match AboutBean's serialized names. The
        // third tile has no desc, and the test relies on that to hide its badge.
        AboutBean about = HttpUtils.getGson().fromJson("{\"company\":\"DDM\",\"about\":["
                + "{\"title\":\"Invites\",\"desc\":\"new\",\"skip_type\":7},"
                + "{\"title\":\"Messages\",\"desc\":\"3\",\"skip_type\":49},"
                + "{\"title\":\"Comments\",\"skip_type\":8}]}", AboutBean.class);
        RecyclerView tiles = list(activity, new GridLayoutManager(activity, 4), new MineTopAdapter(activity, about.getAbout()));

        assertEquals(3, tiles.getChildCount());
        // Tile width is (screen width − 40dp) / 4, giving four columns once 40dp of padding is
        // taken off. For example, a 320px screen at density 1 gives (320 − 40) / 4 = 70px.
        int width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 40)) / 4;
        assertEquals(width, tiles.getChildAt(0).findViewById(R.id.item_mine_top_l).getLayoutParams().width);
        assertEquals("Invites", ((TextView) tiles.getChildAt(0).findViewById(R.id.item_store_banner_bottom_text)).getText().toString());

        TextView tag = tiles.getChildAt(0).findViewById(R.id.item_mine_top_des);
        assertEquals("new", tag.getText().toString());
        // A text desc such as "new" wraps its content. For skip_type 49 the desc is drawn instead
        // as a round badge 20dp high.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, tag.getLayoutParams().width);
        // skip_type 49: a round 20dp badge
        TextView badge = tiles.getChildAt(1).findViewById(R.id.item_mine_top_des);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(ImageUtil.dp2px(activity, 20), ((FrameLayout.LayoutParams) badge.getLayoutParams()).height);
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.item_mine_top_des).getVisibility());

        // The tile with skip_type 8 opens MyCommentActivity; the click is handled by the adapter
        // and only recorded by the shadow.
        tiles.getChildAt(2).performClick();
        assertEquals(MyCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a button model through its setters; tips may be null, which the adapter must
     * tolerate.
     */
    private static WatchVideoButton button(String text, String tips, boolean enabled, int skip_type) {
        WatchVideoButton b = new WatchVideoButton();
        b.setButton(text);
        b.setTips(tips);
        b.setEnabled(enabled);
        b.setSkip_type(skip_type);
        return b;
    }

    @Test
    public void watchVideoButtonsSitSideBySideAndOnlyEnabledOnesLead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView buttons = list(activity, new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                new WatchVideoButtonAdapter(Arrays.asList(button("Watch a video", "2 left today", true, 7),
                        button("Unlock all", null, false, 8)), activity));

        // With two buttons, both side spacers of a row are hidden and the first row gets a 17dp
        // right margin as the gap between buttons.
        View first = buttons.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.watch_video_button_v1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.watch_video_button_v2).getVisibility());
        assertEquals(ImageUtil.dp2px(activity, 17), ((LinearLayout.LayoutParams) first.findViewById(R.id.item_watch_video_lay).getLayoutParams()).rightMargin);
        assertEquals("2 left today", ((TextView) first.findViewById(R.id.item_watch_video_tips)).getText().toString());
        // A null tip hides the tips view of the second button entirely.
        assertEquals(View.GONE, buttons.getChildAt(1).findViewById(R.id.item_watch_video_tips).getVisibility());
        assertEquals("Unlock all", ((TextView) buttons.getChildAt(1).findViewById(R.id.item_watch_video_button)).getText().toString());

        // The disabled button starts nothing, and the enabled one with skip_type 7 opens
        // InviteRewardActivity. The disabled click comes first, so the assertNull proves it left
        // no recorded intent.
        buttons.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteRewardActivity.class.getName(), next.getComponent().getClassName());

        // a single button keeps its side spaces
        RecyclerView one = list(activity, new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                new WatchVideoButtonAdapter(Arrays.asList(button("Watch a video", "", true, 7)), activity));
        // A single button shows its spacers and gets no right margin; its empty tip is allowed
        // here.
        assertEquals(View.VISIBLE, one.getChildAt(0).findViewById(R.id.watch_video_button_v1).getVisibility());
        assertEquals(0, ((LinearLayout.LayoutParams) one.getChildAt(0).findViewById(R.id.item_watch_video_lay).getLayoutParams()).rightMargin);
    }

    @Test
    public void searchHistorySurvivesReopenAndListsNewestFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File directory = folder.newFolder("objectbox");
        // Three entries are written with out-of-order timestamps, then the store is closed and
        // reopened on the same directory, so the read comes from disk and not from the instance
        // that wrote them.
        BoxStore store = MyObjectBox.builder().directory(directory).build();
        store.boxFor(SearchHis.class).put(new SearchHis(1000L, "sword"));
        store.boxFor(SearchHis.class).put(new SearchHis(3000L, "moon harbour"));
        store.boxFor(SearchHis.class).put(new SearchHis(2000L, "dragon"));
        store.close();

        store = MyObjectBox.builder().directory(directory).build();
        List<SearchHis> history;
        try {
            history = store.boxFor(SearchHis.class).getAll();
        } finally {
            store.close();
        }
        // Collections.sort uses SearchHis's natural order, which the assertions show puts the
        // largest timestamp first: 3000, 2000, 1000 gives "moon harbour", "dragon", "sword".
        Collections.sort(history);
        ListView rows = new ListView(activity);
        activity.setContentView(rows);
        rows.setAdapter(new SearchHisAdapter(activity, history));
        assertEquals(3, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("moon harbour", ((TextView) first.findViewById(R.id.item_hot_word_content)).getText().toString());
        // History rows hide the index label that the same row layout shows for other word lists.
        assertEquals(View.GONE, first.findViewById(R.id.item_hot_word_index).getVisibility());
        assertEquals("sword", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.item_hot_word_content)).getText().toString());
    }

    @Test
    public void signDaysShowReceivedAndWaitingRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In the JSON, receive_status 1 marks a received day and 0 a waiting one; sign_tips is
        // given only for the third day.
        SignPopBean pop = HttpUtils.getGson().fromJson("{\"sign_extra_award\":{\"items\":["
                + "{\"days\":\"Day 1\",\"award\":\"+10\",\"receive_status\":0},"
                + "{\"days\":\"Day 2\",\"award\":\"+20\",\"receive_status\":1},"
                + "{\"days\":\"Day 3\",\"award\":\"+30\",\"sign_tips\":\"Tomorrow\",\"receive_status\":0}]}}", SignPopBean.class);
        ListView days = new ListView(activity);
        days.setAdapter(new SignDialogAdapter(activity, pop.sign_extra_award.items));

        View received = days.getAdapter().getView(1, null, days);
        // The drawable shadow records the resource it was created from. A received day shows the
        // check mark, white text and an invisible tip, while a waiting day shows the coin, gray
        // text and its tip.
        assertEquals(R.mipmap.sign_diaolog_gou, shadowOf(((ImageView) received.findViewById(R.id.item_sign_dialog_img)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.white), ((TextView) received.findViewById(R.id.item_sign_dialog_txt2)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, received.findViewById(R.id.item_sign_dialog_tips).getVisibility());
        View waiting = days.getAdapter().getView(2, null, days);
        assertEquals(R.mipmap.sign_coin, shadowOf(((ImageView) waiting.findViewById(R.id.item_sign_dialog_img)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.gray_9), ((TextView) waiting.findViewById(R.id.item_sign_dialog_txt1)).getCurrentTextColor());
        assertEquals("Tomorrow", ((TextView) waiting.findViewById(R.id.item_sign_dialog_tips)).getText().toString());
        // the first day is always drawn white, received or not
        assertEquals(activity.getColor(R.color.white), ((TextView) days.getAdapter().getView(0, null, days).findViewById(R.id.item_sign_dialog_txt1)).getCurrentTextColor());
    }
}
