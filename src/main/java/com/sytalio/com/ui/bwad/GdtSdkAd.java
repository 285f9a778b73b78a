/*
 * Gives a second ad source under the same BaseSdkAdUtils contract as CsjSdkAd, but every method
 * here is empty, so no load starts and nothing reaches sdkAdLordResult.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

public class GdtSdkAd extends BaseSdkAdUtils {

    public GdtSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }

    @Override
    public void destory() {

    }

    @Override
    void init() {

    }

    @Override
    public void loadBannerAd() {

    }

    @Override
    public void loadInformationFlowAd() {

    }

    @Override
    public void loadRewardVideoAd() {

    }

    @Override
    public void loadSplashAd() {

    }

}
