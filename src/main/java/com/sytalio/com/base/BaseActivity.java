package com.sytalio.com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.ui.bwad.AdReadCachePool;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

/**
 * The same screen template under this tree's short names: p the activity, q the params, S the
 * listener, t the launch intent, I/F/E/H the public top bar, J full screen, M the last click time.
 */
public abstract class BaseActivity extends com.welsabex.ddmhreader.base.BaseActivity {

    public FragmentActivity p;
    public ReaderParams q;
    public AdReadCachePool r;
    public HttpUtils.ResponseListener S = responseListener;
    public Intent t;
    public TextView E;
    public int F;
    public View H;
    public boolean I, J, K;
    /**
     * Whether the base colours the status bar after the theme; a screen that lays out its own bars turns it off.
     */
    public boolean L = true;
    public long M;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        p = this;
        t = getIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPublicBar() {
        USE_PUBLIC_BAR = I;
        FULL_CCREEN = J;
        public_sns_topbar_title_id = F;
        if (L) {
            super.initPublicBar();
        }
        E = public_sns_topbar_title;
        H = public_sns_topbar_layout;
    }

    /**
     * Recolours the status bar and the public top bar after a theme change.
     */
    public void j(Activity activity) {
        if (L) {
            StatusBarUtil.setStatusWithTheme(activity);
        }
        if (I && H != null) {
            H.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            E.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
