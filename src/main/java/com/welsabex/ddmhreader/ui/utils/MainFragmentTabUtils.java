/*
 * Builds the main screen's pages, binds them to a view pager, and switches pages when a bottom-bar
 * radio button is checked. The constructor fills the page list, installs the adapter and restores
 * a saved tab. onCheckedChanged maps each button to a page index, and onRestart reloads the page
 * being shown. Inserting the welfare page at index 2 moves the mine page from index 2 to 3, and
 * the same condition decides both. The static currentPosition is shared by every instance.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.sytalio.com.ui.activity.MainActivity;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.adapter.MyFragmentPagerAdapter;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.view.CustomScrollViewPager;
import com.welsabex.ddmhreader.ui.view.RadioButton;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.List;

public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    /**
     * Static, so every instance reads and writes the same index, and onRestart relies on it.
     */
    public static int currentPosition = 0;
    private final MainActivity mainActivity;
    private MainFragment shelfMainFragment;
    private WelfareCenterFragment welfareCenterFragment;
    private final List<Fragment> fragments;
    private final CustomScrollViewPager customScrollViewPager;
    public static boolean UserCenterRefarsh;

    public MainFragmentTabUtils(
            final MainActivity activity,
            final List<Fragment> fragmentList,
            final CustomScrollViewPager viewPager,
            RadioGroup radioGroup,
            RadioButton activity_main_Welfare) {

        // Set before initFragmentList, because that method passes mainActivity to
        // Constant.isCheck_status.
        mainActivity = activity;
        initFragmentList(fragmentList, activity_main_Welfare);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        fragments = fragmentList;
        customScrollViewPager = viewPager;

        radioGroup.setOnCheckedChangeListener(this);

        final MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);

        // Defaults to 1 when nothing is stored, and only 1 is acted on. If the bookstore button
        // was not already checked, checking it also fires onCheckedChanged through the listener
        // registered above.
        currentPosition = ShareUitls.getInt(activity, "MainCurrentPosition", 1);
        if (currentPosition == 1) {
            IntentFragment(1);
            android.widget.RadioButton button = radioGroup.findViewById(R.id.activity_main_Bookstore);
            button.setChecked(true);
        }

        // A limit equal to the page count keeps every created page alive instead of destroying
        // off-screen ones.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setOffscreenPageLimit(fragmentList.size());
            }
        });

    }

    /**
     * Only indices 0 and 1 are saved, so the welfare and mine pages are never the tab restored on
     * the next start.
     */
    private void IntentFragment(int position) {

        currentPosition = position;
        customScrollViewPager.setCurrentItem(position, false);

        if (position == 0 || position == 1) {
            ShareUitls.putInt(mainActivity, "MainCurrentPosition", position);
        }
    }

    /**
     * Insertion order fixes the indices: shelf at 0, second MainFragment at 1, welfare at 2 when
     * inserted, and mine last. Example: with the check status off and USE_QIMAO true there are
     * four pages and mine is at 3; otherwise there are three pages and mine is at 2.
     */
    public void initFragmentList(List<Fragment> fragmentArrayList, RadioButton activity_main_Welfare) {

        shelfMainFragment = new MainFragment(1);
        fragmentArrayList.add(shelfMainFragment);
        fragmentArrayList.add(new MainFragment(2));

        if (!Constant.isCheck_status(mainActivity)) {
            if (Constant.USE_QIMAO()) {
                activity_main_Welfare.setVisibility(View.VISIBLE);
                fragmentArrayList.add(2, new WelfareCenterFragment());
            }
        } else {
            activity_main_Welfare.setVisibility(View.GONE);
        }

        fragmentArrayList.add(new MineFragment());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_main_Bookshelf:
                StatusBarUtil.setStatusWithTheme(mainActivity);
                IntentFragment(0);
                refreshShelf();
                break;
            case R.id.activity_main_Bookstore:
                IntentFragment(1);
                StatusBarUtil.setStatusWithTheme(mainActivity);
                break;
            case R.id.activity_main_Welfare:
                // The cast assumes index 2 holds the welfare page, which is true only when
                // initFragmentList inserted it.
                if (welfareCenterFragment == null) {
                    welfareCenterFragment = (WelfareCenterFragment) fragments.get(2);
                }
                if (SystemUtil.isAppDarkMode(mainActivity)) {
                    StatusBarUtil.setWhiteStatus(mainActivity);
                } else {
                    StatusBarUtil.setStatusStoreColor(mainActivity, welfareCenterFragment.isDark);
                }
                IntentFragment(2);
                break;
            case R.id.activity_main_mine:
                StatusBarUtil.setStatusWithTheme(mainActivity);
                // This is the same condition as the welfare insertion, so the index matches where
                // MineFragment sits.
                IntentFragment(Constant.USE_QIMAO() && !Constant.isCheck_status(mainActivity) ?
                        3 :
                        2);
                break;
            default:
                break;
        }
    }

    /**
     * Without USE_QIMAO there is no welfare page, so index 2 is the mine page and the only page
     * reloaded here besides the shelf.
     */
    public void onRestart() {
        if (Constant.USE_QIMAO()) {
            if (currentPosition == 2 || currentPosition == 3) {
                ((BaseFragment) fragments.get(currentPosition)).initData();
            }
        } else {
            if (currentPosition == 2) {
                ((BaseFragment) fragments.get(currentPosition)).initData();
            }
        }
        if (currentPosition == 0) {
            refreshShelf();
        }
    }

    private void refreshShelf() {
        shelfMainFragment.initData();
    }

}
