package com.welsabex.ddmhreader.ui.fragment;

import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;

/**
 * A main tab page: productType 1 the bookshelf, 2 the bookstore.
 */
public class MainFragment extends BaseFragment {

    private final int productType;
    private TextView fragment_main_title;
    private TextView fragment_main_tips;

    public MainFragment(int productType) {
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        fragment_main_title = getView().findViewById(R.id.fragment_main_title);
        fragment_main_tips = getView().findViewById(R.id.fragment_main_tips);
        fragment_main_title.setText(LanguageUtil.getString(activity, productType == 1 ? R.string.MainActivity_Bookshelf : R.string.MainActivity_Bookstore));
        fragment_main_tips.setText(LanguageUtil.getString(activity, productType == 1 ? R.string.MainFragment_shelf_tips : R.string.MainFragment_store_tips));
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
        fragment_main_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        fragment_main_tips.setTextColor(ColorsUtil.getFontWhiteOrBlackColor66(activity));
    }
}
