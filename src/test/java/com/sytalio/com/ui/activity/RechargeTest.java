package com.sytalio.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends ServerTestBase {

    @Test
    public void skipTypeOneOpensTheWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = IntentClickSkipUtils.BannerPushSkip(host, 1, "https://example.com/event", 0, "Event");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/event", shadowOf((WebView) web.findViewById(R.id.activity_webview)).getLastLoadedUrl());
        assertEquals("Event", ((TextView) web.findViewById(R.id.public_sns_topbar_title)).getText().toString());
    }
}
