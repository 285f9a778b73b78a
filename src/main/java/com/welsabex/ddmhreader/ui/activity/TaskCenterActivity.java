/*
 * Sets full-screen mode before the layout is returned. initView then hides the shared background
 * and top bar, so the welfare fragment fills the screen. The fragment is created in initView and
 * receives every theme change.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;

/**
 * The task centre: the welfare centre on a screen of its own, whose back icon closes this screen.
 */
public class TaskCenterActivity extends BaseActivity {

    private WelfareCenterFragment welfareCenterFragment;

    @Override
    public int initContentView() {
        FULL_CCREEN = true;
        return R.layout.activity_task_center;
    }

    @Override
    public void initView() {
        findViewById(R.id.fragment_pubic_main_sp_bg).setVisibility(View.GONE);
        // Transparent, so only the fragment's own background shows.
        findViewById(R.id.activity_task_center_layout).setBackgroundColor(Color.TRANSPARENT);
        public_sns_topbar_layout.setVisibility(View.GONE);
        welfareCenterFragment = new WelfareCenterFragment();
        BaseFragment.addFragmentToFrameLayout(activity, R.id.activity_task_center_f, welfareCenterFragment, "WelfareCenterFragment");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        // Relies on initView having created the fragment.
        welfareCenterFragment.onThemeChanged();
    }
}
