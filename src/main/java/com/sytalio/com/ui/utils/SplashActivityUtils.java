/*
 * Drives the splash screen of a SplashActivity. After the permission dialogs are accepted,
 * initInfo clears the prompt flag, starts the SDKs, reads OpenInstall install or wake-up data for
 * an invite code, and then calls the caller's UpdateAppInterface.Next. Once setStartPage has
 * stored a start page, lordAd either shows a local or remote image with a countdown, or loads a
 * splash ad with a 20-second timeout. Both routes end in activity.gotoMainActivity(1), driven by
 * handler messages 0 (tick) and 3 (jump now). The canJumpMainPage and gotoMainActivity flags hold
 * back an ad's jump until the activity is resumed, and finish() nulls the handler so that no later
 * message is sent.
 */
package com.sytalio.com.ui.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestOptions;
import com.welsabex.ddmhreader.R;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.sytalio.com.ui.activity.MainActivity;
import com.sytalio.com.ui.activity.SplashActivity;
import com.sytalio.com.ui.bwad.AdPoolBeen;
import com.sytalio.com.ui.bwad.CsjSdkAd;
import com.sytalio.com.ui.bwad.SdkAdLoadResult;
import com.sytalio.com.ui.dialog.AuthorityDialogFragment;
import com.sytalio.com.ui.push.PushBeanManager;
import com.welsabex.ddmhreader.utils.FileManager;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.welsabex.ddmhreader.utils.UserUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 启动辅助
 */
public class SplashActivityUtils {
    public SplashActivity activity;
    public String skipText;
    /**
     * Set true in onResume and false in onPause; onRenderSuccess reads it to decide whether it may
     * jump at once.
     */
    public boolean canJumpMainPage;//true可跳转mainPage标识
    /**
     * Set once an ad has rendered, so that the next onResume performs the jump that was held back
     * while paused.
     */
    public boolean gotoMainActivity;
    public FrameLayout adSplashLayout;

    public PublicIntent startPage;

    public SplashActivityUtils(SplashActivity activity) {
        this.activity = activity;
        this.adSplashLayout = activity.adSplashLayout;
    }

    /**
     * Reached from either dialog's success. Storing false makes showAccessDialog skip the dialogs
     * and call requestReadPhoneState directly from then on.
     */
    final void initInfo(UpdateApp.UpdateAppInterface updateAppInterface) {

        //用户点完授权去授权了就不再提示了  防止重复显示dialog
        ShareUitls.putBoolean(activity, "IsShowAccessPermission", false);

        BWNApplication.applicationContext.initSdk();
        requestReadPhoneState(updateAppInterface);
    }

