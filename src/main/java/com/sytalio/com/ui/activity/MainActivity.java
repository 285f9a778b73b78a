/*
 * Hosts the app's main tabbed screen, where a radio group switches a pager of fragments through
 * MainFragmentTabUtils. initView assigns activity and builds the tab helper. initData, which
 * depends on activity and the bound views, opens any pending push target, shows the floating drag
 * view, checks for updates and requests /task/pop-list. initInfo parses a pop-list reply and shows
 * a popup at most once. Event-bus handlers switch tabs, hide the tab bar or show toasts, and
 * finish tears down shared singletons.
 */
package com.sytalio.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.sytalio.com.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.sytalio.com.eventbus.ToStore;
import com.sytalio.com.eventbus.WelfareCodeRefresh;
import com.sytalio.com.model.SearchDialogBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.sytalio.com.ui.audio.manager.AudioManager;
import com.sytalio.com.ui.bwad.AdReadCachePool;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.sytalio.com.ui.dialog.ZToast;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.sytalio.com.ui.push.PushBeanManager;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MainFragmentTabUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.CustomScrollViewPager;
import com.sytalio.com.ui.view.FloatDragView;
import com.welsabex.ddmhreader.ui.view.RadioButton;
import com.sytalio.com.utils.MyShareImageUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.sytalio.com.utils.cache.BitmapCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    /**
     * Starts true so the first onRestart skips mainFragmentTabUtils.onRestart; every later restart
     * calls it.
     */
    private boolean isFirstOpen = true;
    @BindView(R.id.activity_main_FrameLayout)
    CustomScrollViewPager activity_main_FrameLayout;
    @BindView(R.id.activity_main_RadioGroup)
    RadioGroup activity_main_RadioGroup;
    @BindView(R.id.activity_main_Bookshelf)
    RadioButton activity_main_Bookshelf;
    @BindView(R.id.activity_main_Bookstore)
    RadioButton activity_main_Bookstore;
    @BindView(R.id.activity_main_discovery)
    public RadioButton activity_main_discovery;
    @BindView(R.id.activity_main_mine)
    RadioButton activity_main_mine;
    @BindView(R.id.activity_main_Welfare)
    public RadioButton activity_main_Welfare;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    private FloatDragView floatDragView;
    private MainFragmentTabUtils mainFragmentTabUtils;
    /**
     * This list is passed to MainFragmentTabUtils in initView, and onThemeChanged walks it to
     * restyle each fragment.
     */
    private final List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Stays null until a pop-list reply is parsed; initData and initInfo both check it, so the
     * request and the popup happen only while it is still null.
     */
    private SearchDialogBean searchDialogBean;

    /**
     * 跳转 推送
     */
    private void intoPushPage() {
        // Posting to the radio group defers the push check to a later main-thread message, after
        // the current setup call has returned.
        activity_main_RadioGroup.post(new Runnable() {
            public void run() {
                // With a pending push manager the app jumps to its target; otherwise the leftover
                // push state is cleared.
                if (PushBeanManager.getInstance().getPushManager() != null) {
                    PushBeanManager.getInstance().jumpActivity(activity);
                } else {
                    PushBeanManager.getInstance().clear();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore toStore) {
        // PRODUCT -1 hides the tab bar when SHELF_DELETE_OPEN is true and shows it otherwise.
        // Values 0, 1 and 2 all select the bookstore tab. Value 3 selects the welfare tab only
        // when Constant.USE_QIMAO() is true, and any other value is ignored.
        switch (toStore.PRODUCT) {
            case -1:
                if (toStore.SHELF_DELETE_OPEN) {
                    activity_main_RadioGroup.setVisibility(View.GONE);
                } else {
                    activity_main_RadioGroup.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                activity_main_Bookstore.setChecked(true);
                break;
            case 1:
                activity_main_Bookstore.setChecked(true);
                break;
            case 2:
                activity_main_Bookstore.setChecked(true);
                break;
            case 3:
                if (Constant.USE_QIMAO()) activity_main_Welfare.setChecked(true);
                break;
        }
    }

    @Override
    public void finish() {
        // After super.finish, this cancels pending main HTTP tasks, the audio manager, the ad
        // cache pool and toasts, clears the bitmap cache, and resets the started flag that
        // initView set to true.
        super.finish();
        MainHttpTask.getInstance().clean();
        AudioManager.getInstance(activity).onCancel(true);
        BitmapCache.getInstance().clearCache();
        BWNApplication.applicationContext.setMainActivityStartUp(false);
        AdReadCachePool.getInstance().onCancel();
        ZToast.getInstance().clear();
        // The inherited adReadCachePool field may never have been set, so it is null-checked,
        // cancelled, then nulled.
        if (adReadCachePool != null) {
            adReadCachePool.onCancel();
            adReadCachePool = null;
        }
    }

    @Override
    public int initContentView() {
        USE_EVENTBUS = true;
        FULL_CCREEN = true;
        return R.layout.activity_index;
    }

    @Override
    public void initData() {
        intoPushPage();
        floatDragView = new FloatDragView(activity);
        FloatDragView.showFloatDragView(activity, relativeLayout, floatDragView);
        UpdateApp.checkNewVersion(activity, activity_main_RadioGroup);
        // The popup list is requested only while nothing has been parsed yet, so a repeat initData
        // does not request it again.
        if (searchDialogBean == null) {
            readerParams = new ReaderParams(activity);
            HttpUtils.getInstance().sendRequestRequestParams(activity,
                    "/task/pop-list", readerParams.generateParamsJson(),
                    responseListener);
        }
    }

    @Override
    public void initInfo(String json) {
        if (searchDialogBean == null) {
            searchDialogBean = HttpUtils.getGson().fromJson(json, SearchDialogBean.class);
            // A null pop_list or a skip_type of 0 means no popup; any other skip_type shows
            // NewActivityDialog with the parsed entry.
            if (searchDialogBean.getPop_list() != null && searchDialogBean.getPop_list().skip_type != 0) {
                NewActivityDialog newActivityDialog = new NewActivityDialog(activity, searchDialogBean.getPop_list());
                newActivityDialog.showAllowingStateLoss(getSupportFragmentManager(), "NEWACTIVITY");
            }
        }
    }

    @Override
    public void initView() {
        // activity is assigned before the calls below that pass it.
        activity = this;
        // Marks the main activity as started; finish resets this flag to false.
        BWNApplication.applicationContext.setMainActivityStartUp(true);
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        // The tab helper gets the pager, the radio group and the welfare button, so tab switching
        // and restart handling go through it.
        mainFragmentTabUtils = new MainFragmentTabUtils(this, fragmentArrayList,
                activity_main_FrameLayout, activity_main_RadioGroup,
                activity_main_Welfare);
        if (Constant.USE_WithDraw())
            MyShareImageUtils.getInstance().initSaveImgView(activity, wrlfare_invite_bg_img_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its tabs stay alive; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both getIntent and the inherited formIntent are updated, so later reads see the newest
        // launch intent.
        setIntent(intent);
        formIntent = intent;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFirstOpen) mainFragmentTabUtils.onRestart();
        isFirstOpen = false;
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        // Every iteration sets the status bar style, so the last fragment in the list decides the
        // final look. For example, with [MainFragment, WelfareCenterFragment] the welfare branch
        // runs last and its white or store color wins.
        for (Fragment fragment : fragmentArrayList) {
            if (fragment instanceof WelfareCenterFragment) {
                if (SystemUtil.isAppDarkMode(activity))
                    StatusBarUtil.setWhiteStatus(activity);
                else StatusBarUtil.setStatusStoreColor(activity,
                        ((WelfareCenterFragment) fragment).isDark);
                ((WelfareCenterFragment) fragment).onThemeChanged();
            } else {
                StatusBarUtil.setStatusWithTheme(activity);
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).onThemeChanged();
                } else if (fragment instanceof MainFragment) {
                    ((MainFragment) fragment).onThemeChanged();
                }
            }
        }
        // Bars and the tab bar background are restyled after the loop, so they use the theme that
        // was just set.
        setBarsTheme(activity);
        activity_main_RadioGroup.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redEnvelope(RefreshMine message) {
        // Shows the floating drag view again only for type 1 messages and only while the stored
        // check_status flag is false, which is also the default when the flag is absent.
        if (!ShareUitls.getBoolean(activity, "check_status", false) && message.type == 1)
            FloatDragView.showFloatDragView(activity, relativeLayout, floatDragView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WelfareCodeRefresh message) {
        // Shows the event's tips text as a success toast, on the main thread as the subscription
        // requires.
        MyToast.ToashSuccess(activity, message.tips);
    }
}
