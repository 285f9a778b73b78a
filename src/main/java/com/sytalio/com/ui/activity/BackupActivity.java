/*
 * Offers two shelf operations from one screen, a phone backup and a cloud synchronization, each
 * started from its own row. A click opens ShelfBackupDialogFragment in mode 1 or 2. Only a
 * confirmed dialog shows a wait dialog and calls the matching ShelfOperationUtil method with the
 * user's choice. The result callback hides the wait dialog and shows a success or failure toast on
 * the main thread, and synchronization also posts a ShelfBackupRefresh event. onThemeChanged
 * recolors the rows, icons and labels, reading the bound view lists by index.
 */
package com.sytalio.com.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.R;
import com.sytalio.com.base.BaseActivity;
import com.sytalio.com.eventbus.ShelfBackupRefresh;
import com.sytalio.com.ui.dialog.ShelfBackupDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.ui.utils.ShelfOperationUtil;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the switch on R.id values below.
 */
@SuppressLint("NonConstantResourceId")
public class BackupActivity extends BaseActivity {
    /**
     * The root container, repainted with the app background color on each theme change.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.line)
    View line;

    /**
     * Lists keep the id order given here, and onThemeChanged depends on it: imageViews[0] is
     * cloudImg, [1] is phoneImg2 and [2] is cloudImg2.
     */
    @BindViews({R.id.cloudImg, R.id.phoneImg2, R.id.cloudImg2})
    List<ImageView> imageViews;
    /**
     * relativeLayouts[0] is the phone row and [1] the cloud row; these are also the two click
     * targets of onBackupClick.
     */
    @BindViews({R.id.phoneLayout, R.id.cloudLayout2})
    List<RelativeLayout> relativeLayouts;
    @BindViews({R.id.phoneText, R.id.cloudText2})
    List<TextView> textViews;


    /**
     * Besides returning the layout id, switches on two base-class flags and sets the top-bar title
     * resource.
     */
    @Override
    public int initContentView() {
        FULL_CCREEN = true;
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.BackupActivity_title;
        return R.layout.activity_backup;
    }

    /**
     * Left empty, like initView and initData: everything this screen does starts from a click or a
     * theme change.
     */
    @Override
    public void initInfo(String str) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 备份
     */
    @OnClick({R.id.phoneLayout, R.id.cloudLayout2})
    @SuppressLint("NonConstantResourceId")
    public void onBackupClick(View view) {
        // Cases compare the clicked view's id. Only the two row ids are handled; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.phoneLayout:
                // Mode 1 is the phone backup. The listener receives comfit, which decides whether
                // to proceed, and choosen, which is passed unchanged to backupShelfBean.
                ShelfBackupDialogFragment shelfBackupDialogFragment = new ShelfBackupDialogFragment(activity, 1, new ShelfBackupDialogFragment.OnShelfBackupDialogListener() {
                    @Override
                    public void onComfit(boolean comfit, boolean choosen) {
                        // A declined dialog returns before the wait dialog appears, so no
                        // operation starts and nothing needs dismissing.
                        if (!comfit) return;
                        // Shown before the operation starts. onResult dismisses it for every
                        // result code, success or failure.
                        WaitDialogUtils.showDialog(activity, 1);

                        ShelfOperationUtil.backupShelfBean(activity, choosen, new ShelfOperationUtil.OnBackupResult() {
                            @Override
                            public void onResult(int res) {
                                // SUCCESS means the work is done; any other code shows the failure
                                // toast. The toast is posted through runOnUiThread, so it runs on
                                // the main thread whichever thread delivers onResult.
                                WaitDialogUtils.dismissDialog();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (res == ShelfOperationUtil.SUCCESS) {
                                            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.BackupActivity_backups_success));
                                        } else {
                                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.BackupActivity_backups_fail));
                                        }
                                    }
                                });

                            }
                        });
                    }
                });
                // Both modes use the same fragment tag.
                shelfBackupDialogFragment.show(getSupportFragmentManager(), "ShelfBackupDialogFragment");
                break;
            case R.id.cloudLayout2:
                // Mode 2 is the cloud synchronization and follows the same confirm, wait and
                // result path as the backup case, calling synchronizationShelfBean instead.
                ShelfBackupDialogFragment shelfBackupDialogFragment2 = new ShelfBackupDialogFragment(activity, 2, new ShelfBackupDialogFragment.OnShelfBackupDialogListener() {
                    @Override
                    public void onComfit(boolean comfit, boolean choosen) {
                        if (!comfit) return;
                        WaitDialogUtils.showDialog(activity, 1);
                        ShelfOperationUtil.synchronizationShelfBean(activity, choosen, new ShelfOperationUtil.OnBackupResult() {
                            @Override
                            public void onResult(int res) {
                                WaitDialogUtils.dismissDialog();
                                // Posted for every result and before the toast, so subscribers get
                                // the event even after a failed synchronization.
                                EventBus.getDefault().post(new ShelfBackupRefresh(true));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (res == ShelfOperationUtil.SUCCESS) {
                                            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_success));
                                        } else {
                                            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_fail));
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                shelfBackupDialogFragment2.show(getSupportFragmentManager(), "ShelfBackupDialogFragment");
                break;
        }
    }

    /**
     * Applies the theme and bar style first, then repaints each bound view. The indexes assume the
     * counts bound above (two rows, three icons, two labels), and a shorter list would throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        // Fits-system-windows is turned on only when the app is not in dark mode.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        setBarsTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        relativeLayouts.get(0).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        relativeLayouts.get(1).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        public_sns_topbar_layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));

        // All three icons, the title and both labels take the same font color.
        ColorsUtil.setTintColor(imageViews.get(0), ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(imageViews.get(1), ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(imageViews.get(2), ColorsUtil.getFontWhiteOrBlackColor(activity));
        public_sns_topbar_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The divider gets its own line color rather than a background or font color.
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }
}
