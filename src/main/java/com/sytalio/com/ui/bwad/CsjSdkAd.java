/*
 * Loads banner, feed (native express), rewarded-video and splash ads through TTAdSdk and reports
 * each outcome to the caller's SdkAdLoadResult or, for rewarded video, to the OnRewardVerify
 * callback. init() must run before any load: it takes the shared manager from TTAdManagerHolder,
 * creates the TTAdNative client and a reusable AdSlot.Builder. Each load method then sets the code
 * id, switching to a static key when IS_TEST is set, builds a slot and starts the SDK request
 * whose listener drives the result callbacks. The latest banner or feed ad is kept in
 * mTtNativeExpressAd for destory() to release, and surplus feed ads go into the application-wide
 * viewList so a later feed request can use one without a network load.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.beizi.fusion.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.mm.opensdk.utils.Log;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CsjSdkAd extends BaseSdkAdUtils {
    /**
     * Last slot built; loadInformationFlowAd(boolean) reuses it whenever it is non-null instead of
     * building a new one.
     */
    private AdSlot adSlot;
    /**
     * Created in init() only when the SDK manager exists, in the same branch that sets
     * mTTAdNative, so it is non-null past the mTTAdNative guards in the load methods.
     */
    private AdSlot.Builder builder;
    /**
     * Most recent banner or feed ad, replaced on every successful load and released in destory().
     */
    public TTNativeExpressAd mTtNativeExpressAd;
    public TTAdNative mTTAdNative;

    /**
     * Code ids that replace adKey when IS_TEST is true, one per ad type.
     */
    public static String CSJ_BANNER = "";
    public static String CSJ_NATIVE = "";
    public static String CSJ_SPLASH = "";
    public static String CSJ_REWARD = "";
    public static String CSJ_INTERS = "";

    public static boolean IS_TEST = false;

    public CsjSdkAd(Activity activity, String adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, adKey, showAdLayout, sdkAdLordResult);
    }

    /**
     * Rewarded-video form: the outcome goes to onRewardVerify together with advertId rather than
     * to an SdkAdLoadResult.
     */
    public CsjSdkAd(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        super(activity, adKey, advertId, onRewardVerify);
    }

    /**
     * Form that supplies a BaseAd; banner and feed loads read baseAd.ad_width, ad_height and
     * positionFlag, so they need this constructor.
     */
    public CsjSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }

    /**
     * When the user picks a dislike reason, the ad views are cleared and the container is hidden
     * unless positionFlag is 3. For flags 0 and 3, a BaseAd carrying the flag is also posted on
     * the default EventBus. For example, flag 1 is cleared and hidden with no event, while flag 3
     * is cleared, stays visible and posts an event.
     */
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, FrameLayout showAdLayout, int positionFlag, SdkAdLoadResult sdkAdLordResult) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showAdLayout.removeAllViews();
                if (positionFlag != 3) {
                    showAdLayout.setVisibility(View.GONE);
                }
                if (positionFlag == 0 || positionFlag == 3) {
                    EventBus.getDefault().post(new BaseAd(positionFlag));
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }


    @Override
    public void destory() {

        if (mTtNativeExpressAd != null) {
            mTtNativeExpressAd.destroy();
        }


    }

    @Override
    public void init() {
        adReadCachePool = AdReadCachePool.getInstance();
        // get() returns null until TTAdManagerHolder.init has run; then mTTAdNative stays null and
        // the guarded load methods report failure without sending a request.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        if (ttAdManager != null) {
            mTTAdNative = ttAdManager.createAdNative(activity);
            // Base settings shared by every ad type: one ad, deep links allowed and a 640x320
            // image size. The code id is set again before each load.
            builder = new AdSlot.Builder()
                    .setCodeId(adKey)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(640, 320);
        }
    }

    @Override
    public void loadBannerAd() {
        // With no SDK client, reports error 0 with an empty message and requests nothing.
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        // The assignment replaces the instance's adKey, so every later load on this object also
        // uses the test key.
        if (IS_TEST) {
            adKey = CSJ_BANNER;
        }
        builder.setCodeId(adKey);

        // The express view size comes from baseAd, so the instance must have been built with the
        // BaseAd constructor.
        adSlot = builder.setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height).build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToast.Log("HTTP2banner_error", positionFlag + "---" + code + "---" + message);
                sdkAdLordResult.onError(code, message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here without calling sdkAdLordResult.
                if (ads == null || ads.isEmpty()) {
                    return;
                }

                // Only the first ad is used. It rotates every 30 000 ms, and its listener is bound
                // before render() so the render result reaches buildBannerListener's callback.
                mTtNativeExpressAd = ads.get(0);
                //设置轮播
                mTtNativeExpressAd.setSlideIntervalTime(30 * 1000);
                buildBannerListener(mTtNativeExpressAd);
                mTtNativeExpressAd.render();
            }
        });
    }

    @Override
    public void loadInformationFlowAd() {
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        // Takes a feed ad cached by an earlier multi-ad load and removes it from the shared list
        // so no other caller gets the same ad; the network is used only when the cache is empty.
        if (!BWNApplication.applicationContext.viewList.isEmpty()) {
            mTtNativeExpressAd = BWNApplication.applicationContext.viewList.get(0);
            BWNApplication.applicationContext.viewList.remove(mTtNativeExpressAd);
            bindAdListener(mTtNativeExpressAd);
        } else {
            loadInformationFlowAd(true);
        }
    }

    @Override
    public void loadRewardVideoAd() {
        // With no SDK client, the reward callback gets false and the user sees an error toast.
        if (mTTAdNative == null) {
            if (onRewardVerify != null) {
                onRewardVerify.onReward(false, advertId);
            }
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.already_expanded));
            return;
        }
        if (IS_TEST) {
            adKey = CSJ_REWARD;
        }
        builder.setCodeId(adKey);
        // The slot is sized to the full screen width and height from ScreenSizeUtils.
        adSlot = builder.setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity)
                .getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight())
                .setUserID("user123")
                .setOrientation(1)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure hands the stored isRewardVerify and advertId to the caller, shows
                // the error toast and logs the code.
                if (onRewardVerify != null) {
                    onRewardVerify.onReward(isRewardVerify, advertId);
                }
                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.already_expanded));
                MyToast.Log("HTTP2video_error", adKey + "    " + code + "---" + message);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Binding and showing run on the UI thread, since showing the ad opens UI over the
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                MyToast.Log("HTTP2video_close", "close");
                                // The caller learns the outcome only here or on a video error,
                                // with advertId identifying the request, so a verified reward is
                                // reported when the user closes the ad.
                                if (onRewardVerify != null) {
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {
                                if (onRewardVerify != null) {
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                                }
                                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.already_expanded));
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // Keeps what the SDK verified; closing reports it.
                                isRewardVerify = rewardVerify;
                                MyToast.Log("HTTP2video_verify", "onRewardVerify" + rewardVerify);
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
                        // Shown under the custom-scene constant, with the scene label given as a
                        // fixed string.
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }

    @Override
    public void loadSplashAd() {
        MyToast.Log("loadSplashAd", adKey);
        // Splash load uses the same guard as banner: no SDK client means error 0 with an empty
        // message.
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        if (IS_TEST) {
            adKey = CSJ_SPLASH;
        }
        builder.setCodeId(adKey);
        adSlot = builder.setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity)
                .getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight()).build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                MyToast.Log("loadSplashAd", code + "  " + message);
                sdkAdLordResult.onError(code, message);
            }

            @MainThread
            @Override
            public void onTimeout() {
                // A load timeout is reported the same way as a missing client, as error 0 with an
                // empty message.
                sdkAdLordResult.onError(0, "");
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    sdkAdLordResult.onError(0, "");
                    return;
                }
                // Clears the container before adding the splash view so only one splash is shown.
                showAdLayout.removeAllViews();
                View view = ad.getSplashView();
                showAdLayout.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        // Both a skip and the countdown's end finish the splash through
                        // onRenderSuccess(null, 0, 0) instead of a separate callback.
                        sdkAdLordResult.onRenderSuccess(null, 0, 0);
                    }

                    @Override
                    public void onAdTimeOver() {
                        // When the countdown ends after the activity is gone or finishing, no
                        // callback is made.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        sdkAdLordResult.onRenderSuccess(null, 0, 0);
                    }
                });
            }
        });


    }

    /**
     * Hands the rendered view, wrapped with its ad in an AdPoolBeen, to sdkAdLordResult, with the
     * size cut to int (320.7 becomes 320). Dislike handling here takes the flag from
     * baseAd.positionFlag, while bindAdListener uses the positionFlag field.
     */
    private void buildBannerListener(TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                sdkAdLordResult.onRenderSuccess(new AdPoolBeen(view,ttNativeExpressAd), (int) width, (int) height);

            }
        });

        bindDislike(activity, ttNativeExpressAd, showAdLayout, baseAd.positionFlag, sdkAdLordResult);
    }

    /**
     * Serves both freshly loaded and cached feed ads. The listener is set before render() so the
     * render result is delivered, then dislike handling is attached with this instance's
     * positionFlag.
     */
    public void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                MyToast.Log("HTTP2ADonAdShow", type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyToast.Log("HTTP2ADrender_error", msg + "  " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                sdkAdLordResult.onRenderSuccess(new AdPoolBeen(view,ad), (int) width, (int) height);
            }
        });
        ad.render();
        bindDislike(activity, ad, showAdLayout, positionFlag, sdkAdLordResult);
    }

    /**
     * Requests feed ads with a slot width of baseAd.ad_width minus 4 and a height of 0 passed to
     * the SDK; the isShowAd argument is not read.
     */
    public void loadInformationFlowAd(boolean isShowAd) {
       if (IS_TEST){
           adKey = CSJ_NATIVE;
       }
        builder.setCodeId(adKey);

        // The slot is built once per instance. setAdCount(3) also changes the shared builder, so
        // slots built from it afterwards ask for three ads.
        if (adSlot == null) {
            adSlot = builder.setAdCount(3).setExpressViewAcceptedSize(baseAd.ad_width - 4, 0).build();
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                mTtNativeExpressAd = list.get(0);
                // 多余的广告缓存起来供下次使用
                if (list.size() > 1) {
                    // For example, with three ads returned, the first is bound and rendered and
                    // the other two go to viewList for the next two loadInformationFlowAd() calls.
                    List<TTNativeExpressAd> subList = list.subList(1, list.size());
                    BWNApplication.applicationContext.viewList.addAll(subList);
                }
                bindAdListener(mTtNativeExpressAd);
            }

            @Override
            public void onError(int code, String message) {
                Log.i("HTTP2_error", adKey + "---" + code + "---" + message);
                sdkAdLordResult.onError(code, message);
            }

        });
    }
}
