/*
 * Robolectric tests that run the app's text, list, image, analytics, theme and model helpers
 * inside a simulated activity and check what results. Colour checks render drawables into bitmaps
 * and compare them by contrast ratio through colourOf, contrast and luminance, not by fixed colour
 * values. Image tests serve a PNG from a local HTTP server and use the inherited waitFor until the
 * loads reach their ImageViews. Stored settings, the static analytics event list and the default
 * EventBus are shared, so each test sets or clears what it reads and unregisters what it
 * registers.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalio.com.model.ActionSkipModel;
import com.sytalio.com.model.Announce;
import com.sytalio.com.ui.activity.PendingIntentActivity;
import com.umeng.analytics.MobclickAgent;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.eventbus.UrgeUpdate;
import com.welsabex.ddmhreader.model.RedPacket;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.ui.activity.UserLevelActivity;
import com.welsabex.ddmhreader.ui.activity.UserLevelTipActivity;
import com.welsabex.ddmhreader.ui.adapter.SignDialogAdapter;
import com.welsabex.ddmhreader.ui.view.SizeColorClickTextview;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels, which colourOf and the pixel
 * assertions on loaded images depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest extends ServerTestBase {

    @Test
    public void pendingIntentScreenClosesAtOnce() {
        // setup() runs the activity through create, start and resume, so isFinishing being true
        // means finish() was called during that lifecycle.
        Activity activity = Robolectric.buildActivity(PendingIntentActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void markedTextIsSizedColouredAndTappable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SizeColorClickTextview view = new SizeColorClickTextview(activity);
        // The text between the ### pairs is the marked part and the markers are stripped, so
        // "Reach " (6 characters) puts the marked "Lv3" at indices 6 to 9.
        view.setMyText(activity, "Reach ###Lv3### to unlock", 1.5f, -1, 1);
        Spanned text = (Spanned) view.getText();
        assertEquals("Reach Lv3 to unlock", text.toString());
        RelativeSizeSpan size = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        assertEquals(6, text.getSpanStart(size));
        assertEquals(9, text.getSpanEnd(size));
        assertEquals(activity.getColor(R.color.main_color), text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        // The clickable span is looked up over the same 6 to 9 range, so it must cover the marked
        // words; onClick is called directly instead of simulating a touch.
        PublicCallBackSpan click = text.getSpans(6, 9, PublicCallBackSpan.class)[0];
        click.onClick(view);
        // the marked words lead to the level page
        assertEquals(UserLevelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // no marks: plain text; one marked character with its own size
        view.setMyText(activity, "Read 3 more", 0, 0, 0);
        // "Read 3 more" is 11 characters long, so this range covers all of it and no style span of
        // any kind may survive from the previous call.
        assertEquals(0, ((Spanned) view.getText()).getSpans(0, 11, android.text.style.CharacterStyle.class).length);
        // This four-argument form must give an AbsoluteSizeSpan starting at index 2, the "3" of
        // "Lv3", sized by ImageUtil.dp2px of 20.
        view.setMyText(activity, "Lv3", 20, 2);
        AbsoluteSizeSpan one = ((Spanned) view.getText()).getSpans(0, 3, AbsoluteSizeSpan.class)[0];
        assertEquals(ImageUtil.dp2px(activity, 20), one.getSize());
        assertEquals(2, ((Spanned) view.getText()).getSpanStart(one));
    }

    @Test
    public void signDaysReadWellAndTellPastTodayAndLaterApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Days 1 to 3 have receive_status 1 and only day 3 has sign_tips, while day 4 has status
        // 0; the checks treat 1 as past or today and 0 as a later day.
        SignPopBean pop = HttpUtils.getGson().fromJson("{\"sign_extra_award\":{\"items\":[{\"days\":\"Day 1\",\"receive_status\":1},"
                + "{\"days\":\"Day 2\",\"receive_status\":1},{\"days\":\"Day 3\",\"sign_tips\":\"Today\",\"receive_status\":1},"
                + "{\"days\":\"Day 4\",\"receive_status\":0}]}}", SignPopBean.class);
        ListView days = new ListView(activity);
        days.setAdapter(new SignDialogAdapter(activity, pop.sign_extra_award.items));
        int[] backgrounds = new int[4];
        for (int i = 0; i < 4; i++) {
            View cell = days.getAdapter().getView(i, null, days);
            backgrounds[i] = colourOf(cell.getBackground());
            assertTrue(contrast(((TextView) cell.findViewById(R.id.item_sign_dialog_txt1)).getCurrentTextColor(), backgrounds[i]) >= 2.5);
        }
        // past and today's days alike, later days apart; today's tip stands out
        assertEquals(backgrounds[1], backgrounds[2]);
        // Day 2 (past) and day 3 (today) must share a background that differs from day 4's by a
        // contrast of at least 3; equal colours would give exactly 1.
        assertTrue(contrast(backgrounds[1], backgrounds[3]) >= 3);
        TextView today = days.getAdapter().getView(2, null, days).findViewById(R.id.item_sign_dialog_tips);
        // The tip is measured against its own background, not the cell's, so the tip view needs a
        // background drawable; a null one would fail inside colourOf.
        assertTrue(contrast(today.getCurrentTextColor(), colourOf(today.getBackground())) >= 4.5);
    }

    private static int colourOf(Drawable drawable) {
        // Draws into a 4 by 4 bitmap and samples the centre pixel (2, 2), so a rounded corner or
        // edge stroke cannot decide the result.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }

    /** The contrast ratio of two colours (WCAG: 1 to 21). */
    private static double contrast(int a, int b) {
        // Adding 0.05 keeps the ratio finite for black: white on black gives 1.05 / 0.05 = 21,
        // equal colours give 1, and grey 128 (luminance about 0.216) on white gives about 3.9.
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * Alpha is ignored; each channel is scaled to 0..1, linearised and weighted, and the weights
     * sum to 1 so white gives 1. Example: 128 gives 0.502, above the 0.03928 cut, so ((0.502 +
     * 0.055) / 1.055)^2.4 ≈ 0.216.
     */
    private static double luminance(int colour) {
        double[] c = {Color.red(colour) / 255.0, Color.green(colour) / 255.0, Color.blue(colour) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    @Test
    public void eventsReachAnalyticsWithWhoAndWhen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MobclickAgent.events is static, so it is cleared first to keep the exact two-event
        // comparison independent of earlier tests.
        MobclickAgent.events.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("comic_id", 7L);
        // The assertions read this same map back, so EventReport must add uid, udid, channel and
        // time into the caller's map in place while keeping comic_id.
        EventReportUtils.EventReport(activity, "readPage_back_add_shelf", map);
        EventReportUtils.EventReport(activity, "readPageEnd_redirect_other_comic");
        assertEquals(List.of("readPage_back_add_shelf", "readPageEnd_redirect_other_comic"), MobclickAgent.events);
        assertEquals(7L, map.get("comic_id"));
        assertTrue(map.containsKey("uid") && map.containsKey("udid") && map.containsKey("channel"));
        // The time must have the form yyyy-MM-dd-HH:mm:ss, with a dash rather than a space between
        // date and hour.
        assertTrue(((String) map.get("time")).matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void imagesLoadRoundedBlurredOrFallBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // an image host: /cover.png is the picture, anything else is missing
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/cover.png");
            // A length of -1 sends the 404 with no body; for 200 the exact PNG size is declared
            // before the bytes are written.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) {
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
        });
        host.start();
        String url = "http://127.0.0.1:" + host.getAddress().getPort();
        ImageView rounded = new ImageView(activity);
        ImageView blurred = new ImageView(activity);
        ImageView head = new ImageView(activity);
        ImageView missing = new ImageView(activity);
        try {
            // The assertions later require an 80-pixel-wide bitmap with a transparent top-left
            // pixel and red at the centre (40, 40).
            MyGlide.GlideImageRoundedCorners(10, activity, url + "/cover.png", rounded, 80, 80);
            MyGlide.GlideImageRoundedGasoMohu(activity, url + "/cover.png", blurred);
            // An empty URL must end with the icon_def_head resource; the wait does not watch this
            // view, so it has to have settled by the time the others have.
            MyGlide.GlideCicleHead(activity, "", head);
            // Written before the failing load because the fallback depends on it: 2 selects the
            // dark default image.
            ShareUitls.putInt(activity, "dark_mode", 2);
            MyGlide.GlideImageNoSize(activity, url + "/none.png", missing);
            // Resource id 0 means the drawable was not made from a resource, so the loaded
            // bitmaps, not placeholders, are showing.
            waitFor(() -> shadowOf(missing.getDrawable()).getCreatedFromResId() == R.mipmap.icon_def_black_image
                    && shadowOf(blurred.getDrawable()).getCreatedFromResId() == 0
                    && shadowOf(rounded.getDrawable()).getCreatedFromResId() == 0);
        } finally {
            // Stopped in finally so the server and its port are released even when the wait fails;
            // 0 gives open exchanges no grace delay.
            host.stop(0);
        }
        Bitmap r = ((BitmapDrawable) rounded.getDrawable()).getBitmap();
        assertEquals(80, r.getWidth());
        assertEquals(0, Color.alpha(r.getPixel(0, 0)));
        assertEquals(Color.RED, r.getPixel(40, 40));
        // 200 / 8 = 25: the blurred bitmap must be the 200-pixel source scaled down by a factor of
        // 8.
        assertEquals(200 / 8, ((BitmapDrawable) blurred.getDrawable()).getBitmap().getWidth());
        assertEquals(R.mipmap.icon_def_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        // dark mode: the dark default image stands in for a failed load
        assertEquals(R.mipmap.icon_def_black_image, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageFileDecodes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap blue = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView image = new ImageView(activity);
        // A plain file path goes through the same loader as a URL; (10, 5) is the centre of the 20
        // by 10 image.
        MyGlide.GlideImageNoSize(activity, file.getPath(), image);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 5));
    }

    @Test
    public void darkModeSettingChoosesTheTheme() {
        // The setting is read when the activity is created, so it is written before buildActivity;
        // value 2 must give the dark theme and night background.
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "dark_mode", 2);
        Activity dark = Robolectric.buildActivity(UserLevelTipActivity.class).setup().get();
        assertEquals(R.style.Activity_dark_theme, dark.getThemeResId());
        assertEquals(dark.getColor(R.color.app_background_night), ColorsUtil.getAppBackGroundColor(dark));

        // 0 follows the system, 1 forces light even on a dark system
        RuntimeEnvironment.setQualifiers("+night");
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "dark_mode", 0);
        assertEquals(R.style.Activity_dark_theme, Robolectric.buildActivity(UserLevelTipActivity.class).setup().get().getThemeResId());
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "dark_mode", 1);
        Activity light = Robolectric.buildActivity(UserLevelTipActivity.class).setup().get();
        assertEquals(R.style.Activity_light_theme, light.getThemeResId());
        assertEquals(light.getColor(R.color.app_background_day), ColorsUtil.getAppBackGroundColor(light));
    }

    public static class UrgeListener {
        final List<Long> comics = new ArrayList<>();

        @Subscribe
        public void onUrge(UrgeUpdate event) {
            comics.add(event.comic_id);
        }
    }

    @Test
    public void modelsCarryServerDataSkipsAndEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // skip targets: a known type opens its screen, an unknown one opens nothing
        ActionSkipModel invites = HttpUtils.getGson().fromJson("{\"skip_type\":7,\"title\":\"Invites\"}", ActionSkipModel.class);
        invites.intentBannerTo(activity);
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the skip_type 99 call started.
        assertEquals(InviteRewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HttpUtils.getGson().fromJson("{\"skip_type\":99}", ActionSkipModel.class).intentBannerTo(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // announcements are one per aid
        Set<Announce> announces = new LinkedHashSet<>();
        // The third entry repeats aid 1 with a new title; the set keeps the first and drops the
        // duplicate, so Announce equality must rest on aid alone.
        for (String json : new String[]{"{\"aid\":1,\"title\":\"New season\"}", "{\"aid\":2,\"title\":\"Free week\"}", "{\"aid\":1,\"title\":\"New season!\"}"}) {
            announces.add(HttpUtils.getGson().fromJson(json, Announce.class));
        }
        assertEquals(2, announces.size());
        assertEquals("Free week", new ArrayList<>(announces).get(1).getTitle());

        // The second object gives only need_pop; its other numeric fields stay at 0.
        RedPacket[] packets = HttpUtils.getGson().fromJson("[{\"need_pop\":1,\"packet_img\":\"a.png\",\"width\":300,\"height\":400},{\"need_pop\":0}]", RedPacket[].class);
        assertEquals(1, packets[0].need_pop);
        assertEquals(400, packets[0].height);
        assertEquals(0, packets[1].need_pop);

        UrgeListener listener = new UrgeListener();
        // The default EventBus is a process-wide singleton, so the listener is unregistered in
        // finally to keep later tests' posts from reaching it.
        EventBus.getDefault().register(listener);
        try {
            EventBus.getDefault().post(new UrgeUpdate(11));
            EventBus.getDefault().post(new UrgeUpdate(12));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(List.of(11L, 12L), listener.comics);
    }
}
