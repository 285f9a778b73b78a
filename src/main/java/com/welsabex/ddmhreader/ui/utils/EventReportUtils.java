/*
 * Sends analytics events. EventReport adds channel, uid, udid and local time to the event's
 * parameters and passes them on. EventReportToUMENG then hands the name and map to
 * MobclickAgent.onEventObject and writes a log line.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;

import com.welsabex.ddmhreader.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventReportUtils {

    public static void EventReport(Activity context, String EventName) {
        EventReport(context, EventName, null);
    }

    /**
     * The caller's map is filled in place, so any existing channel, uid, udid or time keys are
     * overwritten. A null map is replaced by a new HashMap. Any exception while building or
     * sending is caught and dropped.
     */
    public static void EventReport(Activity context, String EventName, Map<String, Object> map) {
        try {
            if(map ==null){
                map=new HashMap<>();
            }
            map.put("channel", UserUtils.getChannelName(context));
            map.put("uid",UserUtils.getUID(context));
            map.put("udid",UserUtils.getUUID(context));
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            map.put("time",simpleDateFormat.format(new Date()));
            EventReportToUMENG(context, EventName, map);
        } catch (Exception e) {

        }
    }

    /**
     * 上报事件到友盟
     *
     * @param context
     * @param EventName
     */
    public static void EventReportToUMENG(Activity context, String EventName, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, EventName,map);
        MyToast.Log("http2-umRport",EventName);
    }


}
