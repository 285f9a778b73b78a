// Stand-in for OpenInstall (com.fm.openinstall): install data comes from the System property "openinstall.data" (default "{}"), wake-up data from the Intent's data URI query, as JSON.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {
    public static void getInstall(AppInstallAdapter adapter) {
        // Install data comes from a JVM system property, not from the OpenInstall server the real
        // SDK queries, and the adapter always hears back.
        AppData appData = new AppData(System.getProperty("openinstall.data", "{}"));
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(appData));
    }

    /** An Intent without a hierarchical data URI is no wake-up: the adapter is not called. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                json.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return;
        }
        AppData appData = new AppData(json.toString());
        new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(appData));
    }
}
