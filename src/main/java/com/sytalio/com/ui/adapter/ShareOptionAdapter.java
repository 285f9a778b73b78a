/*
 * Binds a list of BannerBottomItem share targets into item_share_option rows, each showing the
 * item's icon and title, and reports the item's content string to the OnShareOptionListener when
 * its row is tapped. The width given to setWidth applies to every row alike. The listener is read
 * only at tap time, so it can be set before or after the list is shown.
 */
package com.sytalio.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BannerBottomItem;

import java.util.List;

/**
 * The share targets of the quote share panel: icon and name; a tap hands the target's key to the
 * listener. Every item is setWidth wide (0 keeps the layout's width).
 */
public class ShareOptionAdapter extends BaseRecAdapter<BannerBottomItem, ShareOptionAdapter.ViewHolder> {

    /**
     * Row width in pixels; 0 or less leaves the width from item_share_option's layout.
     */
    private int width;
    private OnShareOptionListener onShareOptionListener;

    public interface OnShareOptionListener {
        void onClick(String option);
    }

    public ShareOptionAdapter(List<BannerBottomItem> list, Activity activity) {
        super(list, activity);
    }

    public void setOnShareOptionListener(OnShareOptionListener onShareOptionListener) {
        this.onShareOptionListener = onShareOptionListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_share_option));
    }

    @Override
    public void onHolder(ViewHolder holder, BannerBottomItem bean, int position) {
        // Only a positive width is written into the row's layout params; with 0 the row keeps its
        // layout width.
        if (width > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = width;
            holder.itemView.setLayoutParams(params);
        }
        holder.icon.setImageResource(bean.icon);
        holder.title.setText(bean.title);
        // A new listener is set on every bind, so a recycled row reports the bean it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes before any listener is set is dropped.
                if (onShareOptionListener != null) {
                    onShareOptionListener.onClick(bean.content);
                }
            }
        });
    }

    class ViewHolder extends BaseRecViewHolder {
        ImageView icon;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_share_option_icon);
            title = itemView.findViewById(R.id.item_share_option_title);
        }
    }
}
