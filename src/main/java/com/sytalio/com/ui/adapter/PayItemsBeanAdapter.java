/*
 * Binds each item of a recharge page to a row and reports taps to BaseRechargeFragment.chooseItem.
 * The adapter keeps no choice of its own: it compares each item's goods_id with the fragment's
 * mGoodsId when a row is bound. The marking changes only when the rows are bound again.
 */
package com.sytalio.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sytalio.com.model.PayBeen;
import com.sytalio.com.ui.fragment.BaseRechargeFragment;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;

import java.util.List;

/**
 * The items of a recharge page: title, note and price; the chosen one is marked, a tap chooses.
 */
public class PayItemsBeanAdapter extends BaseRecAdapter<PayBeen.ItemsBean, PayItemsBeanAdapter.ViewHolder> {

    private final BaseRechargeFragment fragment;

    public PayItemsBeanAdapter(List<PayBeen.ItemsBean> list, Activity activity, BaseRechargeFragment fragment) {
        super(list, activity);
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_goods));
    }

    @Override
    public void onHolder(ViewHolder holder, final PayBeen.ItemsBean bean, int position) {
        // Compared by goods_id rather than by object, so a chosen item stays marked after the list
        // is reloaded with new objects; e.g. mGoodsId "12" marks the row whose goods_id is "12".
        boolean chosen = bean.getGoods_id().equals(fragment.mGoodsId);
        // The chosen row gets a fixed highlight colour, and the other rows get the theme's
        // background colour.
        holder.itemView.setBackground(MyShape.setMyShape(activity, 8,
                chosen ? activity.getResources().getColor(R.color.task_FFDADF) : ColorsUtil.getAppBackGroundColor(activity)));
        holder.title.setText(bean.getTitle());
        // Only the title follows the theme font colour; note and price keep their layout colours.
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.note.setText(bean.getNote());
        holder.price.setText(bean.getFat_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice itself and any refresh are left to the fragment.
                fragment.chooseItem(bean);
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        /**
         * Looked up once per holder, so binding does no view searches.
         */
        TextView title, note, price;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_recharge_goods_title);
            note = itemView.findViewById(R.id.item_recharge_goods_note);
            price = itemView.findViewById(R.id.item_recharge_goods_price);
        }
    }
}
