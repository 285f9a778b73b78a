/*
 * Binds WatchVideoButton entries into item_watch_video rows and handles taps. When the list holds
 * more than one button, the two divider views are hidden and the first row gets a 17 dp right
 * margin that separates it from the next. A tips line appears only for a non-empty tip. Tapping a
 * row calls intentBannerTo only while the bean reports itself enabled.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WatchVideoButton;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class WatchVideoButtonAdapter extends BaseRecAdapter<WatchVideoButton, WatchVideoButtonAdapter.ViewHolder> {

    public WatchVideoButtonAdapter(List<WatchVideoButton> list, Activity activity) {
        super(list, activity);
        Width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60);
    }

    @Override
    public void onHolder(ViewHolder holder, WatchVideoButton bean, int position) {
        // The cast requires item_watch_video_lay to sit inside a LinearLayout. Any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemWatchVideoLay.getLayoutParams();
        // With exactly one button, the dividers and the margin are left as the layout defines
        // them.
        if (list.size() != 1) {
            //两个按钮
            holder.watch_video_button_v1.setVisibility(View.GONE);
            holder.watch_video_button_v2.setVisibility(View.GONE);
            // Only position 0 gets the spacing. Every other row is explicitly reset to 0, so a
            // recycled holder drops an old margin.
            layoutParams.rightMargin = position == 0 ? ImageUtil.dp2px(activity, 17) : 0;
        }
        // Reassigning the params makes the margin change take effect.
        holder.itemWatchVideoLay.setLayoutParams(layoutParams);
        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the tips view.
        if (!TextUtils.isEmpty(bean.getTips())) {
            holder.itemWatchVideoTips.setVisibility(View.VISIBLE);
            holder.itemWatchVideoTips.setText(bean.getTips());
        } else {
            holder.itemWatchVideoTips.setVisibility(View.GONE);
        }
        // The button label is read straight from the public button field rather than through a
        // getter.
        holder.itemWatchVideoButton.setText(bean.button);
        // A fresh listener is attached on each bind and captures this position's bean. The
        // isEnabled check runs at tap time, so a disabled bean ignores taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isEnabled()) {
                    bean.intentBannerTo(activity);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_watch_video));
    }

    class ViewHolder extends BaseRecViewHolder {

        private LinearLayout itemWatchVideoLay;
        private TextView itemWatchVideoTips;
        private TextView itemWatchVideoButton;

        private View watch_video_button_v1;
        private View watch_video_button_v2;

        public ViewHolder(View itemView) {
            super(itemView);
            itemWatchVideoLay = (LinearLayout) itemView.findViewById(R.id.item_watch_video_lay);
            itemWatchVideoTips = (TextView) itemView.findViewById(R.id.item_watch_video_tips);
            itemWatchVideoButton = (TextView) itemView.findViewById(R.id.item_watch_video_button);
            watch_video_button_v1 = itemView.findViewById(R.id.watch_video_button_v1);
            watch_video_button_v2 = itemView.findViewById(R.id.watch_video_button_v2);
        }
    }
}
