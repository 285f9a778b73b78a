// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an express (banner / feed) ad whose view is the placeholder plus a close mark that opens the dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    /** A height of 0 means "auto": half the width. */
    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.expressWidth;
        height = slot.expressHeight > 0 ? slot.expressHeight : slot.expressWidth / 2;
        view = new FrameLayout(context);
        TextView ad = TTAdNative.placeholder(context);
        ad.setMinHeight((int) (height * context.getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, 1);
        });
        view.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 4, 16, 4);
        // A tap calls onShow and then onSelected at once with no dialog, whereas Pangle shows its
        // dislike dialog and reports the user's choice.
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "dislike", false);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** One placeholder only: nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** Reports onRenderSuccess(view, width, height) in dp on the main thread. */
    public void render() {
        // Rendering always succeeds: onRenderFail is never called here, unlike Pangle.
        TTAdNative.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, width, height);
        });
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
