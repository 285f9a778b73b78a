// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a reward video that, once shown, is watched in full and rewarded (unless a test made its verification fail).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** On the main thread: onAdShow, onVideoComplete, onRewardVerify(verified, ...), onRewardArrived(verified, ...), onAdClose. */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        boolean verified = !TTAdSdk.takeVerifyFailure();
        // No video plays: the whole sequence arrives in one main-thread post, and onSkippedVideo,
        // onVideoError and onAdVideoBarClick are never called, unlike the Pangle player.
        TTAdNative.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(verified, 1, "reward", 0, "");
            l.onRewardArrived(verified, 0, new Bundle());
            l.onAdClose();
        });
    }
}
