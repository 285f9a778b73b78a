/*
 * Opens the url extra in a WebView with JavaScript on, and recolours its bars through setBarsTheme
 * when the theme changes.
 */
package com.sytalio.com.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytalio.com.base.BaseActivity;
import com.welsabex.ddmhreader.R;

/**
 * A web page inside the app (extras "url" and "title"), under the public top bar; links open in
 * the same page.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int initContentView() {
        // Set before the layout is returned so the base shows the public top bar whose title
        // initView fills.
        USE_PUBLIC_BAR = true;
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        public_sns_topbar_title.setText(formIntent.getStringExtra("title"));
        WebView webView = findViewById(R.id.activity_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(formIntent.getStringExtra("url"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        // Passes this screen, so both bars take the current theme's colours.
        setBarsTheme(activity);
    }
}
