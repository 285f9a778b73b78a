// Stand-in for Glide 4 (com.github.bumptech.glide:glide): the options of a request (placeholder, error, size, transformations, cache flags).
package com.bumptech.glide.request;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The fields are read by the request; 0, null or -1 mean "not set". */
public class RequestOptions {
    public int placeholderId;
    public int errorId;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public Boolean skipMemoryCache;
    public DiskCacheStrategy diskCacheStrategy;
    public DecodeFormat format;
    public List<BitmapTransformation> transformations;
    public final Map<Option<?>, Object> options = new HashMap<>();

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        return new RequestOptions().transform(transformation);
    }

    public static RequestOptions circleCropTransform() {
        return bitmapTransform(new CircleCrop());
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Target.SIZE_ORIGINAL keeps the image's own size. */
    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions format(DecodeFormat decodeFormat) {
        format = decodeFormat;
        return this;
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        options.put(option, value);
        return this;
    }

    /**
     * Adds only the transformation; Glide's centerCrop also sets a downsample strategy.
     */
    public RequestOptions centerCrop() {
        return transform(new CenterCrop());
    }

    /** Replaces earlier transformations. */
    public RequestOptions transform(BitmapTransformation transformation) {
        return transforms(transformation);
    }

    /** Applied one after the other, in the given order. */
    public RequestOptions transforms(BitmapTransformation... list) {
        transformations = Arrays.asList(list);
        return this;
    }

    /** Every value set in other overrides this one's. */
    public RequestOptions apply(RequestOptions other) {
        // A value of 0 counts as unset here, so an other built with placeholder(0) or error(0)
        // leaves this one's value, whereas Glide tracks which options were set and copies any
        // value explicitly set.
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.overrideWidth != -1 || other.overrideHeight != -1) override(other.overrideWidth, other.overrideHeight);
        if (other.skipMemoryCache != null) skipMemoryCache = other.skipMemoryCache;
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.format != null) format = other.format;
        if (other.transformations != null) transformations = other.transformations;
        options.putAll(other.options);
        return this;
    }
}
