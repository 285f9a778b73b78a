/*
 * Static helpers that ask the Android system about the running app: foreground checks through
 * ActivityManager, running-service lookup, device model and OS release, installed-package and
 * intent checks, signing-certificate digests, and theme selection. Signature digests are turned
 * into text either through toHextring and byte2Hex, which give uppercase hex, or through
 * encryptionMD5, which gives lowercase hex. The dark-mode helpers all read one stored preference,
 * "dark_mode", through ShareUitls: 1 forces light, 2 forces dark, and any other value falls back
 * to the system night flag read by isDarkMode.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.utils.MyToast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Description : 系统属性相关的工具类
 */
public class SystemUtil {
    public static final String PHONE_MI = "Redmi Note 7";
    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";  // 微信
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";    // QQ
    public static final String TIM_PACKAGE_NAME = "com.tencent.tim";    // TIM
    public static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";    // 支付宝


    /**
     * 获取顶部activity的类名
     *
     * @param activity
     * @param className
     */
    public static boolean isForeground(Context activity, String className) {
        // A null context or a blank class name returns false before any system service is touched.
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is requested, and its top activity must match className
        // exactly as the fully qualified name from ComponentName.getClassName. On Android 5.0 and
        // later this call reports only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && !list.isEmpty()) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 检查页面是否在前台展示
     *
     * @param context
     * @return
     */
    public static boolean isAppForeground(Context context) {
        boolean result = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        // Every process is scanned, and a later entry with the same name overwrites result, so the
        // last match decides. FOREGROUND or VISIBLE importance counts as foreground; any lower
        // importance, such as service or cached, gives false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The process name must equal the package name, so only the main process counts; a
            // process named like "package:remote" never matches.
            if (info.processName.equals(context.getPackageName())) {
                if (info.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        info.importance ==
                                ActivityManager
                                        .RunningAppProcessInfo
                                        .IMPORTANCE_VISIBLE) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        // This is the user-visible release string, not the integer API level.
        return Build.VERSION.RELEASE;
    }


    /**
     * 判断指定的服务是否正在运行
     *
     * @param context
     * @return
     */
    public static boolean isServiceExisted(Context context, String serviceClassName) {
        ActivityManager manger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service rather than a capped number.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = manger.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos.isEmpty()) {
            return false;
        }
        for (int j = 0; j < runningServiceInfos.size(); j++) {
            ComponentName serviceName = runningServiceInfos.get(j).service;
            MyToast.Log("audio_down+" + "isServiceExisted", serviceName.getClassName());
            // The match is an exact comparison against the fully qualified class name of each
            // running service.
            if (serviceName.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        String phone_model = Build.MODEL;
        // A null or empty model becomes "", so callers never receive null here.
        if (TextUtils.isEmpty(phone_model)) {
            phone_model = "";
        }
        MyToast.Log("phone_model", phone_model);
        return phone_model;
    }

    /**
     * 计算当前应用签名的md5、sha1、sha256
     *
     * @param context 上下文
     */
    public static void getMd5SHA1SHA256(Context context) {
        // Reads this package's signing certificates and digests the raw bytes of one of them with
        // MD5, SHA-1 and SHA-256 side by side.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;

            // Only the first signature is used; if the package is signed with several
            // certificates, the others are ignored.
            Signature sign = signs[0];

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

            md5.update(sign.toByteArray());
            sha1.update(sign.toByteArray());
            sha256.update(sign.toByteArray());

            byte[] md5Digest = md5.digest();
            byte[] sha1Digest = sha1.digest();
            byte[] sha256Digest = sha256.digest();

            String md5Hex = toHextring(md5Digest);
            String sha1Hex = toHextring(sha1Digest);

            // toHextring emits uppercase digits, so these six replacements make the MD5 hex
            // lowercase while the digits 0-9 stay as they are.
            md5Hex = md5Hex.replace("A", "a");
            md5Hex = md5Hex.replace("B", "b");
            md5Hex = md5Hex.replace("C", "c");
            md5Hex = md5Hex.replace("D", "d");
            md5Hex = md5Hex.replace("E", "e");
            md5Hex = md5Hex.replace("F", "f");

            StringBuffer sha1_buffer = new StringBuffer();
            // Puts a colon before every two-digit pair, for example "AB12CD" becomes ":AB:12:CD";
            // substring(1) below drops the leading colon, giving "AB:12:CD".
            for (int j = 0; j < sha1Hex.length(); j += 2) {
                sha1_buffer.append(":");
                sha1_buffer.append(sha1Hex.substring(j, j + 2));
            }

            String sha256Hex = toHextring(sha256Digest);
            StringBuffer sha256_buffer = new StringBuffer();
            for (int j = 0; j < sha256Hex.length(); j += 2) {
                sha256_buffer.append(":");
                sha256_buffer.append(sha256Hex.substring(j, j + 2));
            }

            // MD5 ends up lowercase with no separators, while SHA-1 and SHA-256 stay uppercase and
            // colon-separated.
            String md5_sha1 = " md5 = " + md5Hex + "\n sha1 = " + sha1_buffer.substring(1) + "\n sha256 = "
                    + sha256_buffer.substring(1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the byte into its high and low nibble and appends one uppercase hex character for
     * each. Masking with 0xf0 before the shift keeps negative bytes in range: (byte)0xAF gives
     * high 10 -> 'A' and low 15 -> 'F'.
     */
    private static void byte2Hex(byte b, StringBuffer buf) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int high = ((b & 0xf0) >> 4);
        int low = (b & 0x0f);
        buf.append(hexChars[high]);
        buf.append(hexChars[low]);
    }

    /**
     * Appends two characters per byte, so the output is twice the input length; an empty array
     * gives an empty string.
     */
    private static String toHextring(byte[] block) {
        StringBuffer buf = new StringBuffer();
        int len = block.length;
        for (int i = 0; i < len; i++) {
            byte2Hex(block[i], buf);
        }
        return buf.toString();
    }

    /**
     * 获取签名md5
     */
    public String getSignMd5Str(Context activity) {
        // Returns the lowercase MD5 hex of the first signing certificate, or "" when the package
        // info cannot be found.
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            return encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算字节数组的MD5值
     *
     * @param byteStr 需要计算的内容
     * @return 返回 byteStr的md5值
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Integer.toHexString drops leading zeros, so values below 0x10 get a '0' in front
                // to keep two characters per byte. For example, 0x0A becomes "0a" rather than "a",
                // and a successful digest always yields 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the buffer is still empty and the method returns "".
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }


    /**
     * 根据当前intent判断Intent是否有效.
     *
     * @param context
     * @param intent
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // No flags are passed, so any activity that resolves the intent counts; a non-empty list
        // means startActivity has a target.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    /**
     * 判断手机是否安装了指定包名的应用
     *
     * @param context
     * @param packageName 应用包名
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false; flags of 0 fetch only basic info.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断app当前是否使用深色模式（优先使用app内设置，否则跟随系统）
     */
    public static boolean isAppDarkMode(Context mContext) {
        // The preference is read through the application context, not mContext. A value of 1
        // forces light, 2 forces dark, and 0 or any other value follows the system setting.
        int appTheme = ShareUitls.getInt(BWNApplication.applicationContext, "dark_mode", 0);
        if (appTheme == 1) {
            return false;
        } else if (appTheme == 2) {
            return true;
        }
        return SystemUtil.isDarkMode(mContext);
    }

    /**
     * 判断系统是否开启了深色模式
     */
    public static boolean isDarkMode(Context mContext) {
        //返回false表示不是深色模式 ture表示深色模式
        int mode = BWNApplication.applicationContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED
        // counts as not dark. The configuration comes from the application context, not the
        // mContext argument.
        return (mode == Configuration.UI_MODE_NIGHT_YES);
    }

    /**
     * 调起发邮件
     *
     * @param mContext       发起页面
     * @param emailAddress   邮箱地址
     * @param title          标题
     */
    public static void sendEmail(Activity mContext, String emailAddress, String title) {
        // The address is handed to ScreenSizeUtils.copy before the intent is built, so that step
        // runs even if no app answers the mailto intent.
        ScreenSizeUtils.getInstance(mContext).copy(mContext,emailAddress,false);
        Uri uri = Uri.parse("mailto:" + emailAddress);
        // ACTION_SENDTO with a mailto: URI limits the matches to mail handlers; title is the
        // chooser heading, not the mail subject.
        Intent try_comment_intent = new Intent(Intent.ACTION_SENDTO, uri);
        mContext.startActivity(Intent.createChooser(try_comment_intent, title));
    }

    public static int getTheme(Context context) {
        // Follows the same three-way rule as isAppDarkMode but returns a style resource: 1 gives
        // light, 2 gives dark, and otherwise dark only when the system night flag is set, else the
        // light default.
        int dark_mode = ShareUitls.getInt(context, "dark_mode", 0);
        int theme = R.style.Activity_light_theme;
        if (dark_mode == 1) {
            theme = R.style.Activity_light_theme;
            return theme;
        } else if (dark_mode == 2) {
            theme = R.style.Activity_dark_theme;
            return theme;
        } else {
            if (isDarkMode(context)) { //深色模式
                theme = R.style.Activity_dark_theme;
            }
        }
        return theme;
    }

    public static int getDarkModeType(Context context) {
        // Returns the raw stored value, which is 0 when nothing has been saved.
        return ShareUitls.getInt(context, "dark_mode", 0);
    }

}
