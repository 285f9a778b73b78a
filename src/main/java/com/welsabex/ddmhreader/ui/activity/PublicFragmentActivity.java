/*
 * Hosts one fragment, chosen by the OPTION intent extra, inside a single container. OPTION 15 adds
 * the welfare center, 1004 adds a topic fragment, and any other value adds no fragment. Only
 * OPTION 1004 turns on the shared top bar, styled in white. Each new instance stamps its creation
 * time and posts a type-1 FinishPage event. The subscriber then closes every other instance whose
 * stamp differs, so at most one of these pages stays open.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.FinishPage;
import com.welsabex.ddmhreader.ui.fragment.SpecialFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicFragmentActivity extends BaseActivity {
    LinearLayout activity_task_center_layout;
    View fragment_pubic_main_sp_bg;
    View public_sns_topbar_layout;
    public long createTime;

    public int OPTION;

    @Override
    public int initContentView() {
        // Read before anything else because OPTION decides USE_PUBLIC_BAR, which must be set
        // before the layout is returned.
        OPTION = formIntent.getIntExtra("OPTION", 0);
        FULL_CCREEN = true;
        USE_PUBLIC_BAR = OPTION == 1004;
        return R.layout.activity_task_center;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishPage(FinishPage finishPage) {
        if (finishPage.PageType == 1) {
            if (finishPage.createTime != createTime) {
                finish();
            }
        }
    }

    @Override
    public void initView() {
        fragment_pubic_main_sp_bg = findViewById(R.id.fragment_pubic_main_sp_bg);

        // Set before posting so that this instance, if it receives its own event, sees a matching
        // stamp and stays open. Two instances stamped in the same millisecond would not close each
        // other.
        createTime = System.currentTimeMillis();
        EventBus.getDefault().post(new FinishPage(createTime, 1));

        activity_task_center_layout = (LinearLayout) findViewById(R.id.activity_task_center_layout);
        public_sns_topbar_layout = findViewById(R.id.public_sns_topbar_layout);
        // Without the bar, the background strip and the bar are hidden and the root turns
        // transparent, so the fragment draws edge to edge.
        if (!USE_PUBLIC_BAR) {
            fragment_pubic_main_sp_bg.setVisibility(View.GONE);
            activity_task_center_layout.setBackgroundColor(Color.TRANSPARENT);
            public_sns_topbar_layout.setVisibility(View.GONE);
        } else {
            fragment_pubic_main_sp_bg.setVisibility(View.VISIBLE);
            public_sns_topbar_title.setTextColor(Color.WHITE);
            ImageView public_sns_topbar_back_img = (ImageView) findViewById(R.id.public_sns_topbar_back_img);
            public_sns_topbar_back_img.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            public_sns_topbar_back_img.setImageResource(R.mipmap.back_white);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) public_sns_topbar_layout
                    .getLayoutParams();
            // Pushes the bar down by TOP_HEIGTH minus 10 dp, because the page is laid out full
            // screen.
            layoutParams.topMargin = TOP_HEIGTH - ImageUtil.dp2px(activity, 10);
        }
        switch (OPTION) {
            case 15://福利中心
                BaseFragment.addFragmentToFrameLayout(activity, R.id.activity_task_center_f, new WelfareCenterFragment(), "WelfareCenterFragment");
                break;
            case 1004://专题
                // The topic fragment gets the topic_id string extra. If the extra is absent, it
                // receives null.
                BaseFragment.addFragmentToFrameLayout(activity, R.id.activity_task_center_f, new SpecialFragment(formIntent.getStringExtra("topic_id")), "SpecialFragment");
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void onThemeChanged() {

    }
}
