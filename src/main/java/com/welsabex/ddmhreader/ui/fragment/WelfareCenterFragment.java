/*
 * Shows the welfare center screen: a pull-to-refresh list whose header carries the gold balance
 * and a sign-in card, and whose rows are welfare tasks. initView must run first, because it builds
 * the header ViewHolder, the task list and the adapter that initInfo, onThemeChanged and the
 * scroll handler use. initData requests the "Welfare" string through MainHttpTask each time the
 * fragment becomes visible or a RefreshMine event arrives, and hands the reply to the base class's
 * responseListener. initInfo parses such a reply into header text and refills the task list in
 * place. Scroll events for product type 3 fade in the top bar's background, title and back icon,
 * and switch the status bar text colour in light mode.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsabex.ddmhreader.R;
import com.sytalio.com.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.StoreScrollStatus;
import com.welsabex.ddmhreader.model.WelfareBean;
import com.welsabex.ddmhreader.model.WelfareTasksBean;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.adapter.WelfareTopAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 福利中心界面
 */
@SuppressLint("NonConstantResourceId")
public class WelfareCenterFragment extends BaseFragment {
    /**
     * These five fields are filled by WelfareCenterFragment_ViewBinding and stay null until that
     * binding runs.
     */
    @BindView(R.id.fragment_welfare_layout)
    FrameLayout welfareLayout;
    @BindView(R.id.fragment_welfare_recyclerView)
    SCRecyclerView welfareRecyclerView;

    @BindView(R.id.fragment_relative_layout)
    View fragment_relative_layout;
    @BindView(R.id.fragment_relative_title)
    TextView fragment_relative_title;
    @BindView(R.id.fragment_relative_black)
    ImageView fragmentRelativeBlack;
    /**
     * Created in initView; initInfo, onThemeChanged and setHeadLayout dereference it, so they must
     * not run earlier.
     */
    private ViewHolder viewHolder;
    /**
     * The same list instance is handed to the adapter, so initInfo must clear and refill it rather
     * than replace it, or the adapter would keep showing stale rows.
     */
    private List<WelfareTasksBean> list;
    /**
     * Records whether the status bar text is currently set to the dark style. setTopBg then calls
     * StatusBarUtil only when that state changes, not on every scroll event.
     */
    public boolean isDark = false;
    private WelfareTopAdapter welfareTopAdapter;
    /**
     * True when activity is a TaskCenterActivity. Only then is the back icon shown and tinted.
     */
    public boolean isTaskPage;

    @Override
    public int initContentView() {
        // Sets the base class's USE_EVENTBUS flag before the layout id is returned. The two
        // @Subscribe handlers below receive events only while the fragment is registered with
        // EventBus.
        USE_EVENTBUS = true;
        return R.layout.fragment_welfare;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Data is fetched again on every return to visibility, so the gold balance and sign-in
        // state stay current after the user leaves and comes back.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void initView() {
        isTaskPage = activity instanceof TaskCenterActivity;
        // Outside a TaskCenterActivity the back icon keeps its layout visibility and has no click
        // listener.
        if (isTaskPage){
            fragmentRelativeBlack.setVisibility(View.VISIBLE);
            fragmentRelativeBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        initSCRecyclerView(welfareRecyclerView, 1, 0);

        // Pull refresh is enabled and load-more disabled, because the whole task list arrives in
        // one response.
        welfareRecyclerView.setPullRefreshEnabled(true);
        welfareRecyclerView.setLoadingMoreEnabled(false);
        list = new ArrayList<>();
        fragment_relative_title.setText(LanguageUtil.getString(activity, R.string.MineNewFragment_fuli));
        // The header is inflated without a parent; setHeadLayout then overrides its top layout's
        // width and height in code.
        View headView = LayoutInflater.from(activity).inflate(R.layout.fragment_head_welfare, null);
        viewHolder = new ViewHolder(headView);
        welfareRecyclerView.addHeaderView(headView);
        welfareTopAdapter = new WelfareTopAdapter(list, activity);
        welfareRecyclerView.setAdapter(welfareTopAdapter);
        // The 3 passed here is the same productType that setStoreScrollStatusListener filters on.
        welfareRecyclerView.setStoreScrollStatusInterface(true, 3);
        setHeadLayout();
    }

    private void setHeadLayout() {
        //设置背景图宽高
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.headWelfareLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        // Integer math keeps a 751:412 aspect ratio; the multiply comes first so the result is not
        // truncated to zero. For a 1080 px screen: 1080 * 412 / 751 = 592 px.
        layoutParams.height = screenWidth * 412 / 751;
        viewHolder.headWelfareLayout.setLayoutParams(layoutParams);
        //设置可用金币坐标
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.fragment_welfare_gold_lay.getLayoutParams();
        // Places the gold block 40% of the way down the header: 592 * 20 / 50 = 236 px. The cast
        // requires the block's parent to be a LinearLayout, or it throws ClassCastException.
        param.topMargin = layoutParams.height * 20 / 50;
        viewHolder.fragment_welfare_gold_lay.setLayoutParams(param);
        // Same call as in onThemeChanged, so the card's shadow background is built with the
        // current theme colour both at start-up and after a theme switch.
        ShadowDrawable.setShadowDrawable(viewHolder.bottomWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), ImageUtil.dp2px(activity, 6.0F),
                ContextCompat.getColor(activity, R.color.gray_9_alpha_20), 6, 0, 0);
    }

