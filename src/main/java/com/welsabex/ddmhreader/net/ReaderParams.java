/*
 * Collects extra params in insertion order and builds the JSON body that HttpUtils posts. The
 * token is read when the JSON is generated, not at construction, so a sign-in between the two is
 * picked up.
 */
package com.welsabex.ddmhreader.net;

import android.app.Activity;

import com.welsabex.ddmhreader.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params of one request: the signed-in user's token plus the extra params a screen puts in.
 */
public class ReaderParams {

    private Activity activity;
    /**
     * Keeps put order in the JSON; putting a key again replaces its value in place.
     */
    private Map<String, Object> extraParams = new LinkedHashMap<>();

    public ReaderParams(Activity activity) {
        this.activity = activity;
    }

    public void putExtraParams(String key, String value) {
        extraParams.put(key, value);
    }

    public void putExtraParams(String key, int value) {
        extraParams.put(key, value);
    }

    public void putExtraParams(String key, long value) {
        extraParams.put(key, value);
    }

    /**
     * A JSON object; the token is left out while nobody is signed in (Gson drops null values).
     */
    public String generateParamsJson() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("token", UserUtils.getToken(activity));
        // Extras are added after the token, so an extra named token replaces it.
        params.putAll(extraParams);
        return HttpUtils.getGson().toJson(params);
    }
}
