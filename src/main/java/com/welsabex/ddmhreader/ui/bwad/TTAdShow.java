/*
 * Wraps one ad slot. The full constructor builds a CsjSdkAd whose results pass through an internal
 * SdkAdLoadResult: a rendered view goes into showAdLayout via showAd, and an error draws a local
 * placeholder in loadAdError before the caller's callback is told. loadAd then picks the banner
 * loader for positionFlag 3 and the feed loader otherwise. Static helpers handle rewarded video,
 * asking the server at /advert/video-check for an ad before building a loader and answering
 * through OnRewardVerify. Other static helpers overlay corner tap areas that open AdClickDialog.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.AdClickDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;

public class TTAdShow {
    private BaseAd baseAd;
    private Activity activity;
    private FrameLayout showAdLayout;
    /**
     * 3 selects the banner path in loadAd, showAd and loadAdError; -1 keeps the light placeholder
     * even in dark mode.
     */
    private int positionFlag;// 广告位置标识
    // sdk加载广告的实例
    private BaseSdkAdUtils baseSdkAdUtils;
    // 加载广告的回调
    private SdkAdLoadResult sdkAdLoadResultOut;

    /**
     * Result of the server check; baseAd is null when the response was empty or the request
     * failed.
     */
    private interface OnRewardAd {
        void result(boolean isHad, BaseAd baseAd);
    }

    /**
     * Overlays four 50 dp transparent squares in the layout's corners; because they are added
     * last, they sit above earlier children and catch taps there.
     */
    public static void addAllView(Activity activity, FrameLayout ad_show_layout) {
        addView(activity, ad_show_layout, 50, Gravity.TOP, Gravity.LEFT);
        addView(activity, ad_show_layout, 50, Gravity.TOP, Gravity.RIGHT);
        addView(activity, ad_show_layout, 50, Gravity.BOTTOM, Gravity.LEFT);
        addView(activity, ad_show_layout, 50, Gravity.BOTTOM, Gravity.RIGHT);
    }

    private static void addView(Activity activity, FrameLayout ad_show_layout, int widthDp, int position1, int position2) {
        // Nothing is added unless Constant.USE_VIP() returns true.
        if (!Constant.USE_VIP()) {
            return;
        }
        int width = ImageUtil.dp2px(activity, widthDp);
        View view = new View(activity);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
        // Combines a vertical and a horizontal gravity, e.g. TOP | LEFT for the top-left corner.
        params.gravity = position1 | position2;

        ad_show_layout.addView(view, params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickDialog.showDialog(activity);
            }
        });
    }

    public TTAdShow() {
    }

    /**
     * Sets only the activity, ad and layout; no loader or callback is created by this form.
     */
    public TTAdShow(Activity activity, FrameLayout show_ad_layout, BaseAd baseAd) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.showAdLayout = show_ad_layout;
    }

    /**
     * 广告平台加载广告
     *
     * @param activity
     * @param baseAd
     * @param adKey
     * @param positionFlag
     * @param showAdLayout
     */

    public TTAdShow(Activity activity, BaseAd baseAd, String adKey, final int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        this.activity = activity;
        this.positionFlag = positionFlag;
        this.showAdLayout = showAdLayout;
        // 第三方广告加载成功回调
        this.sdkAdLoadResultOut = sdkAdLordResult;
        // 广告加载的回调
        sdkAdLordResult = new SdkAdLoadResult() {
            @Override
            public void onError(int code, String message) {
                // Code -100 skips the placeholder and is forwarded unchanged; any other code draws
                // the local fallback, which then reports onError(0, null) instead of the original
                // code.
                if (code != -100) {
                    loadAdError(code, message);
                } else {
                    TTAdShow.this.sdkAdLoadResultOut.onError(-100, "");
                }
            }

            @Override
            public void onRenderSuccess(View view, int width, int height) {


                // Success goes through showAd, which both places the view and, for non-banner
                // slots, notifies the caller.
                showAd(view, width, height);
            }
        };

        // 构建广告源的广告实体类，由接口定义的方法调用
        int adType = baseAd.ad_type;
        // The loader receives the wrapper, not the caller's callback, and baseAd.ad_type does not
        // change which loader is built here.
        baseSdkAdUtils = new CsjSdkAd(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }

    /**
     * 本地的广告处理类，（经常加载不到广告，用本地显示）
     *
     * @param errorCode
     * @param errorMessage
     */
    private void loadAdError(int errorCode, String errorMessage) {
        // The placeholder is drawn only while the layout and activity exist and the activity is
        // not finishing; the caller is notified afterwards either way.
        if (showAdLayout != null && activity != null && !activity.isFinishing()) {
            if (positionFlag != 3) {
                // 阅读广告
                if (showAdLayout.getChildCount() != 0) {
                    showAdLayout.removeAllViews();
                }
                // Leaves 8 dp under the placeholder image, which FIT_END aligns to the bottom end.
                showAdLayout.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 8));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_END);
                showAdLayout.addView(imageView, params);
                // Dark mode selects the black placeholder and background, except for positionFlag
                // -1, which keeps the white one.
                if (SystemUtil.isAppDarkMode(activity) && positionFlag != -1) {
                    imageView.setImageResource(R.mipmap.icon_def_ad_black_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.black_ad)));
                } else {
                    imageView.setImageResource(R.mipmap.icon_def_ad_white_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.white_ad)));
                }
                // Tapping the placeholder only logs the slot, error code and message.
                showAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyToast.Log("HTTP2error", positionFlag + "---" + errorCode + "---" + errorMessage);
                    }
                });
            } else {
                // banner或者首页广告
                if (showAdLayout != null && activity != null && !activity.isFinishing()) {
                    int childCount = showAdLayout.getChildCount();
                    // Keeps the first child and drops the rest: with 3 children, removeViews(1, 2)
                    // leaves one.
                    if (childCount > 1) {
                        // 只保留第一个子布局
                        showAdLayout.removeViews(1, childCount - 1);
                    }
                    showAdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyToast.Log("HTTP2banner_error", positionFlag + "---" + errorCode + "---" + errorMessage);
                        }
                    });
                }
            }

        }
        // 失败时，回调显示本地广告的方法
        if (sdkAdLoadResultOut != null) {
            // 显示本地广告
            sdkAdLoadResultOut.onError(0, null);
        }
    }

    /**
     * 加载奖励广告
     */
    public static void loadRewardAd(Activity activity, int position, OnRewardVerify onRewardVerify) {
        // Without ads enabled, the caller is told false with an empty id, an error toast is shown
        // and no server request is made.
        if (!Constant.isHasAd(activity)) {
            if (onRewardVerify != null) {
                onRewardVerify.onReward(false, "");
            }
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        // getReward always answers true, even for an empty response or a request error. The null
        // and empty-key check below is what actually decides. Only ad_type 2 builds a loader; any
        // other type gets onReward(false, advert_id).
        getReward(activity, position, new OnRewardAd() {
            @Override
            public void result(boolean isReward, BaseAd baseAd) {
                if (isReward) {
                    // An ad without an Android key cannot be loaded, so it is reported as not
                    // rewarded, with its advert_id.
                    if (baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)) {
                        BaseSdkAdUtils baseSdkAdUtils = null;
                        if (baseAd.ad_type == 2) {
                            // 穿山甲
                            baseSdkAdUtils = new CsjSdkAd(activity, baseAd.ad_android_key, baseAd.advert_id, onRewardVerify);
                        }
                        if (baseSdkAdUtils != null) {
                            baseSdkAdUtils.loadRewardVideoAd();
                        } else if (onRewardVerify != null) {
                            onRewardVerify.onReward(false, baseAd.advert_id);
                        }
                    } else {
                        // 没有获取到广告的android_key
                        if (onRewardVerify != null) {
                            // 没有获取的奖励权限
                            onRewardVerify.onReward(false, baseAd != null ? baseAd.advert_id : "");
                        }
                    }
                } else {
                    // 没有获取的奖励权限
                    if (onRewardVerify != null) {
                        onRewardVerify.onReward(false, baseAd != null ? baseAd.advert_id : "");
                    }
                }
            }
        });
    }

    /**
     * 向服务器请求，是否有获取奖励资格
     *
     * @param activity
     * @param position
     * @param rewardAd
     */
    private static void getReward(Activity activity, int position, OnRewardAd rewardAd) {
        // Sends the slot position as an extra parameter alongside the common reader request
        // parameters.
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("position", position);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/video-check", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // A non-empty body is parsed straight into BaseAd with the shared Gson
                    // instance.
                    BaseAd ad = HttpUtils.getGson().fromJson(response, BaseAd.class);
                    if (rewardAd != null) {
                        // 有奖励资格
                        rewardAd.result(true, ad);
                    }
                } else {
                    if (rewardAd != null) {
                        // 没有返回广告数据
                        rewardAd.result(true, null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                if (rewardAd != null) {
                    // 请求异常，没有广告数据
                    rewardAd.result(true, null);
                }
            }
        });

    }

    /**
     * 服务器下发的视频广告，广告结束的回调
     */
    public interface OnRewardVerify {
        /**
         * isFinish is true only when the video reported its reward; advert_id is empty when no ad
         * data was available.
         */
        void onReward(boolean isFinish, String advert_id);
    }

    /**
     * 给阅读主页面添加广告的布局
     */
    public void addAdView(View view, int position) {
        // Frames the ad view with 2 dp padding, on a gray background for position 0 and the app
        // background otherwise; the view is appended without clearing existing children.
        int padding_2 = ImageUtil.dp2px(activity, 2f);
        showAdLayout.setPadding(padding_2, padding_2, padding_2, padding_2);
        showAdLayout.setBackground(MyShape.setMyShape(activity, 2, position == 0 ? ContextCompat.getColor(activity, R.color.gray_bg) : ColorsUtil.getAppBackGroundColor(activity)));
        showAdLayout.addView(view);
    }

    /*****
     * 加载广告（位置3为banner广告，其余为信息流广告）
     */
    public void loadAd() {
        // The banner path hands the layout to the SDK directly, while the feed path returns its
        // view through the wrapper to showAd.
        if (positionFlag != 3) {
            baseSdkAdUtils.loadInformationFlowAd();
        } else {
            baseSdkAdUtils.loadBannerAd();
        }
    }

    /**
     * 外部调用，显示广告
     *
     * @param view
     * @param widthDp
     * @param heightDp
     */
    public void showAd(View view, int widthDp, int heightDp) {
        // Non-banner views are framed and reported to the caller; for positionFlag 3 the layout's
        // children are replaced and the caller is not notified.
        if (positionFlag != 3) {
            addAdView(view, positionFlag);
            // 其他广告
            // 广告加载的结果回调
            if (sdkAdLoadResultOut != null) {
                sdkAdLoadResultOut.onRenderSuccess(view, widthDp, heightDp);
            }
        } else {
            // 首页广告，需要单独重写
            showAdLayout.removeAllViews();
            showAdLayout.addView(view);
        }
    }
}
