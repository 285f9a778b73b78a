/*
 * initView builds the fragment for OPTION, which must already have been read in initContentView.
 * The fragment goes into the frame under the tag OPTION plus the number, for example OPTION107. A
 * missing or unknown OPTION (default 0) leaves the frame empty, and theme changes are passed on
 * only when a fragment exists.
 */
package com.welsabex.ddmhreader.ui.activity;

import com.sytalio.com.ui.fragment.RechargeHistoryFragment;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.ui.fragment.SignDetailFragment;
import com.welsabex.ddmhreader.ui.fragment.SpecialLabelFragment;

/**
 * A titled screen (extra "title") holding the page chosen by the int extra OPTION:
 * 104 the recharge history, 107 the sign-in details, 1005 all comics of a topic section.
 */
public class BaseOptionActivity extends BaseActivity {

    public int OPTION;
    private BaseFragment baseFragment;

    @Override
    public int initContentView() {
        OPTION = formIntent.getIntExtra("OPTION", 0);
        USE_PUBLIC_BAR = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        switch (OPTION) {
            case 104://充值记录
                baseFragment = new RechargeHistoryFragment();
                break;
            case 107://签到详情
                baseFragment = new SignDetailFragment();
                break;
            case 1005:// all comics of a topic section
                // recommend_id goes straight to the fragment; a missing extra passes null.
                baseFragment = new SpecialLabelFragment(formIntent.getStringExtra("recommend_id"));
                break;
            default:
                break;
        }
        if (baseFragment != null) {
            // A tag per OPTION keeps fragments of different pages apart, for example OPTION104 and
            // OPTION1005.
            BaseFragment.addFragmentToFrameLayout(activity, R.id.activity_base_option_f, baseFragment, "OPTION" + OPTION);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        if (baseFragment != null) {
            baseFragment.onThemeChanged();
        }
    }
}
