/*
 * Binds comics into a three-column grid of cover-and-title cells. Cell sizes come from the screen
 * width once, in the constructor, and each bind reuses them. Tapping a cell opens that comic's
 * info screen after a 700 ms debounce. It then reports an event that pairs the comic shown by the
 * hosting reading activity with the tapped one.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.EventReportUtils;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComicListAdapter extends BaseRecAdapter<BaseBookComic, ComicListAdapter.ViewHolder> {
    /**
     * Time in milliseconds of the last accepted tap, shared by all cells. It starts at 0, so the
     * first tap always passes the gap check.
     */
    private long ClickTime;


    public ComicListAdapter(List<BaseBookComic> list, Activity activity) {
        super(list, activity);
        // Right padding between columns: 10 dp.
        columnSpacing = ImageUtil.dp2px(activity, 10);
        // Cover width is the screen width minus 60 dp, split three ways. For example, a 1080 px
        // screen at 3x density gives (1080 - 180) / 3 = 300 px per cover.
        Width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60)) / 3;
    }

    private int columnSpacing;

    @Override
    public void onHolder(ViewHolder holder, final BaseBookComic bean, int position) {
        // The third cell of each row (positions 2, 5, 8…) gets no right padding, so the last
        // column sits flush. For example, position 2 gives (2 + 1) % 3 == 0, so the padding is 0.
        // This assumes rows start at multiples of 3.
        holder.itemComicListLay.setPadding(0, 0, (position + 1) % 3 == 0 ? 0 : columnSpacing, 0);

        // 封面图的宽高设置
        ViewGroup.LayoutParams layoutParams = holder.itemComicListCover.getLayoutParams();
        layoutParams.width = Width;
        // Height is 4/3 of the width, giving a 3:4 portrait cover; a 300 px width gives 400 px.
        layoutParams.height = Width * 4 / 3;
        holder.itemComicListCover.setLayoutParams(layoutParams);
        MyGlide.GlideImageRoundedCornersNoSize(3, activity, bean.vertical_cover, holder.itemComicListCover);

        holder.itemComicListName.setText(bean.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(bean);
            }
        });
    }

    private void setClick(BaseBookComic baseBookComic) {
        long currentTimeMillis = System.currentTimeMillis();
        // A tap 700 ms or less after the last accepted one is ignored. This keeps a quick double
        // tap from opening two info screens and sending two reports.
        if ((currentTimeMillis - ClickTime) > 700) {
            // The time is updated only for accepted taps, so ignored taps do not extend the
            // window.
            ClickTime = currentTimeMillis;
            Intent intent = new Intent();
            intent.setClass(activity, ComicInfoActivity.class);
            intent.putExtra("comic_id", baseBookComic.comic_id);
            activity.startActivity(intent);
            // 上报预计要跳转的页面
            Map<String, Object> map = new HashMap<>();
            // The host activity must be a ComicLookActivity; the cast is how the adapter reads the
            // id of the comic currently being read.
            map.put("comic_id", ((ComicLookActivity) activity).comic_id);
            map.put("target_comic_id", baseBookComic.comic_id);
            map.put("click_type", "1");
            EventReportUtils.EventReport(activity, "readPageEnd_redirect_other_comic", map);
        }
    }

    /**
     * Looks up the cell's views once per inflated item, so onHolder can set them on each bind
     * without searching again.
     */
    class ViewHolder extends BaseRecViewHolder {
        private LinearLayout itemComicListLayout;
        private ImageView itemComicListCover;
        private TextView itemComicListName;
        private LinearLayout itemComicListTag;
        private FrameLayout itemComicListLay;

        public ViewHolder(View itemView) {
            super(itemView);
            itemComicListLay = itemView.findViewById(R.id.item_comic_list_lay);
            itemComicListLayout = itemView.findViewById(R.id.item_comic_list_layout);
            itemComicListCover = itemView.findViewById(R.id.item_comic_list_cover);
            itemComicListName = itemView.findViewById(R.id.item_comic_list_name);
            itemComicListTag = itemView.findViewById(R.id.item_comic_list_tag);
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_comic_list));
    }
}
