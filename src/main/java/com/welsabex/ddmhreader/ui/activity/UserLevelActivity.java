/*
 * Builds the user level page. A header view carries the avatar, nickname, level icon, experience
 * progress bar, an optional VIP card and a nested task list, all filled from the /level/index
 * response. initView calls findId, which sets the padding and the top bar; the bar's right-hand
 * button opens UserLevelTipActivity. It then creates ViewHolder, whose constructor sizes the level
 * card and stores the progress track length in width. initInfo needs that width to size the filled
 * bar and place the heart, so ViewHolder must exist before a response arrives. Tasks go into
 * welfareTaskListBeanList, which levelTaskAdapter in the header's list shares by reference.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.LevelIndex;
import com.welsabex.ddmhreader.model.WelfareTaskListBean;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.LevelTaskAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class UserLevelActivity extends BaseActivity {

    private LinearLayout activityLevelLay;
    private SCRecyclerView activityLevelList;
    private ViewHolder viewHolder;
    private LevelIndex levelIndex;
    private List<WelfareTaskListBean> welfareTaskListBeanList;
    private LevelTaskAdapter levelTaskAdapter;
    private View public_sns_topbar_right_other;
    private TextView public_sns_topbar_right_tv;
    /**
     * Length in pixels of the progress track, set by the ViewHolder constructor to 345dp minus
     * 48dp. It is 0 until then.
     */
    private int width;

    @Override
    public int initContentView() {
        FULL_CCREEN = true;
        USE_PUBLIC_BAR = true;
        return R.layout.activity_user_level;
    }

    @Override
    public void initView() {

        findId();

        public_sns_topbar_title.setText(LanguageUtil.getString(activity, R.string.level_title));
        // initData sends no page parameter, so load-more is switched off.
        activityLevelList.setLoadingMoreEnabled(false);
        View headView = LayoutInflater.from(activity).inflate(R.layout.item_level_head, null);
        initSCRecyclerView(activityLevelList, 1, 0);
        viewHolder = new ViewHolder(headView);
        activityLevelList.addHeaderView(headView);
        // The outer list gets an adapter over a new empty list. The tasks shown on this page live
        // in the header's own RecyclerView, driven by levelTaskAdapter below.
        activityLevelList.setAdapter(new LevelTaskAdapter(new ArrayList<WelfareTaskListBean>(), activity));

        welfareTaskListBeanList = new ArrayList<>();
        levelTaskAdapter = new LevelTaskAdapter(welfareTaskListBeanList, activity);
        viewHolder.itemLevelHeadTaskList.setLayoutManager(new MyContentLinearLayoutManager(activity));
        viewHolder.itemLevelHeadTaskList.setAdapter(levelTaskAdapter);
    }

    private void findId() {
        activityLevelLay = (LinearLayout) findViewById(R.id.activity_level_lay);
        activityLevelList = (SCRecyclerView) findViewById(R.id.activity_level_list);

        // The top padding is TOP_HEIGTH minus 10dp, and the top bar background is cleared to
        // transparent.
        activityLevelLay.setPadding(0, TOP_HEIGTH - ImageUtil.dp2px(activity, 10f), 0, 0);

        public_sns_topbar_layout.setBackgroundColor(Color.TRANSPARENT);
        public_sns_topbar_right_other = findViewById(R.id.public_sns_topbar_right_other);
        public_sns_topbar_right_tv = (TextView) findViewById(R.id.public_sns_topbar_right_tv);
        // Both the right-hand container and its text are made visible. The click listener goes on
        // the container, and a click opens the level rules page.
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.level_1));

        public_sns_topbar_right_other.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserLevelTipActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, "/level/index", readerParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initInfo(String response) {
        levelIndex = gson.fromJson(response, LevelIndex.class);
        MyGlide.GlideCicleHead(activity, levelIndex.getUser().getAvatar(), viewHolder.itemLevelHeadHead);
        viewHolder.itemLevelHeadName.setText(levelIndex.getUser().getNickname());

        MyGlide.GlideImageNoSize(activity, levelIndex.getUser().getLevel_icon(), viewHolder.itemLevelHeadLvImg);
        viewHolder.itemLevelHeadLvTitle.setText(levelIndex.getExp().getTitle());
        viewHolder.itemLevelHeadLvDesc.setText(levelIndex.getExp().getDesc());
        viewHolder.itemLevelHeadLvLv1.setText(levelIndex.getExp().getMin());
        viewHolder.itemLevelHeadLvLv2.setText(levelIndex.getExp().getMax());
        // A percent of 0 hides both the filled bar and the heart. Any other value is capped at 100
        // and scaled to width. The heart then sits 24dp back from the end of the fill, clamped
        // between 0 and width minus 26dp.
        if (levelIndex.getExp().getPercent() != 0) {
            int size = ImageUtil.dp2px(activity, 24);
            // Worked example at density 1, where width is 297. At 50 percent, cuW is
            // (int)(297*50*0.01)=148 and heaW is min(271, 124)=124. At 150 percent, the value is
            // capped to 100, giving cuW 297 and heaW min(271, 273)=271. At 5 percent, cuW is 14
            // and heaW is max(-10, 0)=0.
            int cuW = (int) (width * Math.min(levelIndex.getExp().getPercent(), 100.0) * 0.01);
            int heaW = Math.min(width - ImageUtil.dp2px(activity, 26), Math.max(cuW - size, 0));
            // The cast needs the bar's parent to be a FrameLayout. The fill is given a width of
            // cuW pixels and the gradient from MyShape.setGradient.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.itemLevelHeadLvCu.getLayoutParams();
            layoutParams.width = cuW;
            viewHolder.itemLevelHeadLvCu.setLayoutParams(layoutParams);
            viewHolder.itemLevelHeadLvCu.setBackground(MyShape.setGradient(activity));

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) viewHolder.itemLevelHeadLvHeart.getLayoutParams();
            layoutParams1.leftMargin = heaW;
            viewHolder.itemLevelHeadLvHeart.setLayoutParams(layoutParams1);
            viewHolder.itemLevelHeadLvCu.setVisibility(View.VISIBLE);
            viewHolder.itemLevelHeadLvHeart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemLevelHeadLvCu.setVisibility(View.GONE);
            viewHolder.itemLevelHeadLvHeart.setVisibility(View.GONE);
        }

        // Without a vip object, the VIP views keep their layout defaults and get no click
        // listener. With one, a tap passes navigation to the vip object's intentBannerTo.
        if (levelIndex.getVip() != null) {
            MyGlide.GlideImageNoSize(activity, levelIndex.getVip().getImage(), viewHolder.itemLevelHeadVipBg);
            viewHolder.itemLevelHeadVipTitle.setText(levelIndex.getVip().getTitle());
            viewHolder.itemLevelHeadVipDesc.setText(levelIndex.getVip().getDesc());
            viewHolder.itemLevelHeadVipOpen.setText(levelIndex.getVip().getButton());
            viewHolder.fragment_mine_head_vip_layout.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public void onClick(View v) {
                    levelIndex.getVip().intentBannerTo(activity);
                }
            });
        }

        // The list is cleared first, so a repeated response replaces the tasks instead of adding
        // to them. A null or empty task list leaves the section empty.
        welfareTaskListBeanList.clear();
        if (levelIndex.getTasks() != null && !levelIndex.getTasks().isEmpty()) {
            welfareTaskListBeanList.addAll(levelIndex.getTasks());
        }

        levelTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * Holds the header's views and is built once from the inflated header. As an inner class, it
     * also writes the activity's width field while sizing the level card.
     */
    private class ViewHolder {
        private ImageView itemLevelHeadHead;
        private TextView itemLevelHeadName;

        private ImageView itemLevelHeadLvImg;
        private RelativeLayout itemLevelHeadLvLay;
        private TextView itemLevelHeadLvTitle;
        private View itemLevelHeadLvBg;
        private View itemLevelHeadLvCu;
        private ImageView itemLevelHeadLvHeart;
        private TextView itemLevelHeadLvLv1;
        private TextView itemLevelHeadLvLv2;
        private TextView itemLevelHeadLvDesc;

        private ImageView itemLevelHeadVipBg;
        private TextView itemLevelHeadVipTitle;
        private TextView itemLevelHeadVipDesc;
        private TextView itemLevelHeadVipOpen;
        private ImageView itemLevelHeadVipR;
        public View fragment_mine_head_vip_layout;

        private LinearLayout itemLevelHeadTaskBg;
        private TextView itemLevelHeadTaskTitle;
        private RecyclerView itemLevelHeadTaskList;
        private ImageView itemLevelHeadTaskLine;

        public ViewHolder(View headView) {
            fragment_mine_head_vip_layout = headView.findViewById(R.id.fragment_mine_head_vip_layout);
            itemLevelHeadHead = (ImageView) headView.findViewById(R.id.item_level_head_head);
            itemLevelHeadName = (TextView) headView.findViewById(R.id.item_level_head_name);

            itemLevelHeadLvImg = (ImageView) headView.findViewById(R.id.item_level_head_lvImg);
            itemLevelHeadLvLay = (RelativeLayout) headView.findViewById(R.id.item_level_head_Lv_lay);
            itemLevelHeadLvTitle = (TextView) headView.findViewById(R.id.item_level_head_Lv_title);
            itemLevelHeadLvBg = headView.findViewById(R.id.item_level_head_Lv_bg);
            itemLevelHeadLvCu = headView.findViewById(R.id.item_level_head_Lv_cu);
            itemLevelHeadLvHeart = (ImageView) headView.findViewById(R.id.item_level_head_Lv_heart);
            itemLevelHeadLvLv1 = (TextView) headView.findViewById(R.id.item_level_head_Lv_lv1);
            itemLevelHeadLvLv2 = (TextView) headView.findViewById(R.id.item_level_head_Lv_lv2);
            itemLevelHeadLvDesc = (TextView) headView.findViewById(R.id.item_level_head_Lv_desc);

            itemLevelHeadVipBg = (ImageView) headView.findViewById(R.id.fragment_mine_vip_bg);
            itemLevelHeadVipTitle = (TextView) headView.findViewById(R.id.fragment_mine_vip_title);
            itemLevelHeadVipDesc = (TextView) headView.findViewById(R.id.fragment_mine_vip_tv);
            itemLevelHeadVipOpen = (TextView) headView.findViewById(R.id.fragment_mine_vip_go);
            itemLevelHeadVipR = (ImageView) headView.findViewById(R.id.fragment_mine_vip_back);

            itemLevelHeadTaskBg = (LinearLayout) headView.findViewById(R.id.item_level_head_task_bg);
            itemLevelHeadTaskTitle = (TextView) headView.findViewById(R.id.item_level_head_task_title);
            itemLevelHeadTaskList = (RecyclerView) headView.findViewById(R.id.item_level_head_task_list);

            // The level card is fixed at 345dp wide, with a height that keeps the 345:122 ratio;
            // at density 2, for example, 690px wide gives 690*122/345=244px high. width is the
            // card width minus 48dp (594px at density 2), and the item_level view is given that
            // same width.
            View itemLevelHeadLvL = headView.findViewById(R.id.item_level);
            ViewGroup.LayoutParams layoutParams1 = itemLevelHeadLvLay.getLayoutParams();

            layoutParams1.width = ImageUtil.dp2px(activity, 345);
            width = layoutParams1.width - ImageUtil.dp2px(activity, 48);
            layoutParams1.height = layoutParams1.width * 122 / 345;
            itemLevelHeadLvLay.setLayoutParams(layoutParams1);
            ViewGroup.LayoutParams lpl = itemLevelHeadLvL.getLayoutParams();
            lpl.width = width;
            itemLevelHeadLvL.setLayoutParams(lpl);

            // The task panel gets radius-10 rounded corners in the app's white or black background
            // color.
            itemLevelHeadTaskBg.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));

        }
    }
}