    @Override
    public void initData() {
        // responseCount is 0 until the first response arrives. The callback sets it to 1, so every
        // later call passes true.
        MainHttpTask.getInstance().getResultString(activity, responseCount != 0, "Welfare", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String str) {
                // Set before forwarding, so a reload triggered while this reply is being handled
                // already passes true.
                responseCount = 1;
                responseListener.onResponse(str);
            }
        });
    }

    @Override
    public void initInfo(String str) {
        // Expects a JSON object with user, sign and tasks members; the header fields below read
        // them directly.
        WelfareBean welfareBean = gson.fromJson(str, WelfareBean.class);
        // Empty or null tips hide the description line entirely rather than showing a blank row.
        if (!TextUtils.isEmpty(welfareBean.user.tips)) {
            viewHolder.fragment_welfare_gold_des.setVisibility(View.VISIBLE);
            viewHolder.fragment_welfare_gold_des.setText(welfareBean.user.tips);
        } else {
            viewHolder.fragment_welfare_gold_des.setVisibility(View.GONE);
        }
        viewHolder.headWelfareTitle.setMyText(activity, welfareBean.sign.sign_word, 1);
        viewHolder.headWelfareContent.setMyText(activity, welfareBean.sign.sign_tips, 2);
        // Only a sign_status of exactly 0 shows the sign-in button; any other value shows the
        // already-signed state.
        if (welfareBean.sign.sign_status == 0) {//未签到
            viewHolder.item_welfare_sign_layout.setBackgroundResource(R.mipmap.img_welfare_btn);
            viewHolder.itemWelfareBtn.setText(LanguageUtil.getString(activity, R.string.SigninActivity_title));
        } else {//已签到
            viewHolder.item_welfare_sign_layout.setBackgroundResource(R.mipmap.img_welfare_success);
            viewHolder.itemWelfareBtn.setText(LanguageUtil.getString(activity, R.string.SigninActivity_yiqiandao));
        }
        viewHolder.headWelfareGold.setText(welfareBean.user.goldRemain);
        viewHolder.headWelfareGoldTv.setText(welfareBean.user.title);
        // Refills the list in place and then notifies the adapter, so one reply fully replaces the
        // previous task rows.
        list.clear();
        list.addAll(welfareBean.tasks);
        welfareTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        // Re-applies the background, the shadow and the title colour that were set earlier, so a
        // theme switch takes effect without reloading data.
        welfareLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        welfareRecyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        ShadowDrawable.setShadowDrawable(viewHolder.bottomWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), ImageUtil.dp2px(activity, 6.0F),
                ContextCompat.getColor(activity, R.color.gray_9_alpha_20), 6, 0, 0);
        viewHolder.headWelfareTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Forces the task rows to rebind, so their theme-dependent colours update too.
        welfareTopAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStoreScrollStatusListener(StoreScrollStatus storeScrollStatus) {
        // Events from other product types are ignored, so other lists' scrolling does not change
        // this fragment's top bar.
        if (storeScrollStatus.productType == 3) {
            if (!storeScrollStatus.isChangeBg) {
                // When isChangeBg is false, the list's onScrolled_y value is reset to 0 before the
                // top bar is recoloured.
                welfareRecyclerView.onScrolled_y = 0;
            }
            setTopBg(storeScrollStatus);
        }
    }

    private void setTopBg(StoreScrollStatus storeScrollStatus) {
        if (storeScrollStatus != null) {
            // h is the scroll distance in pixels over which the top bar fades in fully: 250, or
            // 300 when isChangeBg is set.
            int h = 250;
            if (storeScrollStatus.isChangeBg) {
                h = 300;
            }
            int s = storeScrollStatus.scrollY;
            // Past h the scroll value is clamped, so alpha tops out at 255. In light mode this is
            // also the point where the status bar text switches to the dark style; scrolling back
            // to h or below switches it back.
            if (s > h) {
                s = h;
                if (!SystemUtil.isAppDarkMode(activity) && !isDark) {
                    StatusBarUtil.setStatusTextColor(true, activity);
                    isDark = true;
                }
            } else {
                if (!SystemUtil.isAppDarkMode(activity) && isDark) {
                    StatusBarUtil.setStatusTextColor(false, activity);
                    isDark = false;
                }
            }
            // At zero scroll, alpha is 0, so the title and back icon fall back to plain white
            // instead of a fully transparent tint.
            int alpha = s * 255 / h;
            // In dark mode the bar fades in as black with white text, and the status bar text
            // colour is never changed above.
            if (SystemUtil.isAppDarkMode(activity)){
                fragment_relative_layout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                if (alpha == 0){
                    fragment_relative_title.setTextColor(ContextCompat.getColor(activity,R.color.white));
                    if (isTaskPage){
                        fragmentRelativeBlack.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                    }
                }else {
                    if (isTaskPage){
                        fragmentRelativeBlack.setColorFilter(Color.argb(alpha, 255, 255, 255));
                    }
                    fragment_relative_title.setTextColor(Color.argb(alpha, 255, 255, 255));
                }
            }else {
                // In light mode the bar fades in as white, while the title and back icon fade in
                // as black.
                fragment_relative_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                if (alpha == 0){
                    if (isTaskPage){
                        fragmentRelativeBlack.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                    }
                    fragment_relative_title.setTextColor(ContextCompat.getColor(activity,R.color.white));
                }else {
                    if (isTaskPage){
                        fragmentRelativeBlack.setColorFilter(Color.argb(alpha, 0, 0, 0));
                    }
                    fragment_relative_title.setTextColor(Color.argb(alpha, 0, 0, 0));
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void welfareTask(RefreshMine refreshMine) {
        // Any RefreshMine event reloads the whole welfare data, the same as becoming visible does.
        initData();
    }

    /**
     * This must stay an inner class, because onClick uses the fragment's activity and startActivity.
     */
    public class ViewHolder {
        /**
         * These ten fields are filled by ButterKnife.bind in the constructor through
         * WelfareCenterFragment$ViewHolder_ViewBinding, and that binding's unbind sets them back
         * to null.
         */
        @BindView(R.id.fragment_welfare_top_layout)
        LinearLayout headWelfareLayout;
        @BindView(R.id.fragment_welfare_gold)
        TextView headWelfareGold;
        @BindView(R.id.fragment_welfare_gold_tv)
        TextView headWelfareGoldTv;
        @BindView(R.id.fragment_welfare_bottom_layout)
        LinearLayout bottomWelfareLayout;
        @BindView(R.id.item_welfare_title)
        MyTextView headWelfareTitle;
        @BindView(R.id.item_welfare_content)
        MyTextView headWelfareContent;
        @BindView(R.id.item_welfare_sign_layout)
        View item_welfare_sign_layout;
        @BindView(R.id.item_welfare_btn)
        TextView itemWelfareBtn;
        @BindView(R.id.fragment_welfare_gold_des)
        TextView fragment_welfare_gold_des;
        @BindView(R.id.fragment_welfare_gold_lay)
        View fragment_welfare_gold_lay;

        public ViewHolder(View view) {
            // Binds this holder to the given header view and wires clicks on the sign-in card to
            // onClick below.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.item_welfare_sign_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_welfare_sign_layout:
                    // The sign-in detail screen opens only when LoginUtils.goToLogin returns true.
                    // The screen is a BaseOptionActivity that receives the localized title and
                    // OPTION 107.
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, BaseOptionActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.SigninActivity_detail)).putExtra("OPTION", 107));
                    }
                    break;
            }
        }
    }
}
