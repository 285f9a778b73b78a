/*
 * Static switches and settings getters for the whole app. The getters without a Context read
 * ShareUitls through BWNApplication.applicationContext, so they only work after the application's
 * onCreate has run. Some switches are fixed in code and ignore their argument. The setters write
 * server values under their keys.
 */
package com.welsabex.ddmhreader.constant;

import android.content.Context;
import android.text.TextUtils;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;

import java.util.List;

/**
 * 应用开关和服务端下发的设置。服务端设置由 UpdateApp 存进 ShareUitls，这里按同样的 key 读取；
 * 没有收到设置前，VIP、提现、广告位开关都是关闭的。
 */
public class Constant {

    /**
     * 分享完成后是否领取分享奖励
     */
    public static boolean USE_PAY = true;

    /**
     * AI 听书开关，由 UpdateApp 按服务端 ai_switch 设置
     */
    public static boolean USE_AUDIO_AI = false;

    /**
     * 首页是否带福利中心页
     */
    public static boolean USE_QIMAO() {
        return true;
    }

    /**
     * VIP 开关（服务端 vip_switch）
     */
    public static boolean USE_VIP() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_VIP", false);
    }

    /**
     * 充值开关（服务端 recharge_switch），未下发时充值入口打开
     */
    public static boolean USE_Recharge() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_Recharge", true);
    }

    /**
     * 提现开关（服务端 welfare_switch）
     */
    public static boolean USE_WithDraw() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_WithDraw", false);
    }

    /**
     * 审核状态：审核中不显示广告和福利页
     */
    public static boolean isCheck_status(Context context) {
        return ShareUitls.getBoolean(context, "check_status", false);
    }

    /**
     * 是否显示广告：审核中不显示
     */
    public static boolean isHasAd(Context context) {
        // This is the exact inverse of the check state, so ads show by default when nothing has
        // been saved.
        return !isCheck_status(context);
    }

    /**
     * 阅读页底部横幅广告开关
     */
    public static boolean getIsReadBottomAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READBUTTOM", false);
    }

    /**
     * 小说阅读终页广告开关
     */
    public static boolean getIsReadCenterAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READCENDET", false);
    }

    /**
     * 阅读页底部广告高度（像素）
     */
    public static int getReadBottomHeight(Context context) {
        // A fixed 60 dp turned into pixels, for example 180 px at density 3; the context only
        // supplies the density.
        return ImageUtil.dp2px(context, 60);
    }

    /**
     * 微信分享开关
     */
    public static boolean isUseWeChat(Context context) {
        // Always true, and the context is not read; the same holds for isUseQQ.
        return true;
    }

    /**
     * QQ 分享开关
     */
    public static boolean isUseQQ(Context context) {
        return true;
    }

    /**
     * 书币单位（服务端 coinUnit）
     */
    public static String getCurrencyUnit(Context context) {
        return ShareUitls.getString(context, "currencyUnit", "");
    }

    /**
     * 小说打赏开关
     */
    public static void setRewardSwitch(Context context, int novel_reward_switch) {
        ShareUitls.putInt(context, "novel_reward_switch", novel_reward_switch);
    }

    /**
     * 月票开关
     */
    public static void setMonthlyTicket(Context context, int monthly_ticket_switch) {
        ShareUitls.putInt(context, "monthly_ticket_switch", monthly_ticket_switch);
    }

    /**
     * 站点开放的作品类型，按顺序用逗号连起来保存
     */
    public static void setProductTypeList(Context context, List<Integer> site_type) {
        // For [1, 3, 2] this saves "1,3,2" in list order, and a null list saves an empty string.
        ShareUitls.putString(context, "productTypeList", site_type == null ? "" : TextUtils.join(",", site_type));
    }
}
