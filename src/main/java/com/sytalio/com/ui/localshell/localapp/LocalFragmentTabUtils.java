/*
 * Ties a RadioGroup of four tabs to a paging view. Checking a tab sets the status-bar text colour
 * and jumps straight to that page. The constructor installs the adapter and registers this object
 * as the group's listener. The current page index is tracked in possition, which onRestart uses to
 * reload the fourth page's data.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytalio.com.R;
import com.sytalio.com.base.BaseFragment;
import com.sytalio.com.ui.adapter.MyFragmentPagerAdapter;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.sytalio.com.ui.view.CustomScrollViewPager;

import java.util.List;

public class LocalFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {

    private CustomScrollViewPager customScrollViewPager;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Starts at 0, the first page. Only IntentFragment writes it, so a page change made any other
     * way is not reflected here.
     */
    private int possition;
    private LoaclMainActivity activity;



    public LocalFragmentTabUtils(final LoaclMainActivity activity, final List<Fragment> fragments, final CustomScrollViewPager customScrollViewPager, RadioGroup radioGroup) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        this.customScrollViewPager=customScrollViewPager;
        radioGroup.setOnCheckedChangeListener(this);
        myFragmentPagerAdapter=new MyFragmentPagerAdapter(fragmentManager,fragments);
        customScrollViewPager.setAdapter(myFragmentPagerAdapter);
        // posted, so the limit is set on a later pass of the UI thread. A limit equal to the list
        // size keeps every page alive: with 4 fragments, up to 4 pages on each side are kept,
        // which covers all of them.
        customScrollViewPager.post(new Runnable() {
            @Override
            public void run() {
                customScrollViewPager.setOffscreenPageLimit(fragments.size());
            }
        });
    }





    /**
     * false turns off the smooth-scroll animation. possition is updated before the page change.
     */
    private void IntentFragment(int item) {
        possition=item;
        customScrollViewPager.setCurrentItem(item,false);
    }

    private FragmentTransaction obtainFragmentTransaction() {
        return this.fragmentManager.beginTransaction();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case does nothing if its page is already current. For example, with possition 1 a
        // check of tab_2 skips both the colour change and the page change. Only tab_2 passes false
        // for the status-bar text colour.
        switch (checkedId) {
            case R.id.fragment_main_tab_1:
                if (possition!=0) {
                    StatusBarUtil.setStatusTextColor(true,activity);
                    IntentFragment(0);
                }
                break;
            case R.id.fragment_main_tab_2:
                if (possition!=1) {
                    StatusBarUtil.setStatusTextColor(false,activity);
                    IntentFragment(1);
                }
                break;
            case R.id.fragment_main_tab_3:
                if (possition!=2) {
                    StatusBarUtil.setStatusTextColor(true,activity);
                    IntentFragment(2);
                }
                break;
            case R.id.fragment_main_tab_4:
                if (possition!=3) {
                    StatusBarUtil.setStatusTextColor(true,activity);
                    IntentFragment(3);
                }
                break;
            // Ids outside the four tabs are ignored.
            default:
                break;
        }
    }

    public void onRestart() {
        // initData runs only when page 3 is current. The cast needs that fragment to be a
        // BaseFragment, or a ClassCastException is thrown.
        if (possition==3) {
            ((BaseFragment) fragments.get(possition)).initData();
        }
    }
}
