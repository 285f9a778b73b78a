/*
 * Keeps the signed-in user's data and the device details in the "config" preferences through
 * ShareUitls, under the keys "token", "uid", "uuid" and "OpenInstallValue". Signing out is the
 * same call as signing in, with empty strings, after which isLogin is false.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.net.MainHttpTask;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * 用户信息：登录后的 token 和 uid、设备标识、渠道名、OpenInstall 邀请码，都存在 ShareUitls 里。
 */
public class UserUtils {

    /**
     * 保存登录用户，登录状态就是保存的 token；丢掉上个用户缓存的页面数据，并通知各页面刷新
     */
    public static void setLoginInfo(Context context, String token, String uid) {
        // Both values are written before the cleanup and the event, so RefreshMine subscribers
        // that read getToken or getUID already see the new user.
        ShareUitls.putString(context, "token", token);
        ShareUitls.putString(context, "uid", uid);
        MainHttpTask.getInstance().clean();
        EventBus.getDefault().post(new RefreshMine(0));
    }

    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    /**
     * token 不为空即已登录
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getUID(Context context) {
        return ShareUitls.getString(context, "uid", "");
    }

    /**
     * 设备唯一标识：第一次取时生成并保存，以后一直用这一个
     */
    public static String getUUID(Context context) {
        String uuid = ShareUitls.getString(context, "uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // The random value is stored before returning, so later calls, and later runs of the
            // app, return the same string until the "config" file loses the key.
            uuid = UUID.randomUUID().toString();
            ShareUitls.putString(context, "uuid", uuid);
        }
        return uuid;
    }

    /**
     * 渠道名：取清单里 meta-data "UMENG_CHANNEL" 的值，没有配置时为空字符串
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                // get returns an Object, and String.valueOf turns a number into text too: an
                // integer 3 becomes "3".
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存 OpenInstall 安装参数带来的邀请码
     */
    public static void setOpenInstallValue(Context context, String invite_code) {
        ShareUitls.putString(context, "OpenInstallValue", invite_code);
    }
}
