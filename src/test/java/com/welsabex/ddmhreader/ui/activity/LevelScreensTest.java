/*
 * Checks the user level page and the avatar and nickname screen against StubServer data, usually
 * signing in first as one of its users. The level tests read the header texts and the three task
 * rows, and check where each tap leads through getNextStartedActivity. The avatar test feeds a
 * picked picture through a registered content stream and a result intent, then reopens the level
 * page to find the saved name and avatar. Native graphics mode gives bitmaps real pixels, so the
 * avatar's color can be checked.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalio.com.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelScreensTest extends ServerTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static UserLevelActivity openLevel() {
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class).setup().get();
        ViewGroup tasks = level.findViewById(R.id.item_level_head_task_list);
        // The task rows are added only after the server answers, so the page counts as open once
        // all three exist.
        waitFor(() -> tasks.getChildCount() == 3);
        return level;
    }

    private static View task(Activity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.item_level_head_task_list)).getChildAt(position);
    }

    /**
     * Consumes the next started intent, so each call sees only what the latest tap started; null
     * means nothing was started.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void levelPageShowsUserProgressAndTasks() {
        // User 10001's data puts them at LV1, 20 experience short of LV2.
        SignIn.as("10001");
        UserLevelActivity level = openLevel();
        assertEquals("Reader Lin", text(level, R.id.item_level_head_name));
        assertEquals("LV1 Bronze reader", text(level, R.id.item_level_head_Lv_title));
        assertEquals("20 more experience to LV2", text(level, R.id.item_level_head_Lv_desc));
        assertEquals(View.VISIBLE, level.findViewById(R.id.item_level_head_Lv_cu).getVisibility());
        assertEquals("Open", text(level, R.id.fragment_mine_vip_go));
        // the VIP block opens the VIP page
        level.findViewById(R.id.fragment_mine_head_vip_layout).performClick();
        Intent vip = shadowOf(level).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("vip", vip.getStringExtra("RechargeType"));
        // reading 25 of 60 minutes: one mark reached, the task still open but leading nowhere (50)
        View reading = task(level, 0);
        ViewGroup marks = reading.findViewById(R.id.item_level_task_read_li);
        assertEquals(3, marks.getChildCount());
        reading.performClick();
        // Tapping the unfinished reading task starts nothing.
        assertNull(startedClass(level));
        // an open task leads to its target, a done one nowhere
        task(level, 1).performClick();
        assertEquals(InviteRewardActivity.class.getName(), startedClass(level));
        assertEquals("Done", ((TextView) task(level, 2).findViewById(R.id.item_level_task_button)).getText().toString());
        task(level, 2).performClick();
        assertNull(startedClass(level));

        level.findViewById(R.id.public_sns_topbar_right_other).performClick();
        assertEquals(UserLevelTipActivity.class.getName(), startedClass(level));
    }

    @Test
    public void passingThresholdGivesNextLevel() {
        // User 10002 is past the LV2 threshold and 180 short of LV3.
        SignIn.as("10002");
        UserLevelActivity level = openLevel();
        assertEquals("LV2 Silver reader", text(level, R.id.item_level_head_Lv_title));
        assertEquals("LV3", text(level, R.id.item_level_head_Lv_lv2));
        assertEquals("180 more experience to LV3", text(level, R.id.item_level_head_Lv_desc));
    }

    @Test
    public void signedOutTaskTapOpensSignIn() {
        // With no sign-in, the header shows the signed-out state and task taps lead to sign-in.
        UserLevelActivity level = openLevel();
        assertEquals("Not signed in", text(level, R.id.item_level_head_name));
        assertEquals(View.GONE, level.findViewById(R.id.item_level_head_Lv_cu).getVisibility());
        task(level, 1).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(level));
    }

    @Test
    public void avatarAndNicknameAreSaved() throws Exception {
        SignIn.as("10002");
        SetAvatarNameActivity screen = Robolectric.buildActivity(SetAvatarNameActivity.class).setup().get();
        View ok = screen.findViewById(R.id.activity_set_avatar_name_ok);
        ok.performClick();
        // Tapping OK with no avatar and no name gives the set_name_4 toast first.
        assertEquals(screen.getString(R.string.set_name_4), ShadowToast.getTextOfLatestToast());

        // the avatar: album chosen in the pop-up, a picture comes back
        screen.findViewById(R.id.activity_set_avatar_name_avatar).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the album, which starts an ACTION_PICK intent for a result.
        shadowOf(choice).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Serves the PNG bytes of a 60×40 blue picture at the returned uri, so the screen can read
        // it.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // an empty nickname is refused once the avatar is ready (compressed on its own thread)
        waitFor(() -> {
            ok.performClick();
            return screen.getString(R.string.set_name_5).equals(ShadowToast.getTextOfLatestToast());
        });
        ((EditText) screen.findViewById(R.id.activity_set_avatar_name_edit)).setText("New Name");
        ok.performClick();
        // The latest dialog is the wait shown while the name and avatar are saved.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> screen.getString(R.string.set_name_6).equals(ShadowToast.getTextOfLatestToast()));
        // Lets the screen's delayed finish run after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());

        UserLevelActivity level = openLevel();
        assertEquals("New Name", text(level, R.id.item_level_head_name));
        // the stored avatar (the blue picture) is loaded into the head
        ImageView head = level.findViewById(R.id.item_level_head_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && isBlue(((BitmapDrawable) head.getDrawable()).getBitmap()));
    }

    private static boolean isBlue(Bitmap bitmap) {
        // Samples the center pixel. The loose bounds tolerate scaling and re-encoding of the
        // stored picture.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.blue(pixel) > 200 && Color.red(pixel) < 50;
    }
}
