// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is the placeholder; it is shown and then times out after 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    static final long SHOW_MILLIS = 3000;

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdNative.placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
    }

    public View getSplashView() {
        return view;
    }

    /** Reports onAdShow on the main thread, then onAdTimeOver SHOW_MILLIS later. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        TTAdNative.post(() -> listener.onAdShow(view, 1));
        // The time-over always comes after SHOW_MILLIS and onAdSkip is never called, unlike
        // Pangle's splash, which has a skip button.
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }
}
