/*
 * Runs the one-time TTAdSdk initialization for the app and hands out its TTAdManager. init() must
 * be called before get() returns anything; until then get() returns null, which CsjSdkAd.init
 * checks before creating its client. The SDK config takes the app id and app name from the
 * application's resources.
 */
package com.sytalio.com.ui.bwad;

import android.content.Context;

import com.beizi.fusion.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsabex.ddmhreader.base.BWNApplication;

public class TTAdManagerHolder {

    /**
     * Set true right after TTAdSdk.init returns without throwing, and again in the success
     * callback; once it is set, later init calls do nothing.
     */
    private static boolean sInit;



    public static TTAdManager get() {
        if (sInit) {
            return TTAdSdk.getAdManager();
        } else {
            return null;
        }
    }

    public static void init(Context context) {
        doInit(context);
    }

    //穿山甲广告sdk的初始化操作
    private static void doInit(Context context) {
        // An exception from initialization is caught and leaves sInit false, so get() keeps
        // returning null.
        try {
            if (!sInit) {
                TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        sInit = true;
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
                sInit = true;
            }
        }catch (Exception e){

        }
    }

    private static TTAdConfig buildConfig(Context context) {
        // appId and appName are read through BWNApplication.applicationContext, so the application
        // object must already exist when init runs.
        return new TTAdConfig.Builder()
                .appId(BWNApplication.applicationContext.getMyResources().getString(com.welsabex.ddmhreader.R.string.TTAdID))
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(BWNApplication.applicationContext.getMyResources().getString(R.string.allow))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(new int[]{4, 3}) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }

    /**
     * Calls setThemeStatus(1) on the manager from get(), so it depends on init() having run first.
     */
    public static void setThemeStatus() {
        get().setThemeStatus(1);
    }
}
