/*
 * Posts the ad type and position to /advert/info and hands the reply, parsed by Gson into a
 * BaseAd, to the caller's GetBaseAd callback.
 */
package com.sytalio.com.ui.bwad;

import android.app.Activity;

import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;

/**
 * Asks the server for the ad of a position.
 */
public class AdHttp {

    public interface GetBaseAd {
        void getBaseAd(BaseAd baseAd);
    }

    /**
     * Answers null when there is no ad or the request fails.
     */
    public static void getWebViewAD(Activity activity, int type, int position, GetBaseAd getBaseAd) {
        ReaderParams params = new ReaderParams(activity);
        // type and position go in as extra params before generateParamsJson turns the set into the
        // request body.
        params.putExtraParams("type", type);
        params.putExtraParams("position", position);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/info", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The callback runs once per request, with the parsed ad here or with null from
                // onErrorResponse, so callers must handle null.
                getBaseAd.getBaseAd(HttpUtils.getGson().fromJson(response, BaseAd.class));
            }

            @Override
            public void onErrorResponse(String ex) {
                getBaseAd.getBaseAd(null);
            }
        });
    }
}
