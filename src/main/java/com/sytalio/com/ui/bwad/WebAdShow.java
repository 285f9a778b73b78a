/*
 * Shows a server-provided image ad in a FrameLayout with Glide and opens its target when tapped.
 * webAdShow reuses or creates the ImageView and presets a day or night flag drawable, which Glide
 * also uses as placeholder and error image. It then calls lordImage, whose listener adjusts the
 * layout on success or failure for each placement. Placement 0 hands the ImageView to the caller's
 * SdkAdLoadResult, and placement 3 is handled as a banner. Taps are debounced by a static
 * timestamp shared by all ads.
 */
package com.sytalio.com.ui.bwad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.SystemUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WebAdShow {
    /**
     * Time of the last accepted click, shared by every ad shown through this class; its start
     * value of 0 lets the first click through.
     */
    private static long ClickTime = 0L;
    /**
     * positionFlag is not read here; the title is copied from ad_title before intentBannerTo opens
     * the target.
     */
    public static void ClickWebAd(Activity activity, BaseAd baseAd, int positionFlag) {
            baseAd.title = baseAd.ad_title;
            baseAd.intentBannerTo(activity);
    }

    private static void lordImage(Activity activity, FrameLayout showAdLayout, BaseAd baseAd, int positionFlag, SdkAdLoadResult sdkAdloadResultOut, ImageView imageView, int adErrorImage) {
        RequestOptions requestOptions = new RequestOptions().placeholder(adErrorImage).error(adErrorImage)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Banners keep square corners, and other placements get 8 dp rounded corners.
        requestOptions = requestOptions.transform(new RoundedCornersTransformation(positionFlag == 3?0:ImageUtil.dp2px(activity, 8.0F),0));
        // Animated GIFs are decoded as ARGB_8888.
        Glide.with(activity).load(baseAd.ad_image).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .apply(requestOptions)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // For placement 0 a failure still counts as rendered: the caller gets the
                        // ImageView as it stands, with the server's width and height.
                        if (positionFlag == 0) {
                            //如果是阅读页插屏广告，加载不出来显示系统一般的默认图片
                            if (sdkAdloadResultOut != null) {
                                sdkAdloadResultOut.onRenderSuccess(new AdPoolBeen(imageView), baseAd.ad_width, baseAd.ad_height);
                                // Returning true stops Glide from running its own failure handling
                                // on the target.
                                return true;
                            }
                        }
                        if (positionFlag == 3) {
                            int childCount = showAdLayout.getChildCount();
                            //如果是banner广告，加载不出来需要移除
                            if (childCount > 1){
                                //如果展示banner后，连广告都加载不出来...
                                showAdLayout.removeViews(1,childCount - 1);
                            }
                        } else if (positionFlag != -1) {
                            ViewGroup.LayoutParams layoutParams = showAdLayout.getLayoutParams();
                            // Gives the container a 1500:500 shape, one third of the image width;
                            // for example, 900 px wide gives 300 px, and a width of 0 before
                            // layout gives a height of 0.
                            layoutParams.height = imageView.getWidth() * 500 / 1500;
                            showAdLayout.setLayoutParams(layoutParams);
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (positionFlag == 0) {
                            if (sdkAdloadResultOut != null) {
                                sdkAdloadResultOut.onRenderSuccess(new AdPoolBeen(imageView), baseAd.ad_width, baseAd.ad_height);
                                // Returning false lets Glide set the drawable into the ImageView
                                // as usual.
                                return false;
                            }
                        }
                        if (positionFlag == 3){
                            // Banner images are stretched to fill the container, whatever size
                            // webAdShow gave them.
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            imageView.setLayoutParams(layoutParams);
                        }
                        return false;
                    }
                }).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void webAdShow(Activity activity, FrameLayout showAdLayout, BaseAd baseAd, int positionFlag, SdkAdLoadResult sdkAdloadResultOut) {
        if (activity != null && !activity.isFinishing()) {
            // Reuses an ImageView with the id adImageView if the layout has one; only when there
            // is none is the container cleared.
            ImageView imageView = showAdLayout.findViewById(R.id.adImageView);
            if (imageView == null){
                showAdLayout.removeAllViews();
                imageView = new ImageView(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Non-zero server sizes are used directly as pixels, and zero keeps MATCH_PARENT.
                if (baseAd.ad_width!= 0){
                    layoutParams.width = baseAd.ad_width;
                }
                if (baseAd.ad_height!= 0){
                    layoutParams.height = baseAd.ad_height;
                }
                showAdLayout.addView(imageView, layoutParams);
            }

            // Stays 0 for placement 0, so no flag drawable is preset there.
            int adErrorImage = 0;
            if (positionFlag != 0 && positionFlag != 3 && positionFlag != -1) {
                if (SystemUtil.isAppDarkMode(activity)) {
                    imageView.setImageResource(R.drawable.ads_night_flag);
                    adErrorImage = R.drawable.ads_night_flag;
                } else {
                    imageView.setImageResource(R.drawable.ads_day_flag);
                    adErrorImage = R.drawable.ads_day_flag;
                }
            } else if (positionFlag == 3 || positionFlag == -1) {
                showAdLayout.setBackgroundColor(ContextCompat.getColor(activity, R.dimen.dp_338));
                imageView.setImageResource(R.drawable.ads_day_flag);
                adErrorImage = R.drawable.ads_day_flag;
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setVisibility(View.VISIBLE);
            lordImage(activity,showAdLayout,baseAd,positionFlag,sdkAdloadResultOut,imageView,adErrorImage);
            imageView.setOnClickListener(v -> {
                //判断跳转地址
                if (!TextUtils.isEmpty(baseAd.ad_skip_url)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Clicks within 700 ms of the last accepted one are dropped; for example,
                    // after one accepted at 1000, a tap at 1500 is ignored and one at 1800 is
                    // taken.
                    if (currentTimeMillis - ClickTime > 700) {
                        ClickTime = currentTimeMillis;
                        ClickWebAd(activity, baseAd, positionFlag);
                    }
                } else {
                    // When there is no target URL, a toast is shown instead.
                    MyToast.ToashError(activity, com.beizi.ad.R.string.set_max_size);
                }
            });
        }
    }
}
