/*
 * Static helpers that load images into ImageViews with Glide, using a dark- or light-theme default
 * drawable as placeholder and error image. Most entry points first return when the activity is
 * null, finishing or destroyed, then build RequestOptions and hand them to setGlide. The
 * comic-page loaders prefer a local file, read into memory and loaded as bytes with disk caching
 * off, and otherwise fall back to the image string on the comic image. Several helpers catch and
 * ignore any Throwable raised while starting a load.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.model.BaseComicImage;
import com.welsabex.ddmhreader.utils.FileManager;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyGlide {
    /**
     * Used by the sized GlideImage. loadFail runs when Glide reports a failed load, and because
     * the listener returns false, Glide still shows the error drawable afterwards.
     */
    public interface OnGlideLoadListener {
        void loadFail();
    }


    /**
     * Loads one comic page at a fixed size. A null file from getLocalComicImageFile ends the call
     * before the remote string is even checked. An existing file is read and loaded from memory;
     * otherwise a non-empty image string is loaded, and an empty one leaves the view untouched.
     * There is no lifecycle check here, so an exception from Glide.with on a destroyed activity
     * lands in the catch below and is dropped.
     */
    public static void GlideImage(Activity activity, final int width, final int height, final BaseComicImage comicImage, ImageView imageView, final OnGlideLoadListener loadListener) {
        File f = FileManager.getLocalComicImageFile(comicImage);
        if (f == null) {
            return;
        }
        try {
            String path;
            if (f != null && f.exists()) {
                // Both branches switch off the disk cache and fix the decoded size to width by
                // height. A remote page is therefore fetched again whenever it is no longer in the
                // memory cache.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_def_white_image)
                        .error(R.mipmap.icon_def_white_image)
                        .skipMemoryCache(false)
                        .override(width, height)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                path = f.getAbsolutePath();

                // The whole file is read into a byte array, so Glide decodes the bytes rather than
                // opening the path itself.
                byte[] bytes = FileManager.readFile(path);
                Glide.with(activity)
                        .load(bytes)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (loadListener != null) {
                                    loadListener.loadFail();
                                }
                                // Returning false lets Glide go on to set the error drawable on
                                // the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the drawable into the view as
                                // usual.
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                if (comicImage.image != null && comicImage.image.length() != 0) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.icon_def_white_image)
                            .error(R.mipmap.icon_def_white_image)
                            .skipMemoryCache(false)
                            .override(width, height)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    path = comicImage.image;

                    Glide.with(activity)
                            .load(path)
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if (loadListener != null) {
                                        loadListener.loadFail();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(imageView);
                } else {
                    return;
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Loads a round avatar. An empty path loads the default head icon with the same circle crop
     * instead. DiskCacheStrategy.ALL keeps both the fetched source and the cropped result on disk.
     */
    public static void GlideImageHeadNoSize(Activity activity, String path, ImageView imageView) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            } else if (activity.isDestroyed()) {
                return;
            }

            //获取占位图
            int errorId;
            if (SystemUtil.isAppDarkMode(activity)) {
                errorId = R.mipmap.icon_def_black_image;
            } else {
                errorId = R.mipmap.icon_def_white_image;
            }

            if (TextUtils.isEmpty(path)) {
                Glide.with(activity)
                        .load(R.mipmap.icon_def_head)
                        .placeholder(errorId)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            } else {
                Glide.with(activity)
                        .load(path)
                        .placeholder(errorId)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Only picks the theme drawable; the four-argument overload performs the checks and the load.
     */
    public static void GlideImageNoSize(Activity activity, String path, ImageView imageView) {
        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }
        GlideImageNoSize(activity, path, imageView, errorId);
    }

    //圆角图片
    public static void GlideImageRoundedCorners(int rounded, Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide rejects loads for a destroyed activity, so these early returns keep the load from
        // starting at all.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        //获取图片加载失败时的图片
        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }
        // CenterCrop runs before the corner transformation, so the corners are cut on the cropped
        // frame. The rounded value is converted with ImageUtil.dp2px before use, and a margin of 0
        // puts the corners at the image edge.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .override(width, height)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(activity, rounded), 0));
        setGlide(activity, path, imageView, options);
    }

    //圆角图片
    public static void GlideImageRoundedCornersNoSize(int rounded, Activity activity, String path, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        //获取图片加载失败时的图片
        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }
        // Same options as GlideImageRoundedCorners but without override, so Glide sizes the
        // request from the view.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(activity, rounded), 0));
        setGlide(activity, path, imageView, options);
    }

    //高斯模糊
    @SuppressLint("CheckResult")
    public static void GlideImageRoundedGasoMohu(Activity activity, String path, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        //获取图片加载失败时的图片
        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }

        // BlurTransformation(7, 8) blurs with radius 7 after downsampling by a factor of 8. The
        // blurred result is kept out of the memory cache, and disk caching stays at Glide's
        // default.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .transform(new BlurTransformation(7, 8))
                .skipMemoryCache(true);
        setGlide(activity, path, imageView, options);
    }

    /**
     * Shared last step for most helpers. Any Throwable from starting the load is swallowed, so
     * callers get no signal that it failed.
     */
    public static void setGlide(Activity activity, String path, ImageView imageView, RequestOptions options) {
        try {
            Glide.with(activity)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        } catch (Throwable th) {
        }
    }

    public static void GlideCicleHead(Activity activity, String path, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // An empty path sets the default head icon directly, without starting a Glide request.
        if (path == null || TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.mipmap.icon_def_head);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_def_head)
                    .error(R.mipmap.icon_def_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // circleCropTransform starts from a circle crop, and apply merges in the placeholder,
            // error and cache settings built above.
            options = RequestOptions.circleCropTransform().apply(options);
            setGlide(activity, path, imageView, options);
        }
    }

    /**
     * A null or empty path, or an unusable activity, does nothing and leaves the view's current
     * image in place.
     */
    public static void GlideImageNoSize(Activity activity, String path, ImageView imageView, int errorId) {
        if ((path != null && !TextUtils.isEmpty(path)) && activity != null && !activity.isFinishing()
                && !activity.isDestroyed()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(errorId)
                    .error(errorId)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            setGlide(activity, path, imageView, options);
        }
    }

    /**
     * Loads a comic page at full resolution: SIZE_ORIGINAL decodes at the source's own dimensions.
     * A local file is loaded as bytes; otherwise a non-empty image string is parsed into a Uri.
     * Disk caching is off in both cases, and there is no catch or failure callback, so exceptions
     * reach the caller.
     */
    public static void GlideImage(Activity activity, BaseComicImage comicImage, ImageView imageView) {
        String path;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .skipMemoryCache(false)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888);
        File f = FileManager.getLocalComicImageFile(comicImage);

        // A null file ends the call even when a remote image string is present.
        if (f == null) {
            return;
        }
        if (f != null && f.exists()) {
            path = f.getAbsolutePath();
            byte[] bytes = FileManager.readFile(path);
            Glide.with(activity)
                    .load(bytes)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } else if (comicImage.image != null && !TextUtils.isEmpty(comicImage.image)) {
            path = comicImage.image;
            Uri uri = Uri.parse(path);
            Glide.with(activity)
                    .load(uri)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * Loads a path center-cropped to width by height, caching both the source and the transformed
     * result on disk.
     */
    public static void GlideImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        int errorId;
        if (SystemUtil.isAppDarkMode(activity)) {
            errorId = R.mipmap.icon_def_black_image;
        } else {
            errorId = R.mipmap.icon_def_white_image;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .override(width, height)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(activity, path, imageView, options);
    }
}
