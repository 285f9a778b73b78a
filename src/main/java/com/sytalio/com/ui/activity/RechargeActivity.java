/*
 * Runs a recharge screen for either a VIP plan or gold, chosen by the RechargeType intent extra.
 * initView reads the title and type extras, initFragment builds one recharge fragment, and a
 * ViewPager shows it; that fragment keeps the chosen payment channel and goods id. A tap on the
 * pay button checks login and hands both to payGood. payGood starts a WeChat or Alipay app
 * payment, or builds a gateway URL opened in an outside browser or in WebViewActivity.
 * onThemeChanged recolors the screen and forwards the change to the fragments.
 */
package com.sytalio.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.R;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.sytalio.com.base.BaseActivity;
import com.sytalio.com.model.PayBeen;
import com.sytalio.com.pay.ReaderPay;
import com.sytalio.com.pay.alipay.AlipayGoPay;
import com.sytalio.com.pay.wxpay.WXGoPay;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.sytalio.com.ui.fragment.BaseRechargeFragment;
import com.sytalio.com.ui.fragment.RechargeGoldFragment;
import com.sytalio.com.ui.fragment.RechargeVipFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.utils.InternetUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.sytalio.com.utils.webUtils.WebJsEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.activity_pay_tv)
    TextView activity_pay_tv;
    @BindView(R.id.pay_recharge_tv)
    TextView pay_recharge_tv;
    private List<Fragment> fragmentList;
    private BaseRechargeFragment baseRechargeFragment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.rightTv)
    TextView rightTv;
    private String titleText;
    private String rechargeType;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.bottom_title)
    TextView bottomTitle;

    @Override
    public int initContentView() {
        FULL_CCREEN = true;
        return R.layout.activity_recharge;
    }

    /**
     * Picks the one recharge fragment and sets the pay button label and default title for the
     * type. rechargeType must be non-null, since a missing RechargeType extra makes equals throw.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        if (rechargeType.equals("vip")) {
            rightLayout.setVisibility(View.GONE);
            baseRechargeFragment = new RechargeVipFragment(pay_recharge_tv);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_kaitong));
            // A title passed in the RechargeTitle extra wins; this default applies only when that
            // extra is null or empty.
            if (TextUtils.isEmpty(titleText)) {
                titleText = LanguageUtil.getString(activity, R.string.BaoyueActivity_center);
            }
        } else if (rechargeType.equals("gold")) {
            rightLayout.setVisibility(View.VISIBLE);
            baseRechargeFragment = new RechargeGoldFragment(pay_recharge_tv);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_now_pay));
            if (TextUtils.isEmpty(titleText)) {
                // The gold title puts the stored currencyUnit preference in front, and that
                // preference falls back to an empty string, so with no unit saved only the
                // recharge text shows.
                titleText = ShareUitls.getString(activity, "currencyUnit", "") +
                        LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi);
            }
        }
        // The pager shows this list, so after a vip or gold type it holds exactly one page.
        fragmentList.add(baseRechargeFragment);
    }

    @Override
    public void initView() {
        // titleText is read before initFragment so that method only fills in a default when the
        // extra gave none.
        titleText = formIntent.getStringExtra("RechargeTitle");
        rightTv.setText(formIntent.getStringExtra("RechargeRightTitle"));
        rechargeType = formIntent.getStringExtra("RechargeType");
        initFragment();
        title.setText(titleText);
        // The bottom bar gets its drawn shadow only in light mode.
        if (!SystemUtil.isAppDarkMode(activity)) {
            ShadowDrawable.setShadowDrawable(bottomLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), 0,
                    ContextCompat.getColor(activity, com.lihang.R.dimen.abc_seekbar_track_background_height_material), 2, 0, -3);
        }
        // The adapter reads fragmentList on demand, which is why initFragment must run before this
        // line.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String info) {
    }

    @OnClick({R.id.back_img, R.id.activity_pay_tv, R.id.right_layout, R.id.bottom_layout})
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // ignore clicks within 700 ms of the previous one
        if (currentTime - lastClickTime > 700L) {
            // lastClickTime moves only on accepted clicks: with it at 1000, a tap at 1500 is
            // dropped, and a tap at 1800 goes through and becomes the new mark.
            lastClickTime = currentTime;
            switch (view.getId()) {
                case R.id.back_img:
                    finish();
                    break;
                case R.id.activity_pay_tv:
                    // Payment goes ahead only when goToLogin returns true. The channel and goods
                    // id come from whatever the fragment currently holds, and payGood rejects
                    // either being null.
                    if (LoginUtils.goToLogin(activity)) {
                        payGood(baseRechargeFragment.palChannelBean, baseRechargeFragment.mGoodsId);
                    }
                    break;
                case R.id.right_layout:
                    // Opens BaseOptionActivity with the recharge records title and OPTION 104.
                    startActivity(new Intent(activity, BaseOptionActivity.class)
                            .putExtra("title", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                            .putExtra("OPTION", 104));
                    break;
                // bottom_layout is wired to this method but has no case, so its taps end here.
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onThemeChanged() {
        // Re-applies the theme chosen by SystemUtil, then recolors the pager, the bottom bar and
        // its title to match.
        activity.setTheme(SystemUtil.getTheme(this));
        setBarsTheme(activity);
        viewPager.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if (!fragmentList.isEmpty())
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof RechargeVipFragment) {
                    ((RechargeVipFragment) fragment).onThemeChanged();
                } else if (fragment instanceof RechargeGoldFragment) {
                    ((RechargeGoldFragment) fragment).onThemeChanged();
                }
            }
    }

    /**
     * 支付
     *
     * @param palChannelBean 哪个支付渠道
     * @param mGoosId        充值档位
     */
    public void payGood(PayBeen.ItemsBean.PalChannelBean palChannelBean, String mGoosId) {
        // Without a network connection an error toast is shown and no order is attempted.
        if (!InternetUtils.internet(activity)) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediation_instantiation_failure));
            return;
        }
        // Both the channel and the goods id must be present; otherwise a payment error toast is
        // shown instead.
        if (palChannelBean != null && mGoosId != null) {
            // pay_type values other than 1, 2 and 4 match no case, and the method does nothing.
            switch (palChannelBean.getPay_type()) {
                case 1://1 渠道 手机
                    if (palChannelBean.getChannel_id() == 1) {//1微信支付
                        // The app must be installed before the wait dialog opens; otherwise only
                        // an error toast appears.
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                            WaitDialogUtils.showDialog(activity, 2);
                            new WXGoPay(activity).requestPayOrder("/pay/wxpay", mGoosId, new ReaderPay.PayListener() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    // The dialog closes on every result, success or failure;
                                    // nothing else is done with isSuccess here.
                                    WaitDialogUtils.dismissDialog();
                                }
                            });
                        } else {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                        }
                    } else if (palChannelBean.getChannel_id() == 2) {//2 支付宝支付
                        // Same flow as WeChat, using the Alipay package check and the /pay/alipay
                        // order endpoint.
                        if (SystemUtil.checkAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                            WaitDialogUtils.showDialog(activity, 2);
                            new AlipayGoPay(activity).requestPayOrder("/pay/alipay", mGoosId, new ReaderPay.PayListener() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    WaitDialogUtils.dismissDialog();
                                }
                            });
                        } else {
                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_alipay));
                        }
                    }
                    // Channel ids other than 1 and 2 fall through silently.
                    break;
                case 2://2 外部浏览器网页支付，4 内置网页支付
                case 4:
                    // A null or empty gateway skips payment without any message.
                    if (palChannelBean.getGateway() != null && !TextUtils.isEmpty(palChannelBean.getGateway())) {
                        String newUrl;
                        // Token and goods id are added as query parameters, joined with & when the
                        // gateway already has a query: a gateway ending in pay?a=1 with goods id 7
                        // becomes pay?a=1&token=<token>&goods_id=7.
                        if (palChannelBean.getGateway().contains("?"))
                            newUrl = palChannelBean.getGateway() + "&" + "token" + "=" + UserUtils.getToken(activity) + "&" + "goods_id" + "=" + mGoosId;
                        else
                            newUrl = palChannelBean.getGateway() + "?" + "token" + "=" + UserUtils.getToken(activity) + "&" + "goods_id" + "=" + mGoosId;
                        // Type 2 opens the URL in an outside browser; type 4 loads it in
                        // WebViewActivity with the channel title.
                        if (palChannelBean.getPay_type() == 2) {
                            WebJsEvent.openOutWeb(activity, newUrl);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, WebViewActivity.class);
                            intent.putExtra("url", newUrl);
                            intent.putExtra("title", palChannelBean.getTitle());
                            startActivity(intent);
                        }
                    }
                    break;
            }
        } else {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifucuowu));
        }
    }
}
