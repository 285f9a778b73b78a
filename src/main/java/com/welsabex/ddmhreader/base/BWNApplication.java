/*
 * Process-wide application object. It publishes itself in a static field and registers the
 * lifecycle listener in onCreate, before any activity starts, so the listener sees every activity.
 * Ad SDK setup stays out of onCreate and runs only when initSdk is called.
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sytalio.com.ui.bwad.TTAdManagerHolder;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class BWNApplication extends Application {

    public static BWNApplication applicationContext;
    public ActivityLifecycleListener activityLifecycleListener;
    /**
     * Feed ads loaded beyond the one shown, kept for the next slot.
     */
    public List<TTNativeExpressAd> viewList = new ArrayList<>();
    private boolean mainActivityStartUp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that static readers such as Constant have a context to read settings with.
        applicationContext = this;
        activityLifecycleListener = new ActivityLifecycleListener();
        registerActivityLifecycleCallbacks(activityLifecycleListener);
    }

    /**
     * Runs once the user has agreed to the privacy terms on the splash screen.
     */
    public void initSdk() {
        TTAdManagerHolder.init(this);
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        this.mainActivityStartUp = mainActivityStartUp;
    }

    public boolean isMainActivityStartUp() {
        return mainActivityStartUp;
    }

    /**
     * The activity on top, or null when none is resumed.
     */
    public Activity getActivity() {
        // Reads the listener's field, which keeps a paused activity until that activity is
        // destroyed or another one resumes.
        return activityLifecycleListener.currentActivity;
    }

    public boolean isUseNightMode() {
        return SystemUtil.isAppDarkMode(this);
    }

    public Resources getMyResources() {
        return getResources();
    }
}
