/*
 * Base for pages. onCreateView inflates and binds the layout and registers for events,
 * onViewCreated runs initView and initData, and onDestroyView unregisters. Tying registration to
 * the view, not the fragment, means a page whose view is rebuilt from the back stack is registered
 * once per view. There is no page counter, so both list gestures just call initData again.
 */
package com.welsabex.ddmhreader.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Page template, as BaseActivity: initContentView, then the bound views go to initView and initData;
 * answers to responseListener come back in initInfo.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity activity;
    public ReaderParams readerParams;
    public HttpUtils httpUtils = HttpUtils.getInstance();
    public Gson gson = HttpUtils.getGson();
    private SCRecyclerView scRecyclerView;

    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            loadComplete();
            initInfo(response);
        }

        // Errors only stop the indicators, and no error hook is called.
        @Override
        public void onErrorResponse(String ex) {
            loadComplete();
        }
    };

    public static void addFragmentToFrameLayout(FragmentActivity activity, int frameLayoutId, Fragment fragment, String tag) {
        // This adds rather than replaces, so two calls for the same container stack two fragments.
        // commitAllowingStateLoss avoids an exception after state is saved.
        activity.getSupportFragmentManager().beginTransaction().add(frameLayoutId, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken here because the fragment has an activity only once it is attached.
        activity = getActivity();
        View view = inflater.inflate(initContentView(), container, false);
        ButterKnife.bind(this, view);
        try {
            // EventBus throws for a class with no subscriber methods, and the catch lets such
            // pages still load.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // The page takes no events.
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Pull-down reloads the page.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        scRecyclerView = recyclerView;
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(activity, orientation, false));
        // Refresh and load more both just call initData, so a subclass that pages must count pages
        // itself.
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
    }

    private void loadComplete() {
        if (scRecyclerView != null) {
            scRecyclerView.refreshComplete();
            scRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void onThemeChanged() {
    }
}
