/*
 * Loads and shows ads of four kinds through the bytedance msdk mediation API: native feed, banner,
 * rewarded video and splash. Each load method builds an ad slot, starts an asynchronous load and
 * reports through callbacks inherited from BaseSdkAdUtils. The feed, banner and splash paths
 * report success or failure to sdkAdLordResult, and the rewarded path calls onRewardVerify.
 * Impressions and clicks are sent through TTAdShow.SdkAdReport with 1 for a show and 2 for a
 * click. In the rewarded flow, the onRewardVerify callback sets isRewardVerify, and only a video
 * completion that comes after it reports the reward.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 穿山甲
 */
public class CsjSdkAdGomor extends BaseSdkAdUtils {

    /**
     * The banner manager is kept because onAdLoaded reads the banner view back from it and the
     * manager is also pooled in ComicLookActivity.
     */
    private AdBannerManager mAdBannerManager;
    /**
     * Holds the native loader created in loadInformationFlowAd.
     */
    GMUnifiedNativeAd mGMUnifiedNativeAd;

    public boolean isTest;

    /**
     * Supplies the ad key, flag, target layout and result callback that the feed, banner and
     * splash paths report into.
     */
    public CsjSdkAdGomor(Activity activity,
                            BaseAd baseAd,
                            String adKey,
                            int flag,
                            FrameLayout showAdLayout,
                            SdkAdLoadResult sdkAdLordResult){
        super(activity,baseAd,adKey,flag,showAdLayout,sdkAdLordResult);
    }

    /**
     * Supplies the reward callback that loadRewardVideoAd calls on completion or on load failure.
     */
    public CsjSdkAdGomor(Activity activity,
                         BaseAd baseAd,
                         TTAdShow.OnRewardVerify onRewardVerify){
        super(activity,baseAd,onRewardVerify);
    }

    public CsjSdkAdGomor(Activity activity,
                         BaseAd baseAd,
                         FrameLayout showAdLayout,
                         SdkAdLoadResult sdkAdLoadResult){
        super(activity,baseAd,showAdLayout,sdkAdLoadResult);
    }

    @Override
    public void init() {

    }

