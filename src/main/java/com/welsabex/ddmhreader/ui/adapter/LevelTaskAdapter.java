/*
 * Binds level tasks: title, two description lines, an action button, and an optional read-progress
 * block. The block has a bar plus a horizontal list of step markers drawn by
 * LevelTaskDetailsAdapter. The completed flag drives both the button color and whether the row
 * reacts to taps. A tap on an open task passes through a login check before bean.intentBannerTo
 * navigates away.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareTaskListBean;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.MaxRecyclerView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class LevelTaskAdapter extends BaseRecAdapter<WelfareTaskListBean, LevelTaskAdapter.ViewHolder> {

    public LevelTaskAdapter(List<WelfareTaskListBean> list, Activity activity) {
        super(list, activity);
        // Track width for the progress bar: screen width minus 60 dp. For example, 1080 px at 3x
        // density gives 900 px.
        Width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60);
    }

    @Override
    public void onHolder(@NonNull final ViewHolder holder, final WelfareTaskListBean bean, final int position) {

        holder.itemLevelTaskTitle.setText(bean.getTitle());
        holder.itemLevelTaskDesc.setText(bean.desc);
        holder.itemLevelTaskButton.setText(bean.button);
        // completed == 0 gives a pink button; any other value gives gray.
        holder.itemLevelTaskButton.setBackground(MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, bean.completed == 0 ? R.color.main_FF798A : R.color.gray_BEBEBE)));
        holder.itemLevelTaskDesc2.setText(bean.tip);
        // A null or empty detail list both mean no steps, so the whole progress block is hidden.
        if (bean.detail == null || bean.detail.isEmpty()) {
            holder.itemLevelTaskReadLay.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly because a reused holder may have been hidden by an
            // earlier row without steps.
            holder.itemLevelTaskReadLay.setVisibility(View.VISIBLE);
            holder.itemLevelTaskReadAll.setBackground(MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, R.color.task_FFDADF)));
            ViewGroup.LayoutParams layoutParams = holder.itemLevelTaskReadAll.getLayoutParams();
            layoutParams.width = Width;
            holder.itemLevelTaskReadAll.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = holder.itemLevelTaskReadCu.getLayoutParams();
            // The fill width is Width * percent / 100 in integer math; multiplying first keeps
            // small percents from rounding to zero. For example, 900 px at 45 gives 405 px. A
            // percent above 100 makes the fill wider than the track.
            layoutParams2.width = Width * bean.percent / 100;
            holder.itemLevelTaskReadCu.setLayoutParams(layoutParams2);
            holder.itemLevelTaskReadCu.setBackground(MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, R.color.task_FFBAC3)));

            // A new layout manager and details adapter are made on every bind. The details adapter
            // computes its spacing from the step count in its constructor, so reusing one from
            // another row would misplace the markers.
            holder.itemLevelTaskReadLi.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            LevelTaskDetailsAdapter levelTaskDetailsAdapter = new LevelTaskDetailsAdapter(bean.detail, activity);
            holder.itemLevelTaskReadLi.setAdapter(levelTaskDetailsAdapter);
        }


        // The divider is hidden only on the last row of the list.
        holder.public_list_line_id.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Only open tasks get a listener. Finished ones set null so a reused row does not keep a
        // listener from an earlier open task.
        if (bean.completed == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // completed is checked again at tap time, and rows with skip_type 50 do
                    // nothing when tapped.
                    if (bean.completed == 0 && bean.skip_type != 50) {
                        // Navigation happens only when LoginUtils.goToLogin returns true.
                        if (LoginUtils.goToLogin(activity)) {
                            bean.intentBannerTo(activity); // 跳转到指定的页
                        }
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_level_task));
    }


    /**
     * Caches the row's views once per inflated item for reuse across binds.
     */
    class ViewHolder extends BaseRecViewHolder {
        private View item_level_task_layout;
        private View public_list_line_id;
        private TextView itemLevelTaskTitle;
        private ImageView itemLevelTaskHeart;
        private TextView itemLevelTaskDesc2;
        private TextView itemLevelTaskDesc;
        private TextView itemLevelTaskButton;
        private MaxRecyclerView itemLevelTaskReadLi;
        private FrameLayout itemLevelTaskReadLay;
        private View itemLevelTaskReadCu;
        private View itemLevelTaskReadAll;


        public ViewHolder(View itemView) {
            super(itemView);
            item_level_task_layout = itemView.findViewById(R.id.item_level_task_layout);
            public_list_line_id = itemView.findViewById(R.id.public_list_line_id);
            itemLevelTaskTitle = itemView.findViewById(R.id.item_level_task_title);
            itemLevelTaskHeart = itemView.findViewById(R.id.item_level_task_heart);
            itemLevelTaskDesc2 = itemView.findViewById(R.id.item_level_task_desc2);
            itemLevelTaskDesc = itemView.findViewById(R.id.item_level_task_desc);
            itemLevelTaskButton = itemView.findViewById(R.id.item_level_task_button);
            itemLevelTaskReadLay = itemView.findViewById(R.id.item_level_task_read_lay);
            itemLevelTaskReadLi = itemView.findViewById(R.id.item_level_task_read_li);
            itemLevelTaskReadAll = itemView.findViewById(R.id.item_level_task_read_all);
            itemLevelTaskReadCu = itemView.findViewById(R.id.item_level_task_read_cu);

        }
    }
}
