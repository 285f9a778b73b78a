/*
 * Robolectric tests of the ad code against the test server. Before each test a plain
 * FragmentActivity with a FrameLayout as content is opened and the SDK is initialised; ads are
 * then fetched with AdHttp.getWebViewAD by type and position and shown with BaseAd.setAd. The
 * tests cover server image ads, SDK ads with their VIP overlay and cleanup on destroy, the
 * placeholder after a failed load, view reuse per position, reward videos, and AdReadCachePool's
 * reader ads and discard list. BWNApplication's lifecycle registry and the pool singleton outlive
 * a single call, so tests check them or clear them.
 */
package com.sytalio.com.ui.bwad;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends ServerTestBase {

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FrameLayout frame;

    @Before
    public void open() {
        // Set up anew before each test, so no test sees another's views or controller.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // Run before every test, since the tests load SDK ads.
        BWNApplication.applicationContext.initSdk();
    }

    private BaseAd serverAd(int type, int position) {
        BaseAd[] ad = new BaseAd[1];
        // The one-slot array lets the callback store the ad; waitFor then blocks until the
        // server's answer arrives.
        AdHttp.getWebViewAD(activity, type, position, baseAd -> ad[0] = baseAd);
        waitFor(() -> ad[0] != null);
        return ad[0];
    }

    /** Loads the SDK ad of the server's position 14 into the container at position 1. */
    private List<AdPoolBeen> showSdkAd(FrameLayout container) {
        // Only a rendered ad ends the wait; onError is ignored, so a failed load times out in
        // waitFor.
        List<AdPoolBeen> rendered = new ArrayList<>();
        serverAd(1, 14).setAd(activity, container, 1, new SdkAdLoadResult() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onRenderSuccess(AdPoolBeen adPoolBeen, int width, int height) {
                rendered.add(adPoolBeen);
            }
        });
        waitFor(() -> !rendered.isEmpty());
        return rendered;
    }

    private static View closeMark(AdPoolBeen ad) {
        // The close mark is taken as the second child of the ad view; the first is the "AD" label.
        return ((ViewGroup) ad.view).getChildAt(1);
    }

    @Test
    public void imageAdShowsItsPictureAndATapFollowsItsTarget() {
        BaseAd ad = serverAd(1, 12);
        ad.setAd(activity, frame, 1);
        // the ad's 60 x 20 picture replaces the 96 x 32 flag
        waitFor(() -> frame.getChildCount() == 1
                && ((ImageView) frame.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap().getWidth() == 60);
        ImageView image = (ImageView) frame.getChildAt(0);
        // 600 x 200 configured: the slot keeps that ratio
        assertEquals(frame.getLayoutParams().width / 3, frame.getLayoutParams().height);

        // The tap starts InviteRewardActivity, the target the server gives this ad.
        image.performClick();
        assertEquals(InviteRewardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sdkAdShowsWithVipCornersAndIsDestroyedWithItsActivity() {
        AdPoolBeen ad = showSdkAd(frame).get(0);
        assertEquals(ad.view, frame.getChildAt(0));
        assertEquals("AD", ((TextView) ((ViewGroup) ad.view).getChildAt(0)).getText());

        // Without USE_VIP nothing is added beside the ad; with it four more views are added, and
        // the last of them opens the click tip dialog.
        TTAdShow.addAllView(activity, frame);
        assertEquals(1, frame.getChildCount());
        ShareUitls.putBoolean(activity, "USE_VIP", true);
        TTAdShow.addAllView(activity, frame);
        assertEquals(5, frame.getChildCount());
        frame.getChildAt(4).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.AdClickDialog_tips), shadowOf(dialog).getMessage().toString());

        // The lifecycle listener keeps SDK ad helpers per activity class name; this test's one ad
        // gives one entry.
        Map<String, List<BaseSdkAdUtils>> registry = BWNApplication.applicationContext.activityLifecycleListener.baseSdkAdUtilsList;
        assertEquals(1, registry.get(FragmentActivity.class.getName()).size());
        // Destroying the activity removes the whole entry for its class.
        controller.pause().stop().destroy();
        assertFalse(registry.containsKey(FragmentActivity.class.getName()));
        // the destroyed ad no longer answers its close mark
        closeMark(ad).performClick();
        // The frame stays visible because the close tap no longer hides it.
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void failedSdkLoadShowsThePlaceholder() {
        // The next SDK load fails with this code, so onError is called once and a placeholder is
        // shown in its place.
        TTAdSdk.failNextLoad(40001, "no fill");
        int[] errors = new int[1];
        serverAd(1, 14).setAd(activity, frame, 1, new SdkAdLoadResult() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                errors[0]++;
            }

            @Override
            public void onRenderSuccess(AdPoolBeen adPoolBeen, int width, int height) {
            }
        });
        waitFor(() -> errors[0] == 1);
        ImageView placeholder = (ImageView) frame.getChildAt(0);
        // The placeholder is the ads_day_flag drawable.
        assertEquals(R.drawable.ads_day_flag, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sdkAdViewIsReusedPerPosition() {
        BaseAd ad = serverAd(1, 14);
        Map<Integer, AdPoolBeen> pool = new HashMap<>();
        FrameLayout other = new FrameLayout(activity);
        frame.addView(other);
        // The first load renders into other and stores the view in the pool under key 5.
        BaseAd.lordSdkAd(activity, pool, other, ad, 5);
        waitFor(() -> pool.containsKey(5));
        FrameLayout second = new FrameLayout(activity);
        frame.addView(second);
        // A second call with the same key takes the stored view without waiting for a new load, so
        // the check right after it already holds; it moves the view into second and leaves other
        // empty.
        BaseAd.lordSdkAd(activity, pool, second, ad, 5);
        assertEquals(pool.get(5).view, second.getChildAt(0));
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void rewardVideoIsReportedWhileTheServerAllowsIt() {
        // Each test signs in as its own user, so the per-user reward limit of one test does not
        // affect another.
        UserUtils.setLoginInfo(activity, "reward-token", "7");
        List<String> rewards = new ArrayList<>();
        TTAdShow.OnRewardVerify onReward = (isShow, advertId) -> rewards.add(isShow + " " + advertId);
        TTAdShow.loadRewardAd(activity, 1, onReward);
        waitFor(() -> rewards.size() == 1);
        // The first video is reported as shown, with advert id 201.
        assertEquals("true 201", rewards.get(0));
        // the limit of position 1 is one reward per user
        TTAdShow.loadRewardAd(activity, 1, onReward);
        waitFor(() -> rewards.size() == 2);
        assertEquals("false null", rewards.get(1));
    }

    @Test
    public void failedOrUnverifiedRewardVideoGivesNoReward() {
        UserUtils.setLoginInfo(activity, "failing-token", "8");
        // The failed load still reports advert 201, but with false.
        TTAdSdk.failNextLoad(40002, "no video");
        List<String> rewards = new ArrayList<>();
        TTAdShow.loadRewardAd(activity, 1, (isShow, advertId) -> rewards.add(isShow + " " + advertId));
        waitFor(() -> rewards.size() == 1);
        assertEquals("false 201", rewards.get(0));
        // a video watched whose reward the SDK does not verify
        UserUtils.setLoginInfo(activity, "unverified-token", "9");
        // The next video plays but its reward is not verified, which also gives false with advert
        // 201.
        TTAdSdk.failNextVerify();
        TTAdShow.loadRewardAd(activity, 1, (isShow, advertId) -> rewards.add(isShow + " " + advertId));
        waitFor(() -> rewards.size() == 2);
        assertEquals("false 201", rewards.get(1));
    }

    @Test
    public void readerPoolFetchesItsSwitchedOnAdsAndDestroysDiscardedSdkAds() {
        AdReadCachePool pool = AdReadCachePool.getInstance();
        List<BaseAd> got = new ArrayList<>();
        // Only the bottom reader ad is switched on, so only one of the two requests should answer.
        ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", true);
        pool.getReadButtonAd(activity, got::add);
        pool.getReadCenterAd(activity, got::add);
        waitFor(() -> got.size() == 1);
        // Another half second of waiting shows that the centre ad never arrives.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, got.size());
        assertEquals("101", got.get(0).advert_id);

        FrameLayout kept = new FrameLayout(activity);
        FrameLayout dropped = new FrameLayout(activity);
        frame.addView(kept);
        frame.addView(dropped);
        AdPoolBeen interstitial = showSdkAd(kept).get(0);
        AdPoolBeen other = showSdkAd(dropped).get(0);
        // The discard entries wrap the two rendered SDK ads, one with 0 and one with 1.
        pool.AdDiscardList.add(new AdPoolBeen(interstitial.mTTAd, 0));
        pool.AdDiscardList.add(new AdPoolBeen(other.mTTAd, 1));
        pool.onDestroyAD();
        // After onDestroyAD the ad added with 0 no longer hides its container when closed, while
        // the one added with 1 still does.
        closeMark(interstitial).performClick();
        closeMark(other).performClick();
        assertEquals(View.VISIBLE, kept.getVisibility());
        assertEquals(View.GONE, dropped.getVisibility());
        // The pool is a singleton, so its discard list is cleared to keep entries out of later
        // tests.
        pool.AdDiscardList.clear();
    }
}
