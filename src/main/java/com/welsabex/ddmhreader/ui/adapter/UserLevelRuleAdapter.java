/*
 * Binds each UserLevelRule to one card of the item_level_tips layout. The title is always set. A
 * rule of type 1 shows its desc as text, and any other type loads desc as an image through MyGlide
 * and scales that image to a fixed width that keeps the rule's aspect ratio. The constructor
 * computes that width once, as screen width minus 120 dp, and stores it in the inherited Width
 * field. onCreateHolder inflates the layout, and ViewHolder caches the four views that onHolder
 * fills in.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.UserLevelRule;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class UserLevelRuleAdapter extends BaseRecAdapter<UserLevelRule, UserLevelRuleAdapter.ViewHolder> {

    public UserLevelRuleAdapter(List<UserLevelRule> list, Activity activity) {
        super(list, activity);
        // Every image row uses this width: for example, a 1080 px screen at density 3 gives 1080 -
        // 360 = 720 px.
        Width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 120);
    }

    @Override
    public void onHolder(ViewHolder holder, UserLevelRule bean, int position) {
        holder.itemLevelTipsTitle.setText(bean.getTitle());
        // Both branches set the visibility of the text and the image, because a recycled holder
        // may still show the other kind of row.
        if (bean.getType() == 1) {
            holder.itemLevelTipsDesc.setVisibility(View.VISIBLE);
            holder.itemLevelTipsImg.setVisibility(View.GONE);
            holder.itemLevelTipsDesc.setText(bean.getDesc());
        } else {
            holder.itemLevelTipsDesc.setVisibility(View.GONE);
            holder.itemLevelTipsImg.setVisibility(View.VISIBLE);
            MyGlide.GlideImageNoSize(activity, bean.getDesc(), holder.itemLevelTipsImg);
            // A zero width or height skips resizing, which avoids a division by zero. The image
            // then keeps its current layout params.
            if (bean.getWidth() != 0 && bean.getHeight() != 0) {
                ViewGroup.LayoutParams params = holder.itemLevelTipsImg.getLayoutParams();
                params.width = Width;
                // Multiplying before dividing keeps integer precision: with Width 720 and a
                // 600x300 rule, 720 * 300 / 600 = 360.
                params.height = Width * bean.getHeight() / bean.getWidth();
                holder.itemLevelTipsImg.setLayoutParams(params);
            }
        }
        holder.item_level_tips_lay.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        ViewGroup.LayoutParams params = holder.item_level_tips_lay.getLayoutParams();
        // The card width, screen minus 30 dp, is reapplied on every bind, independent of the
        // narrower image width.
        params.width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 30));
        holder.item_level_tips_lay.setLayoutParams(params);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_level_tips));
    }

    class ViewHolder extends BaseRecViewHolder {

        private TextView itemLevelTipsTitle;
        private TextView itemLevelTipsDesc;
        private ImageView itemLevelTipsImg;
        private View item_level_tips_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            item_level_tips_lay = itemView.findViewById(R.id.item_level_tips_lay);
            itemLevelTipsTitle = itemView.findViewById(R.id.item_level_tips_title);
            itemLevelTipsDesc = itemView.findViewById(R.id.item_level_tips_desc);
            itemLevelTipsImg = itemView.findViewById(R.id.item_level_tips_img);
        }
    }
}
