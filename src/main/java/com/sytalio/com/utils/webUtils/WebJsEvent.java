/*
 * Hands a URL to whichever app on the device handles a view intent for it.
 */
package com.sytalio.com.utils.webUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * What a web page asks of the app.
 */
public class WebJsEvent {

    /**
     * Opens the address in the phone's own browser; nothing happens when there is none.
     */
    public static void openOutWeb(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
