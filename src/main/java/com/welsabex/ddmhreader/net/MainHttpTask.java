/*
 * Maps each tab key to a server path and to the last successful answer text, in one lazily created
 * shared instance. In the shown table only Welfare has a path; any other key returns without
 * calling back. A failed request leaves the cache as it was and never calls back.
 */
package com.welsabex.ddmhreader.net;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the data of the main tabs by key and keeps the last answer of each. With refresh false a
 * kept answer is handed back at once; otherwise (or when none is kept) the server is asked and
 * the answer kept. clean() drops them all when the main screen finishes.
 */
public class MainHttpTask {

    private static MainHttpTask mainHttpTask;
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("Welfare", "/welfare/index");
    }

    /**
     * Filled only from onResponse on the main thread; it lives as long as the shared instance
     * unless clean() empties it.
     */
    private final Map<String, String> results = new HashMap<>();

    public static MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            mainHttpTask = new MainHttpTask();
        }
        return mainHttpTask;
    }

    public interface GetHttpData {
        void getHttpData(String result);
    }

    public void getResultString(Activity activity, boolean refresh, final String key, final GetHttpData getHttpData) {
        // A cached answer is delivered synchronously on the caller's thread, while a fetched one
        // arrives later on the main thread.
        if (!refresh && results.containsKey(key)) {
            getHttpData.getHttpData(results.get(key));
            return;
        }
        String path = PATHS.get(key);
        if (path == null) {
            return;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Stored before the callback, so a call from inside getHttpData with refresh false
                // already finds it.
                results.put(key, response);
                getHttpData.getHttpData(response);
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    public void clean() {
        results.clear();
    }
}
