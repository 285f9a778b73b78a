/*
 * Lays out comics in a grid inside a special-topic section, one BaseBookComic per cell. The
 * constructor turns the column count (style) into a cell width. onHolder sizes the cell and its
 * cover from that width, loads the cover, fills name, status and category, and opens
 * ComicInfoActivity with the comic's id when tapped.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.lihang.ShadowLayout;

import java.util.List;

public class SpecialComicAdapter extends BaseRecAdapter<BaseBookComic, SpecialComicAdapter.ViewHolder> {

    /**
     * The number of grid columns, also used as the divisor for WIDTH, so it must be non-zero.
     */
    public int style;
    /**
     * Pixel width of one cell. Three columns leave 50dp of margin and any other count leaves 40dp.
     * For a 1080px screen at density 3, style 3 gives (1080 - 150) / 3 = 310 and style 2 gives
     * (1080 - 120) / 2 = 480.
     */
    public int WIDTH;

    public SpecialComicAdapter(List<BaseBookComic> list, Activity activity, int style) {
        super(list, activity);
        this.style = style;
        WIDTH = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, (style == 3 ? 50 : 40))) / style;
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic bean, int position) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.itemSpecialComicLay.getLayoutParams();
        layoutParams.width = WIDTH;
        holder.itemSpecialComicLay.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) holder.itemSpecialComicCover.getLayoutParams();
        // The cover is 6dp narrower than its cell and has a 3:4 width-to-height ratio. With a
        // 310px cell this gives a width of 310 - 18 = 292 and a height of 292 * 4 / 3 = 389 after
        // integer division.
        coverParams.width = WIDTH - ImageUtil.dp2px(activity, 6);
        coverParams.height = coverParams.width * 4 / 3;
        holder.itemSpecialComicCover.setLayoutParams(coverParams);

        MyGlide.GlideImageRoundedCornersNoSize(10, activity, bean.vertical_cover, holder.itemSpecialComicCover);
        holder.itemSpecialComicName.setText(bean.name);
        // Finished state and flag are joined with two spaces into one label.
        holder.itemSpecialComicFlag.setText(bean.finished + "  " + bean.flag);
        holder.itemSpecialComicTag.setText(bean.sorts_name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only comic_id is passed; the detail screen works from that id.
                activity.startActivity(new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", bean.comic_id));
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_special_comic));
    }


    /**
     * Views are found once per holder. The ShadowLayout and outer FrameLayout are looked up but
     * not changed during binding.
     */
    class ViewHolder extends BaseRecViewHolder {
        private TextView itemSpecialComicFlag;
        private FrameLayout itemSpecialComicL;
        private LinearLayout itemSpecialComicLay;
        private ShadowLayout itemSpecialComicShadowLayout;
        private ImageView itemSpecialComicCover;
        private TextView itemSpecialComicName;
        private TextView itemSpecialComicTag;

        public ViewHolder(View itemView) {
            super(itemView);
            itemSpecialComicFlag = (TextView) itemView.findViewById(R.id.item_special_comic_flag);
            itemSpecialComicL = (FrameLayout) itemView.findViewById(R.id.item_special_comic_l);
            itemSpecialComicLay = (LinearLayout) itemView.findViewById(R.id.item_special_comic_lay);
            itemSpecialComicShadowLayout = (ShadowLayout) itemView.findViewById(R.id.item_special_comic_ShadowLayout);
            itemSpecialComicCover = (ImageView) itemView.findViewById(R.id.item_special_comic_cover);
            itemSpecialComicName = (TextView) itemView.findViewById(R.id.item_special_comic_name);
            itemSpecialComicTag = (TextView) itemView.findViewById(R.id.item_special_comic_tag);
        }
    }
}
