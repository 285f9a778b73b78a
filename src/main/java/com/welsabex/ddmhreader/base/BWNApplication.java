package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.welsabex.ddmhreader.utils.SystemUtil;

public class BWNApplication extends Application {

    public static BWNApplication applicationContext;
    public ActivityLifecycleListener activityLifecycleListener;
    private boolean mainActivityStartUp;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        activityLifecycleListener = new ActivityLifecycleListener();
        registerActivityLifecycleCallbacks(activityLifecycleListener);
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
        return activityLifecycleListener.currentActivity;
    }

    public boolean isUseNightMode() {
        return SystemUtil.isAppDarkMode(this);
    }

    public Resources getMyResources() {
        return getResources();
    }
}