    @Override
    public void loadInformationFlowAd() {
        // The feed loader is keyed by baseAd.android_key, not by adKey.
        mGMUnifiedNativeAd = new GMUnifiedNativeAd(activity, super.baseAd.android_key);
        //配置GDT广告的位置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ImageUtil.dp2px(activity.getApplicationContext(),40),ImageUtil.dp2px(activity.getApplicationContext(),13), Gravity.RIGHT|Gravity.TOP);
        // The GDT logo is sized 40x13 dp, converted to pixels with dp2px, and pinned to the
        // top-right corner of the native view.
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);
        // Requests a single ad of style type 1 at the image size from baseAd, without bid
        // notification.
        GMAdSlotNative gmasn = new GMAdSlotNative.Builder()
                .setGMAdSlotGDTOption(builder.build())
                .setAdStyleType(1)
                .setImageAdSize(super.baseAd.ad_width,super.baseAd.ad_height)
                .setAdCount(1)
                .setBidNotify(false)
                .build();
        mGMUnifiedNativeAd.loadAd(gmasn, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty list ends the load with neither a success nor an error sent to
                // sdkAdLordResult.
                if (!ads.isEmpty()) {
                    // Only the first ad is used. FeedViewUtils renders it into showAdLayout and
                    // reports the outcome to sdkAdLordResult itself.
                    GMNativeAd gmNativeAd = ads.get(0);
                    new FeedViewUtils(activity,showAdLayout,gmNativeAd)
                            .showAd(sdkAdLordResult,baseAd);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                MyToast.Log("loadRewardVideoAd-csj",adError.message+"  "+adError.code);
                // Forwards the library's error code and message unchanged.
                sdkAdLordResult.onError(adError.code,adError.message);
            }
        });
    }

    @Override
    public void loadBannerAd() {
        // The manager gets three callbacks: one for the load result, one for display events, and
        // one that turns a native ad into a banner view.
        mAdBannerManager = new AdBannerManager(
                activity,
                new GMBannerAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        sdkAdLordResult.onError(adError.code,adError.message);
                    }

                    @Override
                    public void onAdLoaded() {
                        // The loaded banner view is handed over with 0 for both size values.
                        sdkAdLordResult.onRenderSuccess(mAdBannerManager.getBannerAd().getBannerView(),0,0);
                    }
                },
                new GMBannerAdListener() {
                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdShow() {
                        // A banner impression is reported with code 1, and a click further down
                        // with code 2.
                        TTAdShow.SdkAdReport(activity,baseAd,1);
                    }

                    @Override
                    public void onAdShowFail(AdError error) {

                    }

                    @Override
                    public void onAdClicked() {
                        TTAdShow.SdkAdReport(activity,baseAd,2);
                    }
                },
                new GMNativeToBannerListener() {
                    @Override
                    public View getGMBannerViewFromNativeAd(GMNativeAdInfo adInfo) {
                        // Used when the mediation returns a native ad for the banner slot;
                        // GroMoreBannerView builds the view from it.
                        GroMoreBannerView groMoreBannerView = new GroMoreBannerView(activity);
                        return groMoreBannerView.getBannerViewFromNativeAd(adInfo);
                    }
                }
        );
        // The load starts only after mAdBannerManager is assigned, because onAdLoaded dereferences
        // that field.
        mAdBannerManager.loadAdWithCallback(adKey);
        // In the comic reader, the manager is also paired with its baseAd and added to the
        // activity's adBannerList.
        if (activity instanceof ComicLookActivity) {
            ((ComicLookActivity)activity).adBannerList.add(new AdPoolBeen(baseAd,mAdBannerManager));
        }
    }

    @Override
    public void loadRewardVideoAd() {
        MyToast.Log("loadRewardVideoAd-csj",adKey);
        GMRewardAd mttRewardAd = new GMRewardAd(activity, adKey);
        Map<String, String> customData = new HashMap<>();
        // Per-network custom data is attached to the request under the keys pangle and gdt.
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        // The video starts muted at volume 0. The slot declares a reward named 金币 with amount 3
        // and a fixed user ID.
        mttRewardAd.loadAd(new GMAdSlotRewardVideo.Builder()
                        .setMuted(true)
                        .setVolume(0.0f)
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setCustomData(customData)
                        .setRewardName("金币")
                        .setRewardAmount(3)
                        .setUserID("user123")
                        .setOrientation(1)
                        .build(),
                new GMRewardedAdLoadCallback(){

                    @Override
                    public void onRewardVideoAdLoad() {
                        // 广告物料加载成功回调
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // The ad is shown only after its material is cached and isReady confirms
                        // it. It shows on the application's current activity rather than on the
                        // activity passed in.
                        if (mttRewardAd.isReady()) {
                            mttRewardAd.showRewardAd(BWNApplication.applicationContext.getActivity());
                        }
                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError loadAdError) {
                        // A load failure still calls onReward with whatever isRewardVerify holds,
                        // so the caller always gets an answer.
                        onRewardVerify.onReward(isRewardVerify,advertId);
                        MyToast.Log("loadRewardVideoAd-csj",loadAdError.message+"  "+loadAdError.code);
                    }
                }
        );
        // Show-time events, not load events, drive reporting and rewarding.
        mttRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                TTAdShow.SdkAdReport(activity,baseAd,1);
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                MyToast.Log("loadRewardVideoAd-csj",adError.message);
            }

            @Override
            public void onRewardedAdClosed() {

            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {
                // Rewards only when verification arrived before completion. Here completion is
                // reported with code 2, the same code used for clicks elsewhere.
                if (isRewardVerify) {
                    TTAdShow.SdkAdReport(activity,baseAd,2);
                    onRewardVerify.onReward(isRewardVerify,advertId);
                }
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Set by the library's reward verification; onVideoComplete reads it.
                isRewardVerify = true;
            }
        });
    }

    @Override
    public void loadSplashAd() {
        GMSplashAd mTTSplashAd = new GMSplashAd(activity, adKey);
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                //广告展示
                TTAdShow.SdkAdReport(activity,baseAd,1);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                // Display failures forward the code with an empty message.
                sdkAdLordResult.onError(adError.code,"");//广告展示失败
            }

            @Override
            public void onAdDismiss() {
                // Dismissal counts as success, and a blank View is passed so the caller can
                // continue past the splash.
                sdkAdLordResult.onRenderSuccess(new View(activity),0,0);
            }

            @Override
            public void onAdClicked() {
                //广告点击
                TTAdShow.SdkAdReport(activity,baseAd,2);
            }

            @Override
            public void onAdSkip() {//广告跳过

            }
        });
        // Requests a full-screen splash with preloading, sound on, a 5000 ms timeout and a shake
        // button. Request info comes from SplashUtils.
        mTTSplashAd.loadAd(
                new GMAdSlotSplash.Builder()
                        .setImageAdSize(ScreenSizeUtils.getInstance(activity).getScreenWidth()
                                ,ScreenSizeUtils.getInstance(activity).getScreenHeight())
                        .setSplashPreLoad(true)
                        .setMuted(false)
                        .setVolume(1.0f)
                        .setTimeOut(5000)
                        .setSplashShakeButton(true)
                        .build()
                ,SplashUtils.getGMNetworkRequestInfo()
                ,new GMSplashAdLoadCallback() {

                    @Override
                    public void onSplashAdLoadSuccess() {
                        if (mTTSplashAd != null) {
                            // When the network platform id is 9, the method returns without
                            // showing the ad and without calling sdkAdLordResult.
                            if (mTTSplashAd.getAdNetworkPlatformId() == 9) {
                                return;
                            }
                            mTTSplashAd.showAd(showAdLayout);
                        }
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        //广告加载失败回调
                        sdkAdLordResult.onError(adError.code,adError.message);
                    }

                    // A timeout is reported as error code 0 with an empty message.
                    @Override
                    public void onAdLoadTimeout() {
                        //广告加载超时回调
                        sdkAdLordResult.onError(0,"");
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