    /**
     * On a first launch this reads the install parameters; otherwise it checks the launching
     * intent for wake-up data. Either way, non-empty data goes to setAppData.
     */
    private void initOpenInstall(boolean isFirst) {
        if (isFirst) OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                if (!TextUtils.isEmpty(appData.getData()))
                    setAppData(appData);
            }
        });
        else OpenInstall.getWakeUp(activity.getIntent(), appWakeUpAdapter);
    }

    /**
     * The label starts at "5" and message 0 is sent with no delay. That first tick takes time from
     * 6 to 5, and later ticks follow every second: 4, 3, 2, 1, then 0 opens the main page about
     * five seconds later.
     */
    private void loadImgAd() {
        activity.activity_home_viewpager_sex_next.setText(5 + skipText);
        String image = startPage.image;
        // A cached copy of the image on disk is preferred; if none exists, the original image
        // string is passed to Glide unchanged.
        File localPathFile = FileManager.getLocalPathFile(image);
        if (localPathFile.exists()) image = localPathFile.getAbsolutePath();
        MyGlide.setGlide(activity, image, activity.activity_splash_im, new RequestOptions().override(1440, 3120).centerCrop());
        activity.activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
        if (handler != null)
            handler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * 解析appData中的邀请码并保存
     *
     * @param appData 返回的数据
     */
    private void setAppData(AppData appData) {
        // A missing invite_code key is silently ignored, and malformed JSON is only printed, so a
        // bad payload never interrupts startup.
        try {
            JSONObject jsonObject = new JSONObject(appData.getData());
            if (jsonObject.has("invite_code"))
                UserUtils.setOpenInstallValue(activity, jsonObject.getString("invite_code"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run when the splash ends: it removes pending ticks and the timeout, and nulling the
     * field makes every null-checked send here do nothing afterwards.
     */
    public void finish() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(3);
            handler = null;
        }
    }

    /**
     * Seconds left on the image countdown; each message 0 decrements it.
     */
    private int time = 6;

    /**
     * Message 0 is a countdown tick and message 3 forces the jump. A tick reschedules itself
     * through the field rather than through this, so after finish() no further tick is queued.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        time--;
                        activity.activity_home_viewpager_sex_next.setText((time == 0 ? "" : time + " ") + skipText);
                        if (time == 0) {
                            activity.gotoMainActivity(1);
                        } else {
                            if (handler != null)
                                handler.sendEmptyMessageDelayed(0, 1000);
                        }
                        break;
                    case 3:
                        activity.gotoMainActivity(1);
                        break;
                }
            }
        }
    };

    /**
     * An ad error jumps at once. A rendered ad jumps only while the activity is resumed; otherwise
     * the gotoMainActivity flag makes onResume jump.
     */
    SdkAdLoadResult adLoadResult = new SdkAdLoadResult() {
        @Override
        public void onError(int code, String message) {
            activity.gotoMainActivity(1);
        }

        @Override
        public void onRenderSuccess(AdPoolBeen adPoolBeen, int width, int height) {
            gotoMainActivity = true;
            if (canJumpMainPage) {
                activity.gotoMainActivity(1);
            }
        }
    };

    /**
     * Requires setStartPage to have run, since startPage is dereferenced. The image route is taken
     * when skip_type is at most 4 or equals 8 and an image is set. Otherwise the ad route needs
     * ad_android_key: for example, skip_type 5 with a key loads the ad, and without one it returns
     * false, meaning nothing was shown and the caller must move on itself.
     */
    public boolean lordAd() {
        if ((startPage.skip_type > 4 && startPage.skip_type != 8) || TextUtils.isEmpty(startPage.image)) {
            if (!TextUtils.isEmpty(startPage.ad_android_key)) {
                // The countdown label is hidden and any pending tick or timeout is cleared before
                // a single message 3 is queued, so a stalled ad still leads to the main page after
                // 20 seconds.
                activity.activity_home_viewpager_sex_next.setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(3);
                    //广告请求超时时间20秒
                    handler.sendEmptyMessageDelayed(3, 20000);
                }
                CsjSdkAd csjSdkAd = new CsjSdkAd(activity, startPage.ad_android_key, activity.adSplashLayout, adLoadResult);
                csjSdkAd.loadSplashAd();
                return true;
            }
        } else {
            loadImgAd();
            return true;
        }
        return false;
    }

    /**
     * Shared by initOpenInstall and onNewIntent, so wake-up data is handled the same whether it
     * arrives with the first intent or a later one.
     */
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //如果 data 不为空则保存
            if (!TextUtils.isEmpty(appData.getData()))
                setAppData(appData);
        }
    };

    public void onNewIntent(Intent intent) {
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);
    }

    /**
     * Only starts the OpenInstall lookup and then continues the startup chain with Next("", null).
     */
    @SuppressLint("WrongConstant")
    public void requestReadPhoneState(UpdateApp.UpdateAppInterface updateAppInterface) {
        initOpenInstall(activity.isFirst);
        updateAppInterface.Next("", null);
    }

    /**
     * When skip_type > 0 and HOME_AD is false, this opens MainActivity with isDefaultOpen. It
     * stores startPage in PushBeanManager only if nothing is stored yet, so an earlier push target
     * is kept. When skip_type > 0 and HOME_AD is true, it opens the start page's own target (if
     * one is built) and closes the splash. A null start page or a skip_type of 0 or less does
     * nothing.
     */
    public void onClick() {
        //直接跳过
        if (startPage != null && startPage.skip_type > 0 && !activity.HOME_AD) {
            if (PushBeanManager.getInstance().getPushManager() == null) {
                //保存intent值
                PushBeanManager.getInstance().setPushManager(startPage);
            }
            // Disabling the image stops a second tap from launching the target twice.
            activity.activity_splash_im.setEnabled(false);
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.putExtra("isDefaultOpen", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_alpha_open,
                    androidx.appcompat.R.anim.btn_checkbox_to_checked_box_inner_merged_animation);
            activity.isJump = true;
        } else if (startPage != null && startPage.skip_type > 0) {//是广告
            activity.activity_splash_im.setEnabled(false);
            Intent intent = startPage.intentBannerTo(activity, startPage);
            if (intent != null)
                activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Performs the jump deferred by onRenderSuccess if the ad finished rendering while the
     * activity was paused.
     */
    public void onResume() {
        canJumpMainPage = true;
        if (gotoMainActivity) activity.gotoMainActivity(1);
    }

    public void onPause() {
        canJumpMainPage = false;
    }

    /**
     * Must run before lordAd, because both startPage and skipText are read there and by the
     * countdown label.
     */
    public void setStartPage(PublicIntent startPage) {
        //是否开启广告
        ShareUitls.putBoolean(activity, "USE_AD_HOME", true);
        this.startPage = startPage;
        skipText = LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediation_timeout);
    }

    /**
     * The flag defaults to true when absent, so the dialog shows until initInfo stores false. A
     * first refusal shows a second dialog with flag 2, a second refusal closes the activity, and
     * acceptance at either step calls initInfo.
     */
    public void showAccessDialog(UpdateApp.UpdateAppInterface updateAppInterface) {
        if (ShareUitls.getBoolean(activity, "IsShowAccessPermission", true)) {
            // Posting to the layout defers showing the dialog until the view's message queue runs
            // it, rather than doing so during the current call.
            adSplashLayout.post(() -> {
                AuthorityDialogFragment authorityDialogFragment = new AuthorityDialogFragment(activity,
                        new AuthorityDialogFragment.OkCommit() {
                            @Override
                            public void fail() {
                                AuthorityDialogFragment box = new AuthorityDialogFragment(activity,
                                        new AuthorityDialogFragment.OkCommit() {
                                            @Override
                                            public void fail() {
                                                //再次点击拒绝权限，直接关闭
                                                activity.finish();
                                            }

                                            @Override
                                            public void success() {
                                                initInfo(updateAppInterface);
                                            }
                                        });
                                box.setflag(2);
                                box.show(activity.getSupportFragmentManager(), "AuthorityDialogFragmentAgain");
                            }

                            @Override
                            public void success() {
                                initInfo(updateAppInterface);
                            }
                        });
                authorityDialogFragment.show(activity.getSupportFragmentManager(), "AuthorityDialogFragment");
            });
        } else {
            requestReadPhoneState(updateAppInterface);
        }

    }


}
