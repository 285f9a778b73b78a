package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.model.PublicIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest extends ServerTestBase {

    private static ComicInfoActivity openComic(long comicId) {
        Intent intent = new Intent().putExtra("comic_id", comicId);
        return Robolectric.buildActivity(ComicInfoActivity.class, intent).setup().get();
    }

    @Test
    public void comicInfoShowsTheComicItsCallerNames() {
        ComicInfoActivity activity = openComic(103);
        TextView name = activity.findViewById(R.id.activity_comic_info_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Star Courier", name.getText().toString());
        assertEquals("Rex Hall", ((TextView) activity.findViewById(R.id.activity_comic_info_author)).getText().toString());
        assertEquals("Finished  Chapter 60", ((TextView) activity.findViewById(R.id.activity_comic_info_flag)).getText().toString());
        assertEquals("Star Courier", activity.public_sns_topbar_title.getText().toString());
    }

    @Test
    public void unknownComicShowsTheServersMessage() {
        ComicInfoActivity activity = openComic(999);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such comic", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.activity_comic_info_name)).getText().toString());
    }

    @Test
    public void bannerOfTypeTwoOpensComicDetails() {
        Activity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
        PublicIntent banner = new PublicIntent();
        banner.skip_type = 2;
        banner.skip_content = "102";
        banner.intentBannerTo(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102L, started.getLongExtra("comic_id", 0));
    }
}
