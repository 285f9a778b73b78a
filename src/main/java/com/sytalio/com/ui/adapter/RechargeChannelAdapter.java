/*
 * Binds the channels of one item to rows with a radio button, and writes the tapped channel
 * straight into the fragment's palChannelBean. The check compares objects, so a row is checked
 * only while palChannelBean is the very object in this list. A channel object from another item's
 * list checks no row.
 */
package com.sytalio.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytalio.com.model.PayBeen;
import com.sytalio.com.ui.fragment.BaseRechargeFragment;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.List;

/**
 * The pay channels of the chosen item; the chosen channel is checked, a tap chooses.
 */
public class RechargeChannelAdapter extends BaseRecAdapter<PayBeen.ItemsBean.PalChannelBean, RechargeChannelAdapter.ViewHolder> {

    private final BaseRechargeFragment fragment;

    public RechargeChannelAdapter(List<PayBeen.ItemsBean.PalChannelBean> list, Activity activity, BaseRechargeFragment fragment) {
        super(list, activity);
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_channel));
    }

    @Override
    public void onHolder(ViewHolder holder, final PayBeen.ItemsBean.PalChannelBean bean, int position) {
        holder.title.setText(bean.getTitle());
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Identity rather than equals, so two channels with the same title are still told apart.
        holder.choose.setChecked(bean == fragment.palChannelBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the fragment field directly, then rebinds every row so the old choice is
                // unchecked and the new one checked.
                fragment.palChannelBean = bean;
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView title;
        /**
         * One radio button per row; the adapter, not a RadioGroup, keeps only one of them checked.
         */
        RadioButton choose;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_recharge_channel_title);
            choose = itemView.findViewById(R.id.item_recharge_channel_choose);
        }
    }
}
