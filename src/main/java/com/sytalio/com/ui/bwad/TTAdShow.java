/*
 * Shows third-party SDK ads through a CSJ loader inside a FrameLayout, and handles their load
 * failures and reward-video checks. The six-argument constructor wraps the caller's
 * SdkAdLoadResult. Each SDK error first goes through loadAdError and each render through showAd,
 * and only then is the caller told. loadAd then starts a banner load for positionFlag 3 or an
 * information-flow load for any other flag. These callbacks share activity, showAdLayout and
 * positionFlag. Separate static helpers ask the server whether a reward video may show, then load
 * it through CsjSdkAd and report the outcome to an OnRewardVerify.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.sytalio.com.ui.dialog.AdClickDialog;
import com.sytalio.com.ui.read.manager.ReadSettingManager;
import com.sytalio.com.ui.read.page.PageStyle;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;

/**
 * 头条广告展示
 */
public class TTAdShow {
    /**
     * Picks the layout behaviour: 3 is handled as a banner throughout this class and other values
     * as feed or interstitial placements; on error, -1 also skips the night-mode styling.
     */
    private int positionFlag;
    private Activity activity;
    private FrameLayout showAdLayout;
    private BaseAd baseAd;
    /**
     * The caller's callback, notified only after this class has updated showAdLayout.
     */
    private SdkAdLoadResult sdkAdLoadResultOut;
    /**
     * Created only by the six-argument constructor, and loadAd depends on it.
     */
    private BaseSdkAdUtils baseSdkAdUtils;
    public TTAdShow(){}

