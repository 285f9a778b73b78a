/*
 * Fetches app settings from "/service/check-setting", caches the raw JSON under "Update", and
 * spreads its fields into preferences and Constant flags. getRequestData hands the response to
 * GetCheckVer, which stores the review and ad switches and the protocol texts. It then either
 * continues into next, which covers welfare time, feature switches, reward, ticket and site
 * settings, and push channel registration, or passes the result straight to the caller's
 * UpdateAppInterface. checkNewVersion works from the cached JSON instead: it queues a chain of
 * dialogs on a view (update, then sign-in reward, then each popup in turn) and starts the splash
 * image download.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.model.DialogDismissInterface;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.net.DownLoadUtils.AppDownloadService;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.sytalio.com.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.welsabex.ddmhreader.ui.dialog.SignRewardDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.UpAppDialogFragment;

import java.util.List;

public class UpdateApp {
    //升级检测
    private Activity activity;

    /**
     * The activity is the context for every preference write and for the request, and it is held
     * for the life of the instance.
     */
    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    static void showActivityDialog(final AppUpdate dataBean, final FragmentActivity activity) {
        // A null or empty popup list ends the recursion.
        if(dataBean.getPop_list() == null || dataBean.getPop_list().isEmpty()) {
            return;
        }
        // Only the head of the list is shown; its dismiss callback removes it and recurses. A list
        // of three therefore shows items in order one at a time and stops on the empty list.
        PublicIntent huodong = dataBean.getPop_list().get(0);
        new NewActivityDialog(activity, huodong).showAllowingStateLoss(new DialogDismissInterface() {
            @Override
            public void dialogDismiss() {
                // The list is changed in place, so the shared dataBean loses each popup once it
                // has been dismissed.
                dataBean.getPop_list().remove(0);
                showActivityDialog(dataBean, activity);
            }
        });
    }

    public static AppUpdate checkNewVersion(final FragmentActivity activity, View view) {
        AppUpdate dataBean = null;
        // Reads the JSON cached by getRequestData; an empty or missing cache returns null and
        // shows nothing.
        String update = ShareUitls.getString(activity, "Update", "");
        if (!TextUtils.isEmpty(update)) {
            dataBean = HttpUtils.getGson().fromJson(update, AppUpdate.class);

            final AppUpdate finalDataBean = dataBean;
            // view.post runs the dialog chain later on the view's message queue instead of inside
            // the current call.
            view.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(finalDataBean, activity);
                }
            });
            // The splash image download starts right away with the same parsed object and does not
            // wait for the dialogs.
            AppDownloadService.downLordSplashImage(dataBean, activity);
        }
        return dataBean;
    }

    private void GetCheckVer(final String update, final boolean isnext, boolean isNetConnect, UpdateAppInterface updateAppInterface) {
        AppUpdate dataBean = null;
        try {
            dataBean = HttpUtils.getGson().fromJson(update, AppUpdate.class);
            if (dataBean != null) {
                //审核版本广告开关
                AppUpdate.AdStatusSettingBean ad_status_setting = dataBean.ad_status_setting;
                // check_status is stored as true only when the server value is exactly 1, but ads
                // are switched off for any nonzero value or for missing ad settings. For example,
                // a value of 2 stores false and still turns all four ad switches off.
                ShareUitls.putBoolean(activity, "check_status", dataBean.system_setting.getCheck_status() == 1);
                if (dataBean.system_setting.getCheck_status() != 0 || ad_status_setting == null){
                    ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", false);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET", false);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET_COMIC", false);
                    ShareUitls.putBoolean(activity, "USE_AD_VIDEO", false);
                }else {
                    // Each switch is true only when its server value equals 1. The page interval,
                    // video text and free time are written only in this branch, so when ads are
                    // off their earlier stored values remain.
                    ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", ad_status_setting.getChapter_read_bottom() == 1); //底部横幅
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET", ad_status_setting.getChapter_read_end() == 1); // 小说阅读终页
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET_COMIC", ad_status_setting.getComic_read_end() == 1); // 漫画阅读终页
                    ShareUitls.putBoolean(activity, "USE_AD_VIDEO", ad_status_setting.getVideo_ad_switch() == 1); // 激励视频
                    ShareUitls.putInt(activity, "USE_AD_READCENDET_PAGE", ad_status_setting.getAd_page_num()); // 小说广告间隔页数
                    ShareUitls.putString(activity, "USE_AD_VIDEO_TEXT", ad_status_setting.getVideo_ad_text()); // 激励视频文案
                    ShareUitls.putInt(activity, "USE_AD_VIDEO_TIME", ad_status_setting.getAd_free_time()); // 广告间隔开始时间
                }
                // The protocol texts are stored only when the section is present; otherwise the
                // earlier values stay in place.
                if(dataBean.getProtocol_list() != null){
                    AppUpdate.ProtocolBean protocol_list = dataBean.getProtocol_list();
                    ShareUitls.putString(activity, "app_notify", protocol_list.getNotify());
                    ShareUitls.putString(activity, "app_privacy", protocol_list.getPrivacy());
                    ShareUitls.putString(activity, "app_logoff", protocol_list.getLogoff());
                    ShareUitls.putString(activity, "app_user", protocol_list.getUser());
                    ShareUitls.putString(activity, "app_vip_service", protocol_list.getVip_service());
                }
            }
            // isnext picks the full settings pass in next, which calls Next itself at its end;
            // otherwise the callback fires directly from here.
            if (isnext) {
                next(dataBean, update, isNetConnect, updateAppInterface);
            } else if (updateAppInterface != null) {
                updateAppInterface.Next(update, dataBean);
            }
        } catch (Throwable e) {
            // Any Throwable, from parsing or from a missing section, skips the remaining steps but
            // still reports to the callback; dataBean is null if parsing itself failed.
            if (updateAppInterface != null) {
                updateAppInterface.Next(update, dataBean);
            }
        }
    }

    private void next(AppUpdate dataBean, String update, boolean isNetConnect, UpdateAppInterface updateAppInterface) throws Throwable {
        if (dataBean != null) {
            AppUpdate.Welfare welfare = dataBean.welfare;
            if (welfare != null) {
                //阅读多少分钟
                ShareUitls.putInt(activity, "continue_time", welfare.read_circle_time);
            }

            if (dataBean.switch_info != null) {
                // The feature switches are written only when isNetConnect is false; when it is
                // true, the stored USE_VIP, USE_Recharge and USE_WithDraw keep their earlier
                // values.
                if (!isNetConnect) {
                    ShareUitls.putBoolean(activity, "USE_VIP", dataBean.switch_info.vip_switch == 1);
                    ShareUitls.putBoolean(activity, "USE_Recharge", dataBean.switch_info.recharge_switch == 1);
                    ShareUitls.putBoolean(activity, "USE_WithDraw", dataBean.switch_info.welfare_switch == 1); //提现
                }
            }

            /**
             * 设置打赏、月票开关及站点类型
             */
            AppUpdate.SystemSettingBean system_setting = dataBean.system_setting;
            if (system_setting != null) {
                Constant.setRewardSwitch(activity, system_setting.novel_reward_switch);
                Constant.setMonthlyTicket(activity, system_setting.monthly_ticket_switch);
                Constant.setProductTypeList(activity, system_setting.getSite_type());
                // USE_AUDIO_AI is a static field on Constant, so it holds only for this process,
                // unlike the ShareUitls writes beside it.
                Constant.USE_AUDIO_AI = dataBean.system_setting.getAi_switch() == 1;
                // The key currencyUnit receives getCoinUnit() and the key goldUnit receives
                // getCurrencyUnit(); readers of these keys depend on this pairing.
                ShareUitls.putString(activity, "currencyUnit", dataBean.system_setting.getCoinUnit());
                ShareUitls.putString(activity, "goldUnit", dataBean.system_setting.getCurrencyUnit());
            }
            List<AppUpdate.PushPassagewayBean> push_passageway = dataBean.push_passageway;
            if (push_passageway != null && !push_passageway.isEmpty()) {
                // Each entry is matched by p_key against five channel names. Three channels
                // register only when the credentials their call needs are non-empty, while the two
                // calls without credentials register on a key match alone. The application context
                // is used so the registrations are not tied to this activity.
                for (AppUpdate.PushPassagewayBean passagewa : push_passageway) {
                    if (passagewa.getP_key().equals("xiaomi")){  //小米
                        if(passagewa.getApp_id() != null && !TextUtils.isEmpty(passagewa.getApp_id()) && passagewa.getApp_key() != null && !TextUtils.isEmpty(passagewa.getApp_key())) {
                            //小米push注册
                            MiPushRegister.register(BWNApplication.applicationContext, passagewa.getApp_id(), passagewa.getApp_key());
                        }
                    }
                    if (passagewa.getP_key().equals("oppo")){ //oppo
                        if(passagewa.getApp_key() != null && !TextUtils.isEmpty(passagewa.getApp_key()) && passagewa.getApp_secret() != null && !TextUtils.isEmpty(passagewa.getApp_secret())) {
                            //oppo push注册
                            OppoRegister.register(BWNApplication.applicationContext, passagewa.getApp_key(), passagewa.getApp_secret());
                        }
                    }
                    if (passagewa.getP_key().equals("vivo")){ //vivo
                        //vivo push注册
                        VivoRegister.register(BWNApplication.applicationContext);
                    }
                    if (passagewa.getP_key().equals("huawei")){ //华为
                        //华为push注册
                        HuaWeiRegister.register(BWNApplication.applicationContext);
                    }
                    if (passagewa.getP_key().equals("meizu")){ //魅族
                        if(passagewa.getApp_id() != null && !TextUtils.isEmpty(passagewa.getApp_id()) && passagewa.getApp_key() != null && !TextUtils.isEmpty(passagewa.getApp_key())) {
                            //魅族 push 注册
                            MeizuRegister.register(BWNApplication.applicationContext, passagewa.getApp_id(), passagewa.getApp_key());
                        }
                    }
                }

            }


        }

        // The callback runs even when dataBean is null, passing the raw string on unchanged.
        if (updateAppInterface != null) {
            updateAppInterface.Next(update, dataBean);
        }
    }

    // 依次弹出升级、签到、活动弹框
    private static void showDialog(AppUpdate dataBean, final FragmentActivity activity) {
        // A nonzero version_update status shows the update dialog (type 3) first. Each later step
        // starts only from the previous dialog's dismiss callback: sign-in when sign_pop.need_pop
        // is 1, then the popup list, so they appear one at a time.
        if (dataBean.version_update.getStatus() != 0) {
            showDialog(3, dataBean, activity, new DialogDismissInterface() {
                @Override
                public void dialogDismiss() {
                    if (dataBean.sign_pop != null && dataBean.sign_pop.need_pop == 1) {
                        showDialog(2, dataBean, activity, new DialogDismissInterface() {
                            @Override
                            public void dialogDismiss() {
                                showActivityDialog(dataBean, activity);
                            }
                        });
                    } else {
                        showActivityDialog(dataBean, activity);
                    }
                }
            });
        } else {
            // Without an update, the chain starts at the sign-in dialog or goes straight to the
            // popups.
            if (dataBean.sign_pop != null && dataBean.sign_pop.need_pop == 1) {
                showDialog(2, dataBean, activity, new DialogDismissInterface() {
                    @Override
                    public void dialogDismiss() {
                        showActivityDialog(dataBean, activity);
                    }
                });
            } else {
                showActivityDialog(dataBean, activity);
            }
        }
    }

    public void getRequestData(final boolean isNext, final boolean isNetConnect, final UpdateAppInterface updateAppInterface) {
        // ReaderParams builds the request body from the activity, and generateParamsJson
        // serialises it for the POST.
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/service/check-setting", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String update) {
                // The raw response is cached before parsing, so checkNewVersion can read it even
                // if GetCheckVer fails on it.
                ShareUitls.putString(activity, "Update", update);
                GetCheckVer(update, isNext, isNetConnect, updateAppInterface);
            }

            @Override
            public void onErrorResponse(String ex) {

                // On failure only SplashActivity continues, using the last cached response; other
                // activities get no callback. With no cache, update is null, Gson returns null for
                // null input, and dataBean is null.
                if (activity instanceof SplashActivity) {
                    String update = ShareUitls.getString(activity, "Update", null);
                    AppUpdate dataBean = HttpUtils.getGson().fromJson(update, AppUpdate.class);
                    updateAppInterface.Next(update, dataBean);
                }
            }
        });
    }

    // type: 2 签到弹框, 3 升级弹框
    static void showDialog(int type, final AppUpdate finalDataBean, FragmentActivity activity, DialogDismissInterface dialogDismissInterface) {
        // Type 1 and any unknown type show nothing and never call dialogDismissInterface, so a
        // chain passed one of those stops there.
        switch (type) {
            case 1:
                break;
            case 2:
                // Each dialog receives the dismiss callback, which is what advances the chain
                // built in the other showDialog.
                new SignRewardDialogFragment(activity, finalDataBean.sign_pop)
                        .showAllowingStateLoss(dialogDismissInterface);
                break;
            case 3:
                new UpAppDialogFragment(activity, finalDataBean.version_update)
                        .showAllowingStateLoss(dialogDismissInterface);
                break;
        }
    }


    /**
     * The single callback receives the raw JSON and the parsed object, which is null when parsing
     * failed or nothing was cached.
     */
    public interface UpdateAppInterface {
        void Next(String update, AppUpdate dataBean);


    }

}
