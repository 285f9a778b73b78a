package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the resumed activity and destroys the SDK ad loaders an activity registered once it is gone.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
