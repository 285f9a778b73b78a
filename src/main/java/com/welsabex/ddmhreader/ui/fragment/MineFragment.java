package com.welsabex.ddmhreader.ui.fragment;

import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

/**
 * The "mine" tab page.
 */
public class MineFragment extends BaseFragment {

    private TextView fragment_mine_title;

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        fragment_mine_title = getView().findViewById(R.id.fragment_mine_title);
        onThemeChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        if (getView() == null) {
            return;
        }
        getView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        fragment_mine_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
