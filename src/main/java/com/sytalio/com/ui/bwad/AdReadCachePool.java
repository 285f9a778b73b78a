/*
 * A process-wide singleton that holds two lists of ad entries and fetches reading-page ads through
 * AdHttp. Each fetch passes a non-null result to the caller's listener. onDestroyAD walks the
 * discard list and destroys the SDK ad objects of entries whose positionFlag is 0. The cache list
 * is only held here, and callers fill both lists directly through the public fields.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welsabex.ddmhreader.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class AdReadCachePool {
    private static volatile AdReadCachePool adReadCachePool;
    public List<AdPoolBeen> AdDiscardList = new ArrayList<>();// 广告回收池，
    public List<AdPoolBeen> AdCacheList = new ArrayList<>();
    public Activity activity;

    public static AdReadCachePool getInstance() {
        // Double-checked locking. Because the field is volatile, a thread that reads a non-null
        // reference also sees a fully built pool.
        if (adReadCachePool == null) {
            synchronized (AdReadCachePool.class) {
                if (adReadCachePool == null) {
                    adReadCachePool = new AdReadCachePool();
                }
            }
        }
        return adReadCachePool;
    }

    public interface OnAdLoadListener {
        void onAdLoadResult(BaseAd baseAd);
    }

    public AdReadCachePool() {
    }

    public void onCancel() {
    }

    // 销毁穿山甲广告
    public void onDestroyAD() {
        for (AdPoolBeen adPoolBeen : AdDiscardList) {
            // Entries with any other positionFlag are skipped. Destroyed entries stay in the list,
            // and the list is not cleared here.
            if (adPoolBeen.positionFlag == 0) {
                TTNativeExpressAd mTTAd = adPoolBeen.mTTAd;
                if (mTTAd != null)
                    mTTAd.destroy();
            }

        }

    }


    /*获取按钮广告*/
    public void getReadButtonAd(Activity activity, OnAdLoadListener onAdLoadListener) {
        // Only this method records the activity; getReadCenterAd leaves the field as it is.
        this.activity = activity;
        // When the setting is off, nothing is requested and the listener is never called. A null
        // ad from AdHttp is also dropped without any callback.
        if (Constant.getIsReadBottomAd(activity)) {
            AdHttp.getWebViewAD(activity, 1, 12, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd) {
                    if (baseAd != null) onAdLoadListener.onAdLoadResult(baseAd);
                }
            });
        }

    }

    /*获取中间广告*/
    public void getReadCenterAd(Activity activity, OnAdLoadListener onAdLoadListener) {
        if (Constant.getIsReadCenterAd(activity)) {
            AdHttp.getWebViewAD(activity, 1, 14, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd) {
                    if (baseAd != null) onAdLoadListener.onAdLoadResult(baseAd);
                }
            });
        }
    }


}
