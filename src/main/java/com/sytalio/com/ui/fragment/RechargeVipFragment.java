/*
 * The VIP page of the recharge screen. initData requests /pay/baoyue-center, initInfo refills the
 * plan list and lets the base pick the plan and the channel, and the two RecyclerViews show them
 * through the base's adapters. The rules text under them comes from the reply's about lines. A pay
 * success event, delivered on the main thread, shows a toast.
 */
package com.sytalio.com.ui.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.model.PayBeen;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP page: loads the VIP pay center and offers its plans and pay channels, with the rules text.
 */
public class RechargeVipFragment extends BaseRechargeFragment {

    private RecyclerView itemsView;
    private RecyclerView channelsView;
    private LinearLayout instructions;
    private TextView[] titles;

    public RechargeVipFragment(TextView pay_recharge_tv) {
        super(pay_recharge_tv);
    }

    public RechargeVipFragment() {
    }

    @Override
    public int initContentView() {
        // isPage is set here, before the view is built, so every choice shows its price in the pay
        // bar passed to the constructor.
        isPage = true;
        return R.layout.fragment_recharge_vip;
    }

    @Override
    public void initView() {
        // The base builds the adapters first; they must exist before they are set on the lists
        // below.
        super.initView();
        itemsView = getView().findViewById(R.id.fragment_recharge_vip_items);
        channelsView = getView().findViewById(R.id.fragment_recharge_vip_channels);
        instructions = getView().findViewById(R.id.fragment_recharge_vip_instructions);
        titles = new TextView[]{getView().findViewById(R.id.fragment_recharge_vip_items_title),
                getView().findViewById(R.id.fragment_recharge_vip_channels_title)};
        itemsView.setLayoutManager(new LinearLayoutManager(activity));
        itemsView.setAdapter(payItemsBeanAdapter);
        channelsView.setLayoutManager(new LinearLayoutManager(activity));
        channelsView.setAdapter(rechargeChannelAdapter);
    }

    @Override
    public void initData() {
        super.initData("/pay/baoyue-center");
    }

    @Override
    public void initInfo(String result) {
        // An empty reply keeps the page as it was rather than clearing it.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The base's choice fields are not reset, so a plan and channel chosen before a reload
        // stay chosen when the new data still has them.
        channelList.clear();
        payListBeanList.clear();
        PayBeen payBeen = gson.fromJson(result, PayBeen.class);
        // A reply without items leaves the list empty, and choosePayBeenItem then chooses nothing.
        if (payBeen.items != null) {
            payListBeanList.addAll(payBeen.items);
        }
        choosePayBeenItem();
        setRechargeInfo(activity, payBeen.about, instructions);
    }

    public void onThemeChanged() {
        // The section titles take the theme colour directly, while the rows get it again by
        // rebinding.
        for (TextView title : titles) {
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        // Only type 2 events show the success toast; other types are ignored here.
        if (refreshMine.type == 2) {
            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok));
        }
    }
}
