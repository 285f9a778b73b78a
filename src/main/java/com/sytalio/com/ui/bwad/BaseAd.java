/*
 * Holds an ad record from the server and sizes and fills a container for it. setAd defers to the
 * container's message queue. sizeAndShowAd then derives a width and height from the screen width,
 * positionFlag and the inherited ad_type. ad_type 1 renders through WebAdShow using pixel sizes.
 * ad_type 2 and above stores dp sizes and loads through TTAdShow, or shows a placeholder image
 * when ads are switched off. lordSdkAd reuses a view already rendered for a position, kept in a
 * map the caller owns.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.sytalio.com.model.ActionSkipModel;
import com.sytalio.com.ui.read.util.UtilsView;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.Map;

/*
 * 广告的基类
 * */
public class BaseAd extends ActionSkipModel {
    public int ad_width;
    public int ad_height;
    public String advert_id;// 广告的ID
    public String ad_title;
    public String ad_image;
    public int ad_url_type;
    public String ad_skip_url;/*广告的跳转的 地址*/
    public int time;/*广告停留的时间*/
    public int positionFlag;
    /**
     * Forwarded to WebAdShow and TTAdShow. It stays null, or keeps an earlier value, when the
     * three-argument setAd is called directly.
     */
    private SdkAdLoadResult sdkAdloadResult; // 回调

    /**
     * Codes for ad_type. The methods here only test ad_type == 1 and ad_type >= 2, never these
     * specific values.
     */
    public static final int AD_TYPE_OPPO = 14;// OPPO广告
    public static final int AD_TYPE_XIAOMI = 13;// 小米
    public static final int AD_TYPE_VIVO = 12;// vivo
    public static final int AD_TYPE_HUAWEI = 11;// 华为
    public static final int AD_TYPE_BAIDU = 10;// 百度
    public static final int AD_TYPE_YOULIANGHUI = 9;// 优量汇
    public static final int AD_TYPE_CHUANSHANJIA = 2;// 穿山甲广告
    public static final int AD_TYPE_360 = 15;// 360
    public static final int AD_TYPE_KuAiShou = 16;// 快手


    public int getAd_height() {
        return ad_height;
    }

