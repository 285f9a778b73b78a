/*
 * Shows special-topic entries in a RecyclerView in one of two modes chosen by isIndex. Index mode
 * inflates the compact item_special_his layout and only tints the title and icon for the theme.
 * List mode inflates item_special_list and shows a full-width banner with date and dark bottom
 * bar. Both modes handle a tap the same way. Inside PublicFragmentActivity, the tap reloads the
 * given SpecialFragment with the topic; anywhere else, it opens PublicFragmentActivity for it.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.SpecialModel;
import com.welsabex.ddmhreader.ui.activity.PublicFragmentActivity;
import com.welsabex.ddmhreader.ui.fragment.SpecialFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.List;

public class SpecialHisAdapter extends BaseRecAdapter<SpecialModel, SpecialHisAdapter.ViewHolder> {

    private SpecialFragment specialFragment;
    /**
     * Picks the layout in onCreateHolder, the views looked up in ViewHolder and the binding branch
     * in onHolder. It must have the same value when holders are created and when they are bound.
     */
    public boolean isIndex;

    public SpecialHisAdapter(SpecialFragment mSpecialFragment,boolean isIndex, List<SpecialModel> list, Activity activity) {
        super(list, activity);
        this.isIndex=isIndex;
        this.specialFragment = mSpecialFragment;
        // Banner size in pixels: full width less 30dp, with a 345:128 width-to-height ratio. At
        // 1080px and density 3, Width = 990 and Height = 990 * 128 / 345 = 367.
        Width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 30));
        Height = Width * 128 / 345;
    }

    @Override
    public void onHolder(ViewHolder holder, SpecialModel bean, int position) {
        holder.itemSpecialHisTitle.setText(bean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside PublicFragmentActivity, the open fragment is reloaded in place instead of
                // stacking another screen. If no fragment was given, the tap does nothing there.
                if (activity instanceof PublicFragmentActivity) {
                    if (specialFragment != null){
                        specialFragment.initData(bean.getTitle(),bean.getTopic_id());
                    }
                } else {
                    Intent intent = new Intent(activity, PublicFragmentActivity.class);
                    // OPTION 1004, with title and topic_id, is what the new PublicFragmentActivity
                    // receives for this topic.
                    intent.putExtra("OPTION", 1004);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("topic_id", bean.getTopic_id());
                    activity.startActivity(intent);
                }
            }
        });

        // List mode is the only mode that uses itemSpecialBottom and itemSpecialHisTime, which are
        // looked up only when isIndex is false.
        if (!isIndex){
            // The bar gets rounded corners only through the last two radius arguments, both 10dp,
            // over a 40% black fill.
            holder.itemSpecialBottom.setBackground(MyShape.setMyshape(0, 0, ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.black_alpha_40)));
            holder.itemSpecialHisTime.setText(bean.getTime());
            MyGlide.GlideImageRoundedCornersNoSize(10,activity,bean.getImage(),holder.itemSpecialHisIcon);

            ViewGroup.LayoutParams layoutParams = holder.itemSpecialHisLay.getLayoutParams();
            layoutParams.width = Width;
            layoutParams.height = Height;
            holder.itemSpecialHisLay.setLayoutParams(layoutParams);
        }else {//icon 颜色
            // Title and icon share one colour: ColorsUtil's 66 shade in light mode, and white in dark
            // mode.
            if (!SystemUtil.isAppDarkMode(activity)) {
                holder.itemSpecialHisTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor66(activity));
                holder.itemSpecialHisIcon.setImageTintList(ColorStateList.valueOf(ColorsUtil.getFontWhiteOrBlackColor66(activity)));
            }else {
                holder.itemSpecialHisTitle.setTextColor(Color.WHITE);
                holder.itemSpecialHisIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }
        }

    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(isIndex?R.layout.item_special_his:R.layout.item_special_list));
    }


    class ViewHolder extends BaseRecViewHolder {
        public View itemSpecialHisLay;
        private ImageView itemSpecialHisIcon;
        private TextView itemSpecialHisTitle;

        private TextView itemSpecialHisTime;

        public View itemSpecialBottom;


        public ViewHolder(View itemView) {
            super(itemView);
            // In index mode these two fields stay null, because item_special_his is not searched
            // for them.
            if (!isIndex){
                itemSpecialBottom = itemView.findViewById(R.id.item_special_his_bottom);
                itemSpecialHisTime = (TextView) itemView.findViewById(R.id.item_special_his_time);
            }

            itemSpecialHisLay = itemView.findViewById(R.id.item_special_his_lay);
            itemSpecialHisIcon = (ImageView) itemView.findViewById(R.id.item_special_his_icon);
            itemSpecialHisTitle = (TextView) itemView.findViewById(R.id.item_special_his_title);
        }
    }
}
