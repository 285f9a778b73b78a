/*
 * Shows the four-column row of entries at the top of the "mine" screen in a RecyclerView, one
 * MineModel per cell. The constructor computes the cell width once from the screen width. onHolder
 * sets title, icon, cell width and an optional badge, and sends a click to the model's own
 * navigation. ViewHolder gets its views through ButterKnife binding.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class MineTopAdapter extends BaseRecAdapter<MineModel, MineTopAdapter.ViewHolder> {

    /**
     * Pixel width of one cell: a quarter of the screen after 40dp of total margin. For example, a
     * 1080px screen at density 3 gives (1080 - 120) / 4 = 240px.
     */
    private int itemWidth;
    /**
     * 10dp in pixels, cached because the badge sizes and padding below are multiples of it.
     */
    private int dp10;

    public MineTopAdapter(Activity activity, List<MineModel> list) {
        super(list, activity);
        dp10 = ImageUtil.dp2px(activity, 10);
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 40)) / 4;
    }


    @Override
    public void onHolder(ViewHolder holder, MineModel been, int position) {
        //初始化数据
        holder.mItemStoreBannerBottomText.setText(been.getTitle());
        holder.mItemStoreBannerBottomText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor33(activity));
        MyGlide.GlideImageNoSize(activity, been.getIcon(), holder.mItemStoreBannerBottomImg);

        // Width is forced on every bind so all four cells share the width computed in the
        // constructor.
        ViewGroup.LayoutParams layoutParams = holder.item_mine_top_l.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.item_mine_top_l.setLayoutParams(layoutParams);

        // A badge shows only when the model has a description; otherwise it is hidden with GONE so
        // it takes no space.
        if(!TextUtils.isEmpty(been.getDesc())){
            FrameLayout.LayoutParams desp = (FrameLayout.LayoutParams) holder.item_mine_top_des.getLayoutParams();
            // skip_type 49 draws a round badge, a 20dp square with 10dp text and no padding. Both
            // branches set padding, text size, size, margin and background, so a recycled holder
            // never keeps the other style.
            if (been.skip_type==49){
                holder.item_mine_top_des.setPadding(0, 0, 0, 0);
                holder.item_mine_top_des.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                holder.item_mine_top_des.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.main_color)));
                desp.width=  desp.height= dp10*2;
                desp.rightMargin=  ImageUtil.dp2px(activity,12f);
            }else {
                // The other style is a pill that wraps its text, with 6dp horizontal and 2dp
                // vertical padding around 7dp text.
                holder.item_mine_top_des.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f);
                holder.item_mine_top_des.setPadding((int) (dp10*0.6f), (int) (dp10*0.2f), (int) (dp10*0.6f), (int) (dp10*0.2f));
                desp.height=  ViewGroup.LayoutParams.WRAP_CONTENT;
                desp.width=  ViewGroup.LayoutParams.WRAP_CONTENT;
                desp.rightMargin= ImageUtil.dp2px(activity,5f);
                holder.item_mine_top_des.setBackground(MyShape.setMyshape(dp10,dp10,dp10,0,ContextCompat.getColor(activity, R.color.main_color)));
            }
            holder.item_mine_top_des.setText(been.getDesc());
            holder.item_mine_top_des.setVisibility(View.VISIBLE);
        }else {
            holder.item_mine_top_des.setVisibility(View.GONE);
        }

        // The listener is set again on each bind, so a recycled holder always opens the model it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                been.intentBannerTo(activity);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_mine_top, false));
    }


    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;

        @BindView(R.id.item_mine_top_des)
        TextView item_mine_top_des;

        @BindView(R.id.item_mine_top_l)
        View item_mine_top_l;

        @BindView(R.id.item_mine_top_layout)
        View item_mine_top_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
