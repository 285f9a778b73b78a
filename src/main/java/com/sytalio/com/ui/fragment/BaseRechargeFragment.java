/*
 * The shared base of the recharge pages. initData(path) requests a pay center, the subclass parses
 * the reply into payListBeanList, and choosePayBeenItem and chooseItem pick the item and channel
 * and refresh both adapters. The adapters are built in initView over channelList and
 * payListBeanList themselves, so those lists are cleared and refilled in place and never replaced.
 * initView must run before any choice is made, because chooseItem notifies the adapters.
 */
package com.sytalio.com.ui.fragment;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalio.com.base.BaseFragment;
import com.sytalio.com.model.PayBeen;
import com.sytalio.com.ui.adapter.PayItemsBeanAdapter;
import com.sytalio.com.ui.adapter.RechargeChannelAdapter;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A recharge page of RechargeActivity: loads its pay center, lists the items and the pay channels
 * of the chosen item, and keeps the choice (mGoodsId, palChannelBean) that the activity pays for.
 */
public abstract class BaseRechargeFragment extends BaseFragment {

    /**
     * Set by a page of RechargeActivity's pager: the chosen item's price then shows in the
     * activity's pay bar (pay_recharge_tv).
     */
    public boolean isPage;
    /**
     * Null with the no-argument constructor, so no price is shown then.
     */
    private TextView pay_recharge_tv;
    public PayBeen.ItemsBean.PalChannelBean palChannelBean;
    public String mGoodsId;
    /**
     * Also held by rechargeChannelAdapter; chooseItem refills it in place.
     */
    public List<PayBeen.ItemsBean.PalChannelBean> channelList = new ArrayList<>();
    public List<PayBeen.ItemsBean> payListBeanList = new ArrayList<>();
    public RechargeChannelAdapter rechargeChannelAdapter;
    public PayItemsBeanAdapter payItemsBeanAdapter;

    public BaseRechargeFragment() {
    }

    public BaseRechargeFragment(TextView pay_recharge_tv) {
        this.pay_recharge_tv = pay_recharge_tv;
    }

    @Override
    public void initView() {
        payItemsBeanAdapter = new PayItemsBeanAdapter(payListBeanList, activity, this);
        rechargeChannelAdapter = new RechargeChannelAdapter(channelList, activity, this);
    }

    public void initData(String path) {
        // Fresh params are built on every call and sent through the base's httpUtils; the reply
        // goes to the base's responseListener.
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, path, readerParams.generateParamsJson(), responseListener);
    }

    /**
     * After a load: the item chosen before when the list still has it, else the first.
     */
    public void choosePayBeenItem() {
        PayBeen.ItemsBean item = payListBeanList.isEmpty() ? null : payListBeanList.get(0);
        // There is no break, so when several items share mGoodsId the last one wins. A null
        // mGoodsId matches none, and the first item is taken. Example: with ids A, B, C, mGoodsId
        // B gives B, X gives A, and an empty list gives null.
        for (PayBeen.ItemsBean bean : payListBeanList) {
            if (bean.getGoods_id().equals(mGoodsId)) {
                item = bean;
            }
        }
        chooseItem(item);
    }

    /**
     * Chooses the item and shows its channels; the channel chosen before stays chosen when the
     * item has it, else the item's first channel is.
     */
    public void chooseItem(PayBeen.ItemsBean item) {
        PayBeen.ItemsBean.PalChannelBean channel = null;
        channelList.clear();
        if (item != null && item.getPal_channel() != null) {
            channelList.addAll(item.getPal_channel());
            for (PayBeen.ItemsBean.PalChannelBean bean : channelList) {
                // The first channel is taken at once (channel == null). Any later channel with the
                // same pay_type and channel_id as the previous choice replaces it. Example:
                // channels (1,1) and (2,5) with a previous choice of (2,5) give (2,5), and with
                // (3,3) they give (1,1).
                if (channel == null || palChannelBean != null && bean.getPay_type() == palChannelBean.getPay_type()
                        && bean.getChannel_id() == palChannelBean.getChannel_id()) {
                    channel = bean;
                }
            }
        }
        // With a null item, or an item without channels, both palChannelBean and mGoodsId end up
        // null, so nothing is left chosen to pay for.
        palChannelBean = channel;
        mGoodsId = item == null ? null : item.getGoods_id();
        if (isPage && pay_recharge_tv != null) {
            // With no item chosen, the pay bar's price is cleared to an empty text.
            pay_recharge_tv.setText(item == null ? "" : item.getFat_price());
        }
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
    }

    /**
     * The rules text, one line a row.
     */
    public void setRechargeInfo(Activity activity, List<String> about, LinearLayout layout) {
        // The layout is cleared first, so a reload replaces the rules instead of adding to them; a
        // null list leaves the layout empty.
        layout.removeAllViews();
        if (about == null) {
            return;
        }
        for (String line : about) {
            TextView textView = new TextView(activity);
            textView.setText(line);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor66(activity));
            textView.setPadding(0, ImageUtil.dp2px(activity, 4), 0, ImageUtil.dp2px(activity, 4));
            layout.addView(textView);
        }
    }
}
