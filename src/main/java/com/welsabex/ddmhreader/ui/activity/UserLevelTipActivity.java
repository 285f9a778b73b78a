/*
 * Shows the level rules list fetched from /level/desc, reusing the activity_user_level layout.
 * initView builds UserLevelRuleAdapter over userLevelRuleList and switches off pull-to-refresh and
 * load-more. initInfo parses the response into the nested UserLevelRuleList holder, appends its
 * rules and then notifies the adapter.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.widget.LinearLayout;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.UserLevelRule;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.UserLevelRuleAdapter;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserLevelTipActivity extends BaseActivity {

    private LinearLayout activityLevelLay;
    private SCRecyclerView activityLevelList;
    private UserLevelRuleAdapter userLevelRuleAdapter;
    private List<UserLevelRule> userLevelRuleList;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        FULL_CCREEN = true;
        public_sns_topbar_title_id = R.string.level_1;
        return R.layout.activity_user_level;
    }

    @Override
    public void initView() {
        activityLevelLay = (LinearLayout) findViewById(R.id.activity_level_lay);
        activityLevelList = (SCRecyclerView) findViewById(R.id.activity_level_list);

        // Uses the same TOP_HEIGTH minus 10dp top padding as the level page that shares this
        // layout.
        activityLevelLay.setPadding(0, TOP_HEIGTH - ImageUtil.dp2px(activity, 10f), 0, 0);
        userLevelRuleList = new ArrayList<>();
        userLevelRuleAdapter = new UserLevelRuleAdapter(userLevelRuleList, activity);
        initSCRecyclerView(activityLevelList, 1,0);
        activityLevelList.setPullRefreshEnabled(false);
        activityLevelList.setLoadingMoreEnabled(false);
        activityLevelList.setAdapter(userLevelRuleAdapter);

    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Sends through HttpUtils.getInstance() rather than the inherited httpUtils field that the
        // other pages use.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/level/desc", readerParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initInfo(String response) {
        UserLevelRuleList userLevelRuleList1 = gson.fromJson(response, UserLevelRuleList.class);
        // A null parse result, a missing rules key or an empty array all leave the list as it is.
        // Rules are appended without clearing, so each response handled here adds to what is
        // already shown.
        if (userLevelRuleList1 != null && userLevelRuleList1.rules != null && !userLevelRuleList1.rules.isEmpty()) {
            userLevelRuleList.addAll(userLevelRuleList1.rules);
        }

        userLevelRuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * Gson target for the response. Only the rules array is read, and any other fields in the JSON
     * are ignored.
     */
    class UserLevelRuleList {
        List<UserLevelRule> rules;
    }
}
