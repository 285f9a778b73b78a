/*
 * Base for SDK ad loaders. Each constructor stores the values its kind of ad needs, calls the
 * subclass's init and then registers the instance in the application lifecycle listener's map,
 * keyed by the activity's class name. Subclasses supply reward-video, splash, banner and
 * information-flow loading plus destory. The public fields give subclasses the shared activity,
 * container, key and callbacks.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.welsabex.ddmhreader.base.ActivityLifecycleListener;
import com.welsabex.ddmhreader.base.BWNApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSdkAdUtils {
    public boolean isRewardVerify;// 是否有激励广告的回调
    public Activity activity;
    public FrameLayout showAdLayout;
    public int positionFlag;
    public SdkAdLoadResult sdkAdLordResult;
    public String adKey;
    public int AdOutTime = 5000;
    public String advertId;
    public BaseAd baseAd;
    public AdReadCachePool adReadCachePool;
    public TTAdShow.OnRewardVerify onRewardVerify;


    public BaseSdkAdUtils(Activity activity, BaseAd baseAd, String adKey, int positionFlag,
                          FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.adKey = adKey;
        this.positionFlag = positionFlag;
        this.sdkAdLordResult = sdkAdLordResult;
        this.showAdLayout = showAdLayout;
        // init runs inside this constructor, before the subclass constructor body and its field
        // initializers, so subclass fields are still at their default values when it runs.
        init();
        addSdkListCache();
    }

    /**
     * Used for reward ads. baseAd, showAdLayout, positionFlag and sdkAdLordResult are left unset.
     */
    public BaseSdkAdUtils(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        this.activity = activity;
        this.adKey = adKey;
        this.onRewardVerify = onRewardVerify;
        this.advertId = advertId;
        init();
        addSdkListCache();
    }

    public BaseSdkAdUtils(Activity activity, String adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        this.activity = activity;
        this.adKey = adKey;
        this.sdkAdLordResult = sdkAdLordResult;
        this.showAdLayout = showAdLayout;
        init();
        addSdkListCache();
    }

    // 按 Activity 类名登记，便于页面销毁时统一处理
    public void addSdkListCache() {
        ActivityLifecycleListener activityLifecycleListener = BWNApplication.applicationContext.activityLifecycleListener;
        // Registration is skipped when the listener, the activity or the map is null. The key is
        // the class name, so every instance of the same Activity class shares one list.
        if (activityLifecycleListener != null
                && activity != null && activityLifecycleListener.baseSdkAdUtilsList != null) {
            Map<String, List<BaseSdkAdUtils>> baseSdkAdUtilsList = activityLifecycleListener.baseSdkAdUtilsList;
            List<BaseSdkAdUtils> list = baseSdkAdUtilsList.get(activity.getClass().getName());
            // The list is created on first use and put back below; putting an existing list back
            // replaces it with itself.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(this);
            baseSdkAdUtilsList.put(activity.getClass().getName(), list);
        }
    }


    abstract void init();

    public abstract void loadRewardVideoAd();/*激励广告*/

    public abstract void loadSplashAd();/*开屏广告*/

    public abstract void loadBannerAd();

    public abstract void destory();/*销毁广告*/

    public abstract void loadInformationFlowAd();
}
