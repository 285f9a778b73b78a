/*
 * Shows welfare tasks in a RecyclerView. onCreateHolder inflates item_welfare_task. onHolder binds
 * the title, description, button label, button colour and divider, and attaches a new click
 * listener on every bind. Each listener reads the bean captured at bind time, so its checks see
 * that bean's current completed and skip_type values when the click happens.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.WelfareTasksBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;

import java.util.List;

/**
 * The task rows of the welfare centre: title, reward and a button, grey once the task is done;
 * the button of a task still to do leads to its target.
 */
public class WelfareTopAdapter extends BaseRecAdapter<WelfareTasksBean, WelfareTopAdapter.ViewHolder> {

    public WelfareTopAdapter(List<WelfareTasksBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public void onHolder(@NonNull ViewHolder holder, final WelfareTasksBean bean, int position) {
        holder.title.setText(bean.title);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.desc.setText(bean.desc);
        holder.button.setText(bean.button);
        // A completed value of 0 means the task is still to do and takes main_color. Any other
        // value greys the button with gray_BEBEBE.
        holder.button.setBackground(MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, bean.completed == 0 ? R.color.main_color : R.color.gray_BEBEBE)));
        // Only the last row hides its divider. With a list of 3 tasks, position 2 is the one
        // without a line.
        holder.line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three conditions must hold. Because of the && order, LoginUtils.goToLogin is
                // called only for a pending task whose skip_type is not 50. When goToLogin returns
                // false, nothing else happens.
                if (bean.completed == 0 && bean.skip_type != 50 && LoginUtils.goToLogin(activity)) {
                    bean.intentBannerTo(activity);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare_task));
    }

    /**
     * The class is a non-static inner class, so each holder keeps a reference to the adapter. Its
     * fields are package-visible so onHolder can read them directly.
     */
    class ViewHolder extends BaseRecViewHolder {
        TextView title;
        TextView desc;
        TextView button;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_welfare_task_title);
            desc = itemView.findViewById(R.id.item_welfare_task_desc);
            button = itemView.findViewById(R.id.item_welfare_task_button);
            line = itemView.findViewById(R.id.public_list_line_id);
        }
    }
}
