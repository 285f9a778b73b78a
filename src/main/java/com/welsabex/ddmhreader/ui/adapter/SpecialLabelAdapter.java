/*
 * Lists labelled sections of a special-topic page, each with a title, a grid of comics and an
 * optional "look all" link. onHolder builds a new GridLayoutManager and SpecialComicAdapter for
 * the section's comics, with the section's style as the column count. The link opens
 * BaseOptionActivity for the section's recommend_id.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

import java.util.List;

public class SpecialLabelAdapter extends BaseRecAdapter<BaseLabelBean, SpecialLabelAdapter.ViewHolder> {

    public SpecialLabelAdapter(List<BaseLabelBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public void onHolder(ViewHolder holder, BaseLabelBean bean, int position) {

        // Only the last section gets 10dp of bottom padding. Every other row is reset to 0, so a
        // recycled holder loses the extra space.
        holder.itemSpecialLabelList.setPadding(0,0,0,position == list.size()-1?ImageUtil.dp2px(activity, 10):0);

        holder.itemSpecialLabelLabel.setText(bean.getLabel());

        // The inner grid is set up only when the section has comics. Its column count and the cell
        // width of SpecialComicAdapter both come from getStyle.
        if (bean.list != null && !bean.list.isEmpty()){
            holder.itemSpecialLabelList.setLayoutManager(new GridLayoutManager(activity, bean.getStyle(), RecyclerView.VERTICAL, false));
            SpecialComicAdapter adapter = new SpecialComicAdapter(bean.list, activity,bean.getStyle());
            holder.itemSpecialLabelList.setAdapter(adapter);
        }

        // With can_more off, the link is only hidden; the link's old listener is not removed.
        if (bean.isCan_more()){
            holder.item_fragment_special_head_special_lookAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION", 1005);
                    intent.putExtra("title", bean.getLabel());
                    // The id is concatenated with an empty string, so it is sent as a String
                    // extra.
                    intent.putExtra("recommend_id", (bean.getRecommend_id()+""));
                    activity.startActivity(intent);
                }
            });
            holder.item_fragment_special_head_special_lookAll.setVisibility(View.VISIBLE);
        }else {
            holder.item_fragment_special_head_special_lookAll.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_special_label));
    }


    class ViewHolder extends BaseRecViewHolder {
        private View item_fragment_special_head_special_lookAll;
        private TextView itemSpecialLabelLabel;
        private RecyclerView itemSpecialLabelList;

        public ViewHolder(View itemView) {
            super(itemView);
            item_fragment_special_head_special_lookAll = itemView.findViewById(R.id.item_fragment_special_head_special_lookAll);
            itemSpecialLabelLabel =  (TextView) itemView.findViewById(R.id.item_special_label_label);
            itemSpecialLabelList = (RecyclerView) itemView.findViewById(R.id.item_special_label_list);
        }
    }
}
