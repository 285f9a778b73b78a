/*
 * Robolectric tests that open three list screens against the server started by ServerTestBase.
 * They check the rows each screen renders, that scrolling to the end appends a second page, and
 * that a failed request leaves the list empty. Rows are compared by flattening a row's text views
 * into one "a|b|" string, so assertions can match a prefix of that string.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ServerTestBase {

    /**
     * Walks the tree depth-first and joins the text of every TextView in child order, each
     * followed by "|". A TextView ends its branch, and any other leaf adds nothing. For example, a
     * row holding "Invited Lily" and then "2024-06-28 10:00" yields "Invited Lily|2024-06-28
     * 10:00|" followed by the rest.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Runs the activity through its full setup and then waits until at least the given number of
     * rows is laid out, so assertions never read a list whose first request is still pending.
     */
    private static SCRecyclerView open(Class<? extends Activity> screen, int listId, int rows) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        SCRecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getChildCount() >= rows);
        return list;
    }

    private static void scrollToEnd(SCRecyclerView list) {
        // The offset is far beyond any content, so the list always lands on its last row, which is
        // where these screens load their next page.
        list.scrollBy(0, 100000);
    }

    @Test
    public void inviteRewardsShowAndPageOn() {
        SCRecyclerView list = open(InviteRewardActivity.class, R.id.public_recycleview, 10);
        assertTrue(texts(list.getChildAt(0)).startsWith("Invited Lily|2024-06-28 10:00|+200 gold|"));
        scrollToEnd(list);
        // The first page holds 10 rows, so a count of 12 means a second page of two rows was
        // appended and index 11 is its last row.
        waitFor(() -> list.getChildCount() == 12);
        assertTrue(texts(list.getChildAt(11)).startsWith("Invited Jack|"));
        // the last row of the last page hides its line
        assertEquals(View.GONE, list.getChildAt(11).findViewById(R.id.public_list_line_id).getVisibility());
    }

    @Test
    public void myCommentsShowAndPageOn() {
        SCRecyclerView list = open(MyCommentActivity.class, R.id.public_recycleview, 10);
        assertTrue(texts(list.getChildAt(0)).contains("The Sword Road"));
        scrollToEnd(list);
        waitFor(() -> list.getChildCount() == 12);
    }

    @Test
    public void levelRulesShow() {
        SCRecyclerView list = open(UserLevelTipActivity.class, R.id.activity_level_list, 3);
        assertTrue(texts(list.getChildAt(0)).startsWith("What levels are|"));
    }

    @Test
    public void failedRequestShowsNoRows() throws Exception {
        // Stopping the shared server makes the screen's request fail; the finally block restarts
        // it so later tests in the same run still get answers.
        server.stop();
        try {
            Activity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
            SCRecyclerView list = activity.findViewById(R.id.public_recycleview);
            // There is no condition to wait on, so waitFor is used as a one-second delay that lets
            // the failed request finish before the empty list is asserted.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(0, list.getChildCount());
        } finally {
            startServer();
        }
    }
}
