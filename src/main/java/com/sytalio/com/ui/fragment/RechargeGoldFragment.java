/*
 * Recharge screen built on BaseRechargeFragment. initData hands the base class an endpoint path,
 * and initInfo turns a JSON result into a PayBeen. From it, initInfo fills the balance and
 * currency-unit texts and refills the shared payListBeanList before calling choosePayBeenItem and
 * setRechargeInfo. initView attaches the base class's two adapters to the two lists. onResume
 * shows or hides a hint depending on installed apps. An event-bus refresh reloads everything
 * through initData.
 */
package com.sytalio.com.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.sytalio.com.model.PayBeen;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RechargeGoldFragment extends BaseRechargeFragment {
    @BindView(R.id.fragment_recharge_gold)
    TextView fragment_recharge_gold;
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    @BindView(R.id.fragment_movieticket_rcy)
    RecyclerView fragmentMovieticketRcy;
    @BindView(R.integer.mtrl_btn_anim_duration_ms)
    TextView appInstallDesc;
    /**
     * The order is significant: onThemeChanged colors index 1 with the line color and indexes 0, 2
     * and 3 with the background color.
     */
    @BindViews({R.id.pay_type_title, R.id.pay_recycler_line, R.id.pay_type_title_gift, R.id.pay_gift_line})
    List<View> lines;
    /**
     * Index 0 shows the balance and index 1 shows the currency unit, as used in initInfo.
     */
    @BindViews({R.id.fragment_recharge_gold, R.id.pay_type_tip})
    List<TextView> rechargeTexts;
    @BindViews({R.id.pay_type_title_tip, R.id.view_gift_title, R.id.pay_type_title_digital})
    List<TextView> textViews;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;

    /**
     * Passes the given TextView on to the base class, while the no-argument constructor leaves the
     * base to its defaults.
     */
    public RechargeGoldFragment(TextView pay_recharge_tv) {
        super(pay_recharge_tv);
    }

    public RechargeGoldFragment() {
    }


    @Override
    public int initContentView() {
        isPage = true;
        return R.layout.fragment_recharge_gold;
    }

    @Override
    public void initData() {
        // The endpoint path for the pay center is the only thing this class supplies to the base
        // loader.
        super.initData("/pay/center");
    }

    @Override
    public void initInfo(String result) {
        // A null or empty result returns before anything is cleared, so the previous lists and
        // texts stay on screen.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Both lists are cleared before parsing, so a reload replaces the old entries instead of
        // appending to them; channelList is not refilled here.
        channelList.clear();
        payListBeanList.clear();
        PayBeen payBeen = gson.fromJson(result, PayBeen.class);
        // When the unit tag is absent, the unit text keeps whatever it showed before.
        if (payBeen.getUnit_tag() != null) {
            rechargeTexts.get(1).setText(payBeen.getUnit_tag().getCurrencyUnit());
        }
        if (UserUtils.isLogin(activity)) {
            rechargeTexts.get(0).setText(payBeen.totalRemain);
        } else {
            // A logged-out user sees the placeholder "- -" instead of a balance.
            rechargeTexts.get(0).setText("- -");
        }

        if (!payBeen.items.isEmpty()) {
            payListBeanList.addAll(payBeen.items);
        }
        // This call runs after the list is refilled, so it works on the freshly parsed items.
        choosePayBeenItem();
        setRechargeInfo(activity, payBeen.about, activity_recharge_instructions);
    }

    @Override
    public void initView() {
        super.initView();
        // Each list gets a vertical LinearLayoutManager and one of the adapters owned by the base
        // class.
        payRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        payRecyclerView.setAdapter(rechargeChannelAdapter);
        fragmentMovieticketRcy.setLayoutManager(new LinearLayoutManager(activity));
        fragmentMovieticketRcy.setAdapter(payItemsBeanAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is hidden if either package is installed and shown only when neither one is.
        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm") ||
                SystemUtil.checkAppInstalled(activity, "com.eg.android.AlipayGphone")) {
            appInstallDesc.setVisibility(View.GONE);
        } else {
            appInstallDesc.setVisibility(View.VISIBLE);
        }
    }

    public void onThemeChanged() {
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        lines.get(0).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        lines.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(2).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        lines.get(3).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // Both adapters are notified so their rows rebind and pick up the new theme colors.
        payItemsBeanAdapter.notifyDataSetChanged();
        rechargeChannelAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it touches views. Only type 2 shows the success toast, but
     * every event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        if (refreshMine.type == 2) {
            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok));
        }
        initData();
    }
}