    public void setAd_height(int ad_height) {
        this.ad_height = ad_height;
    }


    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }


    public int getAd_width() {
        return ad_width;
    }

    public void setAd_width(int ad_width) {
        this.ad_width = ad_width;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public BaseAd(String advert_id) {
        this.advert_id = advert_id;
    }

    public BaseAd(int positionFlag) {
        this.positionFlag = positionFlag;
    }

    public BaseAd() {
    }

    public void setAd(Activity activity, FrameLayout frameLayout, int positionFlag, SdkAdLoadResult ttAdloadResult) {
        // Must be stored before the post, because the deferred sizeAndShowAd passes this field on to the
        // renderers.
        this.sdkAdloadResult = ttAdloadResult;
        setAd(activity, frameLayout, positionFlag);
    }


    public void setAd(Activity activity, FrameLayout frameLayout, int positionFlag) {
        // The sizing runs later on the UI thread through a Runnable queued on the frame, using the
        // activity and flag captured from this call.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                sizeAndShowAd(activity, frameLayout, positionFlag);
            }
        });
    }

    public void sizeAndShowAd(Activity activity, FrameLayout adContent, int positionFlag) {
        // When this setting is true, the container is neither sized nor filled.
        if (Constant.isCheck_status(activity)) return;
        this.positionFlag = positionFlag;
        MyToast.Log("TTAdShow", activity.getClass().getName() + "  " + positionFlag + "  " + toString());
        ViewGroup.LayoutParams layoutParams = adContent.getLayoutParams();
        int margin20 = ImageUtil.dp2px(activity, 20);
        int margin30 = ImageUtil.dp2px(activity, 30);
        float layoutWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        float layoutHeight = 0;
        // Example for flags 0 and -1: a 1080px-wide screen at density 3 gives a width of 1080 - 90
        // = 990 and a height of 990 / 1.2 = 825.
        if (positionFlag == 0 || positionFlag == -1) {
            layoutWidth = layoutWidth - margin30;
            layoutHeight = (float) (layoutWidth / 1.2);
        } else if (positionFlag == 3) {
            // 高度跟随阅读页底部高度
            layoutHeight = Constant.getReadBottomHeight(activity);
        } else {
            // Other flags: 2 subtracts 30dp from the screen width, 4 subtracts 110dp and every
            // remaining flag subtracts 20dp. With ad_type below 1, the height stays 0.
            if (positionFlag == 2) {
                layoutWidth = layoutWidth - margin30;
            } else if (positionFlag == 4) {
                layoutWidth = layoutWidth - ImageUtil.dp2px(activity, 110);
            } else {
                layoutWidth = layoutWidth - margin20;
            }

            if (ad_type == 1) {
                // Example: a configured size of 600x200 with a computed width of 1020 gives 200 *
                // 1020 / 600 = 340. Without a configured size, flag 5 uses a 7:4 shape and every
                // other flag uses width / 3.
                if (getAd_width() != 0 && getAd_height() != 0) {// 按配置的宽高比缩放
                    layoutHeight = (getAd_height() * layoutWidth) / getAd_width();
                } else if (positionFlag != 5)
                    layoutHeight = layoutWidth / 3.00f;
                else
                    layoutHeight = layoutWidth * 4.0f / 7.0f;//w:h=7:4
            } else if (ad_type >= 2) {
                if (positionFlag == 4 || positionFlag == 5) {
                    layoutHeight = (layoutWidth / 3.0f);
                } else if (positionFlag == 8) {
                    layoutHeight = (float) (layoutWidth / 1.2);
                }//w:h=84:31
                else layoutHeight = (layoutWidth / 84) * 31;
            }
        }
        // Only ad_type 1 forces an exact width and height on the container. Every other type gets
        // only a minimum width, so the loaded content sets the height.
        if (ad_type == 1) {
            layoutParams.width = (int) layoutWidth;
            layoutParams.height = (int) layoutHeight;
            adContent.setLayoutParams(layoutParams);
        } else {
            adContent.setMinimumWidth((int) layoutWidth);
        }

        if (ad_type == 1) {
            setAd_width((int) layoutWidth);
            setAd_height((int) layoutHeight);
            WebAdShow.webAdShow(activity, adContent, this, positionFlag, sdkAdloadResult);
        } else if (ad_type >= 2) {
            // SDK sizes are stored in dp, converted from the pixel values, whereas ad_type 1 keeps
            // pixels. Both overwrite the configured size, so a later call to this method sees the
            // new values.
            setAd_height(ImageUtil.px2dip(activity, layoutHeight));
            setAd_width(ImageUtil.px2dip(activity, layoutWidth));
            if (!Constant.isHasAd(activity)) {// 广告是否关闭
                // Flag 3 keeps whatever the container already shows when ads are off. All other
                // flags clear it and show the placeholder.
                if (positionFlag != 3) {
                    adContent.removeAllViews();
                    addEmpty(activity, adContent);
                }
                return;
            }
            loadSdkAD(activity, adContent, positionFlag);
        }
    }

    /*穿山甲广告*/
    public void loadSdkAD(Activity activity, FrameLayout adContent, int positionFlag) {
        TTAdShow adShow = new TTAdShow(activity, this, ad_android_key,
                positionFlag, adContent, sdkAdloadResult);
        // Flag 3 is never cleared here, so existing content stays while TTAdShow loads.
        if (positionFlag != 3) adContent.removeAllViews();
        adShow.loadAd();
    }

    /**
     * Fills the container with the app's ad background and an image chosen by dark mode, which is
     * also desaturated in dark mode. A click only writes a log line.
     */
    private void addEmpty(Activity activity, FrameLayout adContent) {
        adContent.setBackgroundColor(ColorsUtil.getAppAdBgColor(activity));
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        imageView.setImageResource(SystemUtil.isAppDarkMode(activity) ? R.drawable.ic_cloudy_dark : R.drawable.ic_cloudy_yellow);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        if (SystemUtil.isAppDarkMode(activity)) {
            ImageUtil.setSaturationDrawable(imageView);
        }
        adContent.addView(imageView, layoutParams);
        adContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.Log("loadNativeExp_error", "没有配置广告");
            }
        });
    }

    public static void lordSdkAd(Activity activity, Map<Integer, AdPoolBeen> adPoolBeenMap,
                                 FrameLayout adContent, BaseAd baseAd, int position) {
        // On a miss, it starts a flag-1 load and stores the entry in the map only from
        // onRenderSuccess. An error leaves the slot empty, so the next call for that position
        // tries again.
        AdPoolBeen adPoolBeen = adPoolBeenMap.get(position);
        if (adPoolBeen == null) {
            baseAd.setAd(activity, adContent, 1, new SdkAdLoadResult() {
                @Override
                public void onRenderSuccess(AdPoolBeen adPoolBeen, int width, int height) {
                    adPoolBeenMap.put(position, adPoolBeen);
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        } else {// 视图缓存不为空，直接添加
            adContent.removeAllViews();
            // addView throws if the child still has a parent, which is why the cached view is
            // detached from its previous container first.
            UtilsView.removeParent(adPoolBeen.view);

            adContent.addView(adPoolBeen.view);
            // Uses the same flag 1 that the fresh-load branch passes to setAd.
            CsjSdkAd.bindDislike(activity, adPoolBeen.mTTAd, adContent, 1, null);
        }
    }

    @Override
    public String toString() {
        // Also prints the inherited ad_type and ad_android_key. sizeAndShowAd writes this text to
        // its show log.
        return "BaseAd{" +
                "ad_width=" + ad_width +
                ", ad_height=" + ad_height +
                ", advert_id='" + advert_id + '\'' +
                ", ad_type=" + ad_type +
                ", ad_title='" + ad_title + '\'' +
                ", ad_android_key='" + ad_android_key + '\'' +
                ", ad_image='" + ad_image + '\'' +
                ", ad_url_type=" + ad_url_type +
                ", ad_skip_url='" + ad_skip_url + '\'' +
                ", time=" + time +
                ", getAdShowBitmap=125";
    }
}