    /**
     * Leaves baseSdkAdUtils null, so loadAd must not be called on an instance built this way.
     */
    public TTAdShow(Activity activity, FrameLayout showAdLayout, BaseAd baseAd) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.showAdLayout = showAdLayout;
    }

    //头条(穿山甲)广告两种都会走这里(Banner和插屏)
    public TTAdShow(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        this.activity = activity;
        this.positionFlag = positionFlag;
        this.showAdLayout = showAdLayout;
        sdkAdLoadResultOut = sdkAdLoadResult;
        // Sits between the SDK loader and the caller, so the layout is changed before the caller's
        // own callback runs.
        SdkAdLoadResult wrappedResult = new SdkAdLoadResult() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                loadAdError(errorCode, errorMsg);
            }

            @Override
            public void onRenderSuccess(AdPoolBeen adPoolBeen, int adW, int adH) {
                showAd(adPoolBeen, adW, adH);
            }
        };
            // The field is still null in a constructor, so this test passes and one loader is
            // built per instance.
            if (baseSdkAdUtils == null){
                baseSdkAdUtils = new CsjSdkAd(activity,baseAd,adKey,positionFlag,showAdLayout,wrappedResult);
            }
    }

    /**
     * Places four equal 50 dp squares in the corners of frameLayout, each combining one vertical
     * and one horizontal gravity.
     */
    public static void addAllView(Activity activity, FrameLayout frameLayout){
        addView(activity,frameLayout,50,Gravity.TOP,Gravity.LEFT);
        addView(activity,frameLayout,50,Gravity.TOP,Gravity.RIGHT);
        addView(activity,frameLayout,50, Gravity.BOTTOM,Gravity.LEFT);
        addView(activity,frameLayout,50,Gravity.BOTTOM,Gravity.RIGHT);
    }

    private static void addView(Activity activity, FrameLayout frameLayout, int sizeDp, int verticalGravity,int horizontalGravity) {
        // Nothing is added when USE_VIP() returns false.
        if (Constant.USE_VIP()){
            // Converts dp to pixels so each square keeps the same physical size at any screen
            // density.
            int sizePx = ImageUtil.dp2px(activity,sizeDp);
            View view = new View(activity);
            view.setBackgroundColor(ContextCompat.getColor(activity,R.dimen.dp_301));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizePx,sizePx);
            params.gravity = verticalGravity | horizontalGravity;
            frameLayout.addView(view, params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdClickDialog.showDialog(activity);
                }
            });
        }
    }

    /**
     * Asks /advert/video-check about the placement id. Every outcome reports isShowAd as true, and
     * only a non-empty reply yields a BaseAd, so callers must check baseAd for null to tell a
     * failure apart.
     */
    private static void getReward(Activity activity, int flagId, OnRewardAd onRewardAd){
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("position",flagId);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "/advert/video-check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                // A network error is reported the same way as an empty reply, with a null BaseAd.
                if (onRewardAd != null){
                    onRewardAd.result(true,null);
                }
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)){
                    //是否展示广告
                    BaseAd baseAd = HttpUtils.getGson().fromJson(response, BaseAd.class);
                    if (onRewardAd != null){
                        onRewardAd.result(true,baseAd);
                    }
                }else {
                    if (onRewardAd != null){
                        onRewardAd.result(true,null);
                    }
                }
            }
        });
    }

    /**
     * 广告加载失败
     *
     * @param errorCode
     * @param errorMsg
     */
    private void loadAdError(int errorCode, String errorMsg) {
        // Layout changes are skipped when the layout or activity is gone, but the caller is still
        // notified below.
        if (showAdLayout != null && activity != null && !activity.isFinishing()) {
            if (positionFlag == 3) {
                //banner
                if (showAdLayout != null && activity != null && !activity.isFinishing()){
                    int childCount = showAdLayout.getChildCount();
                    // Keeps child 0 and removes every view after it; for example, with 3 children,
                    // removeViews(1, 2) leaves only the first.
                    if (childCount > 1) {
                        //如果展示banner后，连广告都加载不出来...
                        showAdLayout.removeViews(1, childCount - 1);
                    }

                    // The failure details are only logged, and only when the empty banner area is
                    // tapped.
                    showAdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyToast.Log("HTTP2"+"banner_error",positionFlag+"---"+errorCode+"---"+errorMsg);
                        }
                    });
                }

            } else {
                // Other placements are cleared and replaced by a single flag image, scaled to the
                // end of its bounds by FIT_END, with 8 dp of bottom padding.
                if (showAdLayout.getChildCount() != 0) {
                    showAdLayout.removeAllViews();
                }
                showAdLayout.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 8.0F));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_END);
                showAdLayout.addView(imageView, layoutParams);
                // Night styling is used only when the app is in dark mode and the placement is not
                // -1.
                if (SystemUtil.isAppDarkMode(activity) && positionFlag != -1) {
                    imageView.setImageResource(R.drawable.ads_night_flag);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8,
                            ContextCompat.getColor(activity, com.lihang.R.dimen.abc_panel_menu_list_width)));
                } else {
                    imageView.setImageResource(R.drawable.ads_day_flag);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8,
                            ContextCompat.getColor(activity, R.dimen.dp_338)));
                }
                showAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyToast.Log("HTTP2"+"error",positionFlag+"---"+errorCode+"---"+errorMsg);
                    }
                });
            }
        }
        // Always passes code 0 and a null message to the caller; the SDK's own values appear only
        // in the logs above.
        if (sdkAdLoadResultOut != null) {
            sdkAdLoadResultOut.onError(0, null);
        }
    }

    /**
     * When Constant.isHasAd says no ads apply, the caller gets false with an empty id at once and
     * a toast is shown; otherwise the server check decides.
     */
    public static void loadRewardAd(final Activity activity, int flagId, OnRewardVerify onRewardVerify){
        if (!Constant.isHasAd(activity)){
            if (onRewardVerify != null){
                onRewardVerify.onReward(false,"");
            }
            MyToast.ToashError(activity, LanguageUtil.getString(activity, com.beizi.fusion.R.string.already_expanded));
            return;
        }
        getReward(activity, flagId, new OnRewardAd(){
            @Override
            public void result(boolean isShowAd, BaseAd baseAd) {
              // The SDK is tried only when the server returned an ad with a non-empty Android key;
              // otherwise the caller gets false, with the advert id when a BaseAd exists.
              if (isShowAd && baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)){
                  BaseSdkAdUtils baseSdkAdUtils = null;
                  // Only the CSJ type builds a loader. Any other type loads nothing and gets
                  // onReward(false, advert_id).
                  if (baseAd.ad_type == BaseAd.AD_TYPE_CHUANSHANJIA){
                      baseSdkAdUtils = new CsjSdkAd(activity,baseAd.ad_android_key,baseAd.advert_id,onRewardVerify);
                  }
                  if (baseSdkAdUtils != null){
                      baseSdkAdUtils.loadRewardVideoAd();
                  }else if (onRewardVerify != null){
                      onRewardVerify.onReward(false,baseAd.advert_id);
                  }
              }else {
                  if (onRewardVerify != null){
                      onRewardVerify.onReward(false,baseAd != null ? baseAd.advert_id : null);
                  }
              }
            }
        });
    }

    //设置布局的背景色-来配合banner广告
    private void setLayoutBgColor(FrameLayout adContainer) {
        if (activity == null) {
            return;
        }
        //banner 图片的背景是固定的(上面带个 “广告1” 的背景)，所以容器颜色需要区日夜间模式-来契合banner
        if (!BWNApplication.applicationContext.isUseNightMode() && ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_7) {
            adContainer.setBackgroundColor(ContextCompat.getColor(activity, R.dimen.dp_336));
        } else {
            adContainer.setBackgroundColor(ContextCompat.getColor(activity, com.lihang.R.dimen.abc_text_size_button_material));
        }
    }

    /**
     * 显示广告
     *
     * @param adPoolBeen 广告返回的数据体
     */
    public void showAd(AdPoolBeen adPoolBeen, int adW, int adH) {
        // A banner replaces whatever the layout held and, unlike other placements, does not call
        // the caller's onRenderSuccess.
        if (positionFlag != 3) {
            addAdView(adPoolBeen.view, positionFlag);
            if (sdkAdLoadResultOut != null) {
                sdkAdLoadResultOut.onRenderSuccess(adPoolBeen, adW, adH);
            }
        } else {
            showAdLayout.removeAllViews();
            showAdLayout.addView(adPoolBeen.view);
        }
    }

    //添加广告的图层
    public void addAdView(View view, int positionFlag) {
        // The 2 dp padding on every side lets the rounded background show as a frame around the ad
        // view.
        int paddingInt = ImageUtil.dp2px(activity, 2.0F);
        showAdLayout.setPadding(paddingInt, paddingInt, paddingInt, paddingInt);
        // Uses the argument, not the field: placement 0 gets a fixed resource colour and any other
        // placement gets the app background colour.
        showAdLayout.setBackground(MyShape.setMyShape(activity, 2,
                positionFlag == 0 ? ContextCompat.getColor(activity, R.dimen.dp_130) : ColorsUtil.getAppBackGroundColor(activity)));
        showAdLayout.addView(view);
    }

    /**
     * Must follow the six-argument constructor; the flag given there picks banner (3) or
     * information-flow loading.
     */
    public void loadAd() {
        if (positionFlag != 3) {
            baseSdkAdUtils.loadInformationFlowAd();
        } else {
            baseSdkAdUtils.loadBannerAd();
        }
    }

    /**
     * Carries the result of getReward back into loadRewardAd.
     */
    private interface OnRewardAd{
        void result(boolean isShowAd,BaseAd baseAd);
    }
    /**
     * Within this class it is only called with false, along with the server's advert id when one
     * is known, or null or an empty string when not.
     */
    public interface OnRewardVerify{
        void onReward(boolean isShow,String thirdCsjAdId);
    }
}
