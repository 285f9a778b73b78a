/*
 * Shows a paged list of topics fetched from /topic/topic-list through SpecialHisAdapter. initData
 * sends the current page number, and initInfo merges each response into specialModelList. The
 * adapter holds that list by reference, so the screen updates by changing the list and calling
 * notifyDataSetChanged. Page 1 replaces the contents and later pages append. Reaching the last
 * page turns off load-more and marks the final row through NoLinePosition.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.SpecialHisIndex;
import com.welsabex.ddmhreader.model.SpecialModel;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.SpecialHisAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialListActivity extends BaseActivity {

    private LinearLayout activitySpecialListLay;
    private SCRecyclerView activitySpecialListList;
    private List<SpecialModel> specialModelList;
    private SpecialHisAdapter specialHisAdapter;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        FULL_CCREEN = true;
        public_sns_topbar_title_id = R.string.special_title;
        return R.layout.activity_special_list;
    }

    @Override
    public void initView() {
        activitySpecialListLay = (LinearLayout) findViewById(R.id.activity_special_list_lay);
        activitySpecialListList = (SCRecyclerView) findViewById(R.id.activity_special_list_list);

        // The top padding is TOP_HEIGTH minus 10dp; for example, at density 2 the content sits
        // 20px higher than TOP_HEIGTH alone would place it.
        activitySpecialListLay.setPadding(0, TOP_HEIGTH - ImageUtil.dp2px(activity, 10f), 0, 0);
        specialModelList = new ArrayList<>();
        specialHisAdapter = new SpecialHisAdapter(null, false, specialModelList, activity);
        activitySpecialListList.setLayoutManager(new MyContentLinearLayoutManager(activity));
        activitySpecialListList.setAdapter(specialHisAdapter, false);

        // In dark mode the page gets the app's dark background. Otherwise only the top bar is made
        // transparent and the page keeps its layout background.
        if (SystemUtil.isAppDarkMode(activity)) {
            activitySpecialListLay.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        } else {
            public_sns_topbar_layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page", current_page);
        httpUtils.sendRequestRequestParams(activity, "/topic/topic-list", readerParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initInfo(String response) {
        SpecialHisIndex specialHisIndex = gson.fromJson(response, SpecialHisIndex.class);
        // An empty or missing list leaves the current rows untouched, even on page 1, so a refresh
        // that returns nothing keeps the old items.
        if (specialHisIndex.list != null && !specialHisIndex.list.isEmpty()) {
            if (current_page == 1) {
                specialHisAdapter.NoLinePosition = -1;
                activitySpecialListList.setLoadingMoreEnabled(true);
                specialModelList.clear();
            }
            specialModelList.addAll(specialHisIndex.list);
        }

        // This check runs even when the page had no items. For example, with 10 items on each of
        // pages 1 and 2 and total_page 2, page 2 sets NoLinePosition to 19. If nothing was ever
        // loaded, NoLinePosition becomes -1.
        if (specialHisIndex.current_page >= specialHisIndex.total_page) {
            specialHisAdapter.NoLinePosition = specialModelList.size() - 1;
            activitySpecialListList.setLoadingMoreEnabled(false);
        }

        specialHisAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {

    }
}
