/*
 * Base for all screens. onCreate runs a fixed order of steps: theme, layout, view binding, top
 * bar, event registration, initView and initData. FULL_CCREEN, USE_PUBLIC_BAR and
 * public_sns_topbar_title_id are read by initPublicBar right after initContentView, so a subclass
 * must set them no later than that call. Paging lives in current_page, which the list listener
 * changes before calling initData again. responseListener stops the list indicators before it
 * hands on the result.
 */
package com.welsabex.ddmhreader.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Screen template: initContentView gives the layout and sets the flags, then the views are bound
 * and initView and initData run. A request sent with responseListener comes back in initInfo, a
 * failed one in errorInfo.
 */
public abstract class BaseActivity extends FragmentActivity {

    public FragmentActivity activity;
    public Intent formIntent;
    public ReaderParams readerParams;
    public HttpUtils httpUtils = HttpUtils.getInstance();
    public Gson gson = HttpUtils.getGson();
    /**
     * The list listener changes this before it calls initData: a refresh resets it to 1 and a load
     * more adds one, so initData always sees the page to load.
     */
    public int current_page = 1;
    /**
     * Draw under the status bar; TOP_HEIGTH is then the room the content leaves for it.
     */
    public boolean FULL_CCREEN;
    public boolean USE_PUBLIC_BAR;
    /**
     * The public bar's title; without one the bar shows the extra "title".
     */
    public int public_sns_topbar_title_id;
    public TextView public_sns_topbar_title;
    public View public_sns_topbar_layout;
    /**
     * Measured in pixels: 10 dp, plus the system status bar height in full-screen mode.
     */
    public int TOP_HEIGTH;
    private SCRecyclerView scRecyclerView;

    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            // The indicators are stopped before initInfo, so they stop whatever initInfo then
            // does.
            loadComplete();
            initInfo(response);
        }

        @Override
        public void onErrorResponse(String ex) {
            loadComplete();
            errorInfo(ex);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        formIntent = getIntent();
        // The theme must be set before super.onCreate and the layout inflation, or the views are
        // built with the old theme.
        setTheme(SystemUtil.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding needs the content view already in place.
        ButterKnife.bind(this);
        initPublicBar();
        try {
            // EventBus throws for a class with no subscriber methods, and the catch lets screens
            // without any still start.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // The screen takes no events.
        }
        initView();
        initData();
    }

    protected void initPublicBar() {
        // For example, at density 3 with a 72 px status bar, full screen gives 30 + 72 = 102 px.
        TOP_HEIGTH = ImageUtil.dp2px(this, 10);
        if (FULL_CCREEN) {
            StatusBarUtil.setFullScreen(this, 0);
            // If the system dimen is not found, the id is 0 and only the 10 dp remains.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                TOP_HEIGTH += getResources().getDimensionPixelSize(id);
            }
        } else {
            StatusBarUtil.setStatusWithTheme(this);
        }
        public_sns_topbar_layout = findViewById(R.id.public_sns_topbar_layout);
        // A screen that asks for the bar but has no bar in its layout skips it. In both skipped
        // cases public_sns_topbar_title stays null.
        if (USE_PUBLIC_BAR && public_sns_topbar_layout != null) {
            public_sns_topbar_title = findViewById(R.id.public_sns_topbar_title);
            if (public_sns_topbar_title_id != 0) {
                public_sns_topbar_title.setText(LanguageUtil.getString(this, public_sns_topbar_title_id));
            } else {
                public_sns_topbar_title.setText(formIntent.getStringExtra("title"));
            }
            findViewById(R.id.public_sns_topbar_back_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Pull-down reloads page 1, reaching the end loads the next page.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(this, orientation, false));
        setLoadingListener(recyclerView);
    }

    /**
     * Also taken by a list that is given an adapter without a listener of its own.
     */
    public void setLoadingListener(SCRecyclerView recyclerView) {
        scRecyclerView = recyclerView;
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current_page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                current_page++;
                initData();
            }
        });
    }

    /**
     * Both indicators are ended, whichever one was running. Nothing happens when no list has been
     * set.
     */
    private void loadComplete() {
        if (scRecyclerView != null) {
            scRecyclerView.refreshComplete();
            scRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change calls onThemeChanged, not only a theme switch.
        onThemeChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void errorInfo(String json) {
    }

    public abstract void onThemeChanged();
}
