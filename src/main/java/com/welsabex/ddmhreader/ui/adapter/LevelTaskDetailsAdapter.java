/*
 * Places read-task step markers along a progress bar in a horizontal list. Each marker shows a
 * title and an award, styled by whether the step is achieved. The constructor computes the spacing
 * once from the screen width and the step count. Because of that, the list size at construction
 * sets the layout, and LevelTaskAdapter builds a new instance on each bind.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareTaskListBean;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

public class LevelTaskDetailsAdapter extends BaseRecAdapter<WelfareTaskListBean.ReadTask, LevelTaskDetailsAdapter.ViewHolder> {

    /**
     * Left margin applied to every marker; since the list runs horizontally, markers end up one
     * gap apart.
     */
    private int left;

    public LevelTaskDetailsAdapter(List<WelfareTaskListBean.ReadTask> list, Activity activity) {
        super(list, activity);
        // Usable width: screen width minus 120 dp.
        Width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 120);
        // The width is split into size + 1 gaps so the markers fall between the ends, then 17 dp
        // is subtracted. For example, 1080 px at 3x gives Width 720; with 3 steps, 720 / 4 - 51 =
        // 129 px. An empty list divides by 1, not 0.
        left = Width / (list.size() + 1) - ImageUtil.dp2px(activity, 17);
    }

    @Override
    public void onHolder(@NonNull final ViewHolder holder, final WelfareTaskListBean.ReadTask bean, final int position) {
        // The cast requires the marker layout's parent in item_level_task_details to be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.itemLevelTaskDetailsLay.getLayoutParams();
        layoutParams.leftMargin = left;
        holder.itemLevelTaskDetailsLay.setLayoutParams(layoutParams);

        holder.itemLevelTaskDetailsTopBo.setText(bean.getTitle());
        holder.itemLevelTaskDetailsTopText.setText(bean.getAward());
        // is_achieve == 0 gives pink text, the plain icon and a light circle. Any other value
        // gives white text, the highlighted icon and a darker circle.
        holder.itemLevelTaskDetailsTopText.setTextColor(ContextCompat.getColor(activity, bean.getIs_achieve() == 0 ? R.color.main_F55F85 : R.color.white));
        holder.itemLevelTaskDetailsTopIcon.setImageResource(bean.getIs_achieve() == 0 ? R.mipmap.level_juxing : R.mipmap.level_juxing_gao);
        holder.itemLevelTaskDetailsTopCircle.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, bean.getIs_achieve() == 0 ? R.color.task_FFDADF : R.color.task_FFBAC3)));

    }

    @NonNull
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_level_task_details));
    }


    class ViewHolder extends BaseRecViewHolder {
        private LinearLayout itemLevelTaskDetailsLay;
        private TextView itemLevelTaskDetailsTopText;
        private ImageView itemLevelTaskDetailsTopIcon;
        private TextView itemLevelTaskDetailsTopBo;
        private View itemLevelTaskDetailsTopCircle;


        public ViewHolder(View itemView) {
            super(itemView);
            itemLevelTaskDetailsTopCircle = itemView.findViewById(R.id.item_level_task_details_top_circle);
            itemLevelTaskDetailsLay = itemView.findViewById(R.id.item_level_task_details_lay);
            itemLevelTaskDetailsTopText = itemView.findViewById(R.id.item_level_task_details_top_text);
            itemLevelTaskDetailsTopIcon = itemView.findViewById(R.id.item_level_task_details_top_icon);
            itemLevelTaskDetailsTopBo = itemView.findViewById(R.id.item_level_task_details_top_bo);
        }
    }
}
