/*
 * Shows the user's invite rewards in a paged list. initView builds an empty list shared with
 * InviteRewardAdapter. initData posts the current page number to /welfare/invite-reward-list
 * through the base class listener. initInfo merges each parsed page into the shared list. The last
 * page marks the adapter's final row and turns off loading more. A result with no rows at all
 * swaps the list for the no-result layout.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.InviteReward;
import com.welsabex.ddmhreader.model.InviteRewardIndex;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.InviteRewardAdapter;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InviteRewardActivity extends BaseActivity {


    /***
     * 列表
     * ***/
    private SCRecyclerView activitySpecialListList;
    private List<InviteReward> inviteRewardList;
    private InviteRewardAdapter inviteRewardAdapter;
    private LinearLayout activitySpecialListLay;

    @Override
    public int initContentView() {
        // Set before the layout is returned, so the base class can show the shared top bar titled
        // invite_reward_1.
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.invite_reward_1;
        return R.layout.activity_invite_reward;
    }

    @Override
    public void initView() {
        activitySpecialListLay = (LinearLayout) findViewById(R.id.fragment_option_noresult);
        activitySpecialListList = (SCRecyclerView) findViewById(R.id.public_recycleview);
        inviteRewardList = new ArrayList<>();
        // The adapter holds this same list instance, so initInfo's clear and addAll show up after
        // notifyDataSetChanged.
        inviteRewardAdapter = new InviteRewardAdapter(inviteRewardList, activity);

        activitySpecialListList.setLayoutManager(new MyContentLinearLayoutManager(activity));
        activitySpecialListList.setAdapter(inviteRewardAdapter, false);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // current_page comes from the base class, so the same request serves the first load and
        // each load-more.
        readerParams.putExtraParams("page", current_page);
        httpUtils.sendRequestRequestParams(activity, "/welfare/invite-reward-list", readerParams
                .generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        InviteRewardIndex inviteRewardIndex = gson.fromJson(result, InviteRewardIndex.class);

        // A null or empty page leaves the list untouched, so an empty later page keeps the rows
        // already shown.
        if (inviteRewardIndex.list != null && !inviteRewardIndex.list.isEmpty()) {
            if (current_page == 1) {
                // Page 1 clears the last-row marker and re-enables loading more before replacing
                // the old rows. This lets a refresh after reaching the end page again.
                inviteRewardAdapter.NoLinePosition = -1;
                activitySpecialListList.setLoadingMoreEnabled(true);
                inviteRewardList.clear();
            }
            inviteRewardList.addAll(inviteRewardIndex.list);
        }
        if (!inviteRewardList.isEmpty()) {
            // Example: with total_page 3, after three pages of 10 rows, current_page 3 >= 3, so
            // NoLinePosition becomes 29 and loading more stops.
            if (inviteRewardIndex.current_page >= inviteRewardIndex
                    .total_page) {
                inviteRewardAdapter.NoLinePosition = inviteRewardList
                        .size() - 1;
                activitySpecialListList.setLoadingMoreEnabled(false);
            }
        } else {
            // Reached only when no rows have been loaded at all. The no-result view replaces the
            // list.
            activitySpecialListList.setVisibility(View.GONE);
            activitySpecialListLay.setVisibility(View.VISIBLE);
        }
        inviteRewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {

    }
}
