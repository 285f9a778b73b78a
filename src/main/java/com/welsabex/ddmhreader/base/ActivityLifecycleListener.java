/*
 * Records the most recently resumed activity and holds ad loaders in lists keyed by activity class
 * name. When an activity is destroyed, its list is taken out of the map and every loader in it
 * gets destory().
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sytalio.com.ui.bwad.BaseSdkAdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the resumed activity and destroys the SDK ad loaders an activity registered once it is gone.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public Map<String, List<BaseSdkAdUtils>> baseSdkAdUtilsList = new HashMap<>();
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // currentActivity is set only on resume and cleared only when that same activity is
        // destroyed, so a paused activity stays current until another one resumes.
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
        // The identity check stops an older activity that finishes late from clearing a newer
        // current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // The key is the class name, so two live instances of one activity class share a list, and
        // the first one destroyed destroys all its loaders. Taking the list out of the map means
        // each loader is destroyed only once.
        List<BaseSdkAdUtils> list = baseSdkAdUtilsList.remove(activity.getClass().getName());
        if (list != null) {
            for (BaseSdkAdUtils baseSdkAdUtils : list) {
                baseSdkAdUtils.destory();
            }
        }
    }
}
