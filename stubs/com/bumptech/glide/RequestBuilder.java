// Stand-in for Glide 4 (com.github.bumptech.glide:glide): decodes the model, applies the transformations and sets the result on the main thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    /** Network loads run here; the result is always set on the main thread. */
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });
    /** The latest request per view: a late answer of an older request is dropped. */
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private final RequestOptions options = new RequestOptions();
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        options.skipMemoryCache(skip);
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy(strategy);
        return this;
    }

    public <Y> RequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        options.set(option, value);
        return this;
    }

    /** Replaces the listeners with this one. */
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        listeners.clear();
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * No transformation comes from the view's scale type here; the library adds one, such as
     * center-crop or fit-center, when none is set, and requires the main thread.
     */
    public Target<TranscodeType> into(ImageView view) {
        Target<TranscodeType> target = new Target<TranscodeType>() {
        };
        CURRENT.put(view, this);
        view.setImageDrawable(options.placeholderId != 0 ? context.getDrawable(options.placeholderId) : null);
        // A view not yet laid out gives 0 here, and with no transformation the image is decoded at
        // full size; the library waits for layout and downsamples to the target size.
        int width = size(options.overrideWidth, view.getWidth());
        int height = size(options.overrideHeight, view.getHeight());
        boolean remote = isRemote();
        Runnable work = () -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = transform(decode(), width, height);
            } catch (Throwable e) {
                error = e;
            }
            Bitmap result = bitmap;
            Throwable cause = error;
            new Handler(Looper.getMainLooper()).post(() -> deliver(view, target, result, cause, remote));
        };
        if (remote) {
            NETWORK.execute(work);
        } else {
            // Models that are not http or https are decoded on the calling thread here, often the
            // main one; the library decodes every model on background threads.
            work.run();
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Target<TranscodeType> target, Bitmap bitmap, Throwable cause, boolean remote) {
        if (CURRENT.get(view) != this) {
            return;
        }
        CURRENT.remove(view);
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        boolean handled = false;
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            for (RequestListener<TranscodeType> l : listeners) {
                handled |= l.onResourceReady((TranscodeType) drawable, model, target,
                        remote ? DataSource.REMOTE : DataSource.LOCAL, true);
            }
            if (!handled) {
                view.setImageDrawable(drawable);
            }
        } else {
            GlideException e = new GlideException("Failed to load resource " + model, cause);
            for (RequestListener<TranscodeType> l : listeners) {
                handled |= l.onLoadFailed(e, model, target, true);
            }
            if (!handled && options.errorId != 0) {
                view.setImageResource(options.errorId);
            }
        }
    }

    /** The override size, else the view's; 0 (SIZE_ORIGINAL or not laid out) keeps the image's own size. */
    private static int size(int override, int viewSize) {
        if (override == Target.SIZE_ORIGINAL) {
            return 0;
        }
        return override > 0 ? override : viewSize;
    }

    private boolean isRemote() {
        String s = model instanceof Uri || model instanceof String ? model.toString() : "";
        return s.startsWith("http://") || s.startsWith("https://");
    }

    private Bitmap decode() throws IOException {
        Bitmap bitmap;
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof Integer) {
            bitmap = drawableToBitmap(context.getDrawable((Integer) model));
        } else if (model instanceof String && ((String) model).startsWith("data:")) {
            // a data URI ("data:image/jpeg;base64,..."), as Glide takes them
            String s = (String) model;
            byte[] bytes = Base64.decode(s.substring(s.indexOf(',') + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof String && ((String) model).startsWith("/")) {
            bitmap = BitmapFactory.decodeFile((String) model);
        } else if (model instanceof String || model instanceof Uri) {
            Uri uri = model instanceof Uri ? (Uri) model : Uri.parse((String) model);
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                bitmap = fetch(uri.toString());
            } else if ("file".equals(scheme)) {
                bitmap = BitmapFactory.decodeFile(uri.getPath());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } else {
            throw new IOException("Unsupported model " + model);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        return bitmap;
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // Any status below 400 is read as an image here; the library fails every status
            // outside 2xx other than a redirect it follows itself.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Bitmap transform(Bitmap bitmap, int width, int height) {
        if (options.transformations == null) {
            return bitmap;
        }
        for (BitmapTransformation t : options.transformations) {
            bitmap = t.transform(bitmap, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        }
        return bitmap;
    }
}
