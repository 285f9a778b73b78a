/*
 * Drives one ad SDK's banner, native feed, rewarded video and splash loaders for a given ad key,
 * and routes their callbacks into the SdkAdLoadResult or OnRewardVerify handed to the base class.
 * Each load method builds a new SDK object, stores it in a field and starts loading. The listeners
 * later read those fields, so the matching load method must run before its callbacks fire. Feed
 * and splash outcomes reach the caller as onRenderSuccess, banner views go straight into
 * showAdLayout, and reward outcomes go through onRewardVerify when the video closes or fails to
 * load.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BannerAd;
import com.beizi.fusion.BannerAdListener;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;
import com.beizi.fusion.SplashAd;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

public class CsjSdkAd extends BaseSdkAdUtils {
    public NativeAd mNativeAd;

    /**
     * Reward-only constructor; loadRewardVideoAd reports through onRewardVerify and advertId,
     * which this form supplies.
     */
    public CsjSdkAd(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        super(activity, adKey, advertId, onRewardVerify);
    }

    BannerAd bannerAd;
    RewardedVideoAd rewardVideoAd;
    SplashAd splashAd;

    public CsjSdkAd(Activity activity, String adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, adKey, showAdLayout, sdkAdLordResult);
    }

    public CsjSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }


    @Override
    public void init() {
    }

    public boolean isTest;

    /**
     * Converts the screen width to dp, falling back to density 1 when it is zero or negative so
     * the division stays defined; 1080 px at density 3 gives 360 + 0.5 = 360.5.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    @Override
    public void destory() {
        // Only the native and banner loaders are released here, and each is null until its load
        // method has run.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /*****
     * 加载banner广告
     */
    @Override
    public void loadBannerAd() {
        //构建banner view广告的加载器
        bannerAd = new BannerAd(activity, adKey, new BannerAdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                // Clears whatever the banner placed in the host layout once the user closes it.
                if (null != showAdLayout) {
                    if (showAdLayout.getChildCount() > 0) {
                        showAdLayout.removeAllViews();
                    }
                }
            }

            @Override
            public void onAdFailed(int i) {
                String errortext = adKey + "   " + i;
                // Failures go out with an empty message; TTAdShow draws its local placeholder for
                // any code other than -100.
                sdkAdLordResult.onError(i, "");
            }
        }, 5000);

        // Banner size keeps a 6.4:1 ratio to the screen width in dp, e.g. 360.5 / 6.4 = 56.3,
        // rounded to 56.
        float realWidth = (float) getScreenWidthDp(activity);
        int adHeight = Math.round(realWidth / 6.4f);

        // 开始加载并显示广告
        bannerAd.loadAd(realWidth, adHeight, showAdLayout);
    }

    /*****
     * 加载信息流广告
     */
    @Override
    public void loadInformationFlowAd() {
        mNativeAd = new NativeAd(activity, adKey, new NativeAdListener() {
            /*****  广告展示的回调  */
            @Override
            public void onAdShown() {

            }

            /***** 广告加载后展示成功后的回调  */
            @Override
            public void onAdLoaded(View view) {
                // The rendered feed view is passed up with zero width and height, and
                // TTAdShow.showAd then adds it to its layout.
                sdkAdLordResult.onRenderSuccess(view, 0, 0);
            }

            /*****广告点击回调 */
            @Override
            public void onAdClick() {

            }

            /***** 个性化模板广告关闭回调*  @param view   模板广告View*/
            @Override
            public void onAdClosed(View view) {

            }

            /**** 模板广告关闭回调*/
            @Override
            public void onAdClosed() {

            }

            /***** 广告加载失败的回调*  @param i  失败码*/
            @Override
            public void onAdFailed(int i) {
                String errortext = adKey + "   " + i;
                sdkAdLordResult.onError(i, "");
            }
        }, 5000, 1);
        float screenWidthDp = getScreenWidthDp(activity);

        // Width is the screen width in dp; the height argument is 0.
        mNativeAd.loadAd(screenWidthDp, 0);
    }

    /*****
     * 加载激励广告
     */
    @Override
    public void loadRewardVideoAd() {
        rewardVideoAd = new RewardedVideoAd(activity, adKey, new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows the video as soon as it has loaded, with a null check in case the field is
                // still unset when the callback arrives.
                if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
                    rewardVideoAd.showAd((Activity) activity);
                }
            }

            @Override
            public void onRewardedVideoAdShown() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                String errortext = adKey + "   " + i;
                // A load failure still answers the caller, passing whatever isRewardVerify holds
                // at that moment.
                onRewardVerify.onReward(isRewardVerify, advertId);
            }

            @Override
            public void onRewardedVideoClick() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reports the outcome on close; isRewardVerify is true only if onRewarded fired
                // before this.
                onRewardVerify.onReward(isRewardVerify, advertId);
            }

            @Override
            public void onRewarded() {
                isRewardVerify = true;
            }
        }, 10000, 1);
        rewardVideoAd.loadAd();
    }

    /*** 加载开屏广告 */
    @SuppressLint("MissingPermission")
    @Override
    public void loadSplashAd() {
        splashAd = new SplashAd(activity, null, adKey, adListener, 5000/*passbackTimeout*/);
        // Splash height is the screen height in dp minus 100.
        splashAd.loadAd(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(), ScreenSizeUtils.getInstance(activity).getScreenHeightDP() - 100);
    }

    // 开屏广告的回调
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showAdLayout.removeAllViews();
            splashAd.show(showAdLayout);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            // Failure and close both report onRenderSuccess with a null view, so the caller moves
            // on the same way in either case.
            sdkAdLordResult.onRenderSuccess(null, 0, 0);

        }


        @Override
        public void onAdClosed() {
            sdkAdLordResult.onRenderSuccess(null, 0, 0);
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdTick(long l) {
        }

        @Override
        public void onAdClicked() {
        }
    };

}
