// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): every load serves solid placeholder "AD" views on the main thread, unless TTAdSdk.failNextLoad asked for an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /** Serves slot.adCount ads. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        boolean fail = TTAdSdk.takeFailure();
        int code = TTAdSdk.failCode;
        String msg = TTAdSdk.failMsg;
        post(() -> {
            if (fail) {
                listener.onError(code, msg);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Serves exactly the number asked for, and at least one even for an adCount of 0,
            // while the Pangle SDK may fill fewer ads than requested.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        boolean fail = TTAdSdk.takeFailure();
        int code = TTAdSdk.failCode;
        String msg = TTAdSdk.failMsg;
        post(() -> {
            if (fail) {
                listener.onError(code, msg);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            // Load and cache are reported together at once, whereas Pangle reports the cache only
            // after the video has downloaded.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        boolean fail = TTAdSdk.takeFailure();
        int code = TTAdSdk.failCode;
        String msg = TTAdSdk.failMsg;
        // onTimeout is never called here, unlike Pangle, which reports it when the splash load
        // runs too long.
        post(() -> {
            if (fail) {
                listener.onError(code, msg);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The placeholder ad: a solid grey view that says "AD". */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }
}
