/*
 * Runs the launch screen. initView binds the views and click handlers, initData asks for consent
 * and then the server settings, and showStartPage either hands the start page to
 * SplashActivityUtils or goes on to MainActivity. Lifecycle calls and finish are forwarded to
 * SplashActivityUtils so it follows the screen. isJump keeps MainActivity from starting more than
 * once, whichever path gets there first.
 */
package com.sytalio.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalio.com.R;
import com.sytalio.com.base.BaseActivity;
import com.sytalio.com.ui.utils.SplashActivityUtils;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UpdateApp;

/**
 * 启动页：先征得用户同意（SplashActivityUtils），再取服务端设置；设置里有启动页时显示它（图片倒计时或
 * SDK 开屏广告），然后进入 MainActivity。
 */
public class SplashActivity extends BaseActivity {

    public FrameLayout adSplashLayout;
    public TextView activity_home_viewpager_sex_next;
    public ImageView activity_splash_im;
    /**
     * 第一次启动读 OpenInstall 安装参数，以后读唤醒参数
     */
    public boolean isFirst;
    /**
     * 启动页是广告：点击直接打开广告目标
     */
    public boolean HOME_AD;
    /**
     * 已打开 MainActivity
     */
    public boolean isJump;
    private SplashActivityUtils splashActivityUtils;

    @Override
    public int initContentView() {
        // Set before the layout is returned so the base lays the screen out full screen.
        FULL_CCREEN = true;
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        adSplashLayout = findViewById(R.id.activity_splash_ad_layout);
        activity_home_viewpager_sex_next = findViewById(R.id.activity_home_viewpager_sex_next);
        activity_splash_im = findViewById(R.id.activity_splash_im);
        // Defaults to true, so a fresh install counts as first; initData saves false once consent
        // is given.
        isFirst = ShareUitls.getBoolean(this, "isFirst", true);
        splashActivityUtils = new SplashActivityUtils(this);
        activity_splash_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splashActivityUtils.onClick();
            }
        });
        // The skip text goes straight to MainActivity, which also finishes this screen.
        activity_home_viewpager_sex_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMainActivity(1);
            }
        });
        // 已同意过的用户不再弹授权框，SDK 在这里初始化
        if (!ShareUitls.getBoolean(this, "IsShowAccessPermission", true)) {
            BWNApplication.applicationContext.initSdk();
        }
    }

    @Override
    public void initData() {
        // The callback runs after consent. isFirst is saved as false before the settings request,
        // so the next launch is not first even if that request fails.
        splashActivityUtils.showAccessDialog(new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String update, AppUpdate dataBean) {
                ShareUitls.putBoolean(activity, "isFirst", false);
                // The answer reaches showStartPage, which also copes with a null dataBean by going
                // on to MainActivity.
                new UpdateApp(activity).getRequestData(true, false, new UpdateApp.UpdateAppInterface() {
                    @Override
                    public void Next(String update, AppUpdate dataBean) {
                        showStartPage(dataBean);
                    }
                });
            }
        });
    }

    private void showStartPage(AppUpdate dataBean) {
        // The answer can arrive after the screen has closed, for example through the skip text,
        // and then nothing more is done.
        if (isFinishing()) {
            return;
        }
        if (dataBean != null && dataBean.start_page != null) {
            // Any ad_type above 0 marks the start page as an ad, e.g. 1 sets HOME_AD and 0 clears
            // it.
            HOME_AD = dataBean.start_page.ad_type > 0;
            splashActivityUtils.setStartPage(dataBean.start_page);
            // A true result returns without opening MainActivity, leaving gotoMainActivity to a
            // later call from the utility or the skip text.
            if (splashActivityUtils.lordAd()) {
                return;
            }
        }
        gotoMainActivity(1);
    }

    /**
     * 进入首页并关闭启动页；启动页点击已打开首页时只关闭自己
     */
    public void gotoMainActivity(int flag) {
        // The flag stops a second MainActivity when more than one path calls this.
        if (!isJump) {
            isJump = true;
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish runs on every call and, through the override, also calls
        // SplashActivityUtils.finish.
        finish();
    }

    /**
     * Empty: this screen neither reads info nor reacts to theme changes.
     */
    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        splashActivityUtils.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashActivityUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashActivityUtils.onPause();
    }

    @Override
    public void finish() {
        // Runs before super.finish so the utility is told while the screen still exists.
        splashActivityUtils.finish();
        super.finish();
    }
}
