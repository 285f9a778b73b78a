/*
 * Binds one BannerBottomItem to each grid cell, setting its icon and title and, for type 1 only,
 * the title colour. getOwnView only looks up and fills the children of convertView, so convertView
 * must already hold the item_banner_bottom layout that getViewByRes names.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.BannerBottomItem;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.List;

/**
 * The icons of a bottom option grid, each with its title.
 */
public class BannerBottomItemAdapter extends BaseListAdapter<BannerBottomItem> {

    /**
     * 1: the reader's panel, whose titles follow the day or night theme.
     */
    private final int type;

    /**
     * type is fixed for the adapter's life. Any value other than 1 leaves the title colour as the
     * layout sets it.
     */
    public BannerBottomItemAdapter(Activity activity, List<BannerBottomItem> list, int type) {
        super(activity, list);
        this.type = type;
    }

    @Override
    public View getOwnView(int position, BannerBottomItem bean, View convertView, ViewGroup parent) {
        ImageView icon = convertView.findViewById(R.id.item_banner_bottom_icon);
        TextView title = convertView.findViewById(R.id.item_banner_bottom_title);
        icon.setImageResource(bean.icon);
        title.setText(bean.title);
        // The colour is set again on every bind, so a reused cell takes the current day or night
        // colour rather than the one it was last drawn with.
        if (type == 1) {
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_banner_bottom;
    }
}
