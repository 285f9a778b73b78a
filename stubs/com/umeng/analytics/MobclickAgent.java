// Stand-in for UMeng analytics (com.umeng.analytics.MobclickAgent): events are logged and kept in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Names of the events reported so far, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId);
        Log.i("MobclickAgent", eventId + " " + map);
    }
}
