/*
 * Shows the text a reader selected as five styled card pages in a ViewPager, with a row of share
 * options below them. Tapping an option captures the page on screen as a bitmap, hands it to a
 * UMeng ShareAction for the chosen platform, then closes the screen. initView reads the intent
 * text and sets up the option list; initData needs both to build the pages and the options. The
 * page index kept by the page listener decides which card is captured. A successful share may
 * trigger a reward request whose tip is shown and announced over EventBus.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.sytalio.com.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.BannerBottomItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.MyFragmentPagerAdapter;
import com.sytalio.com.ui.adapter.ShareOptionAdapter;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.utils.MyShare;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class SelectTextShareActivity extends BaseActivity {
    /**
     * Text from the "selectText" extra. It is read in initView and handed to every card page in
     * initData.
     */
    private String selectText;

    @BindView(2131297131)
    LinearLayout linearLayout;
    @BindView(2131297132)
    RecyclerView recyclerView;
    @BindView(2131296642)
    ViewPager viewPager;

    /**
     * Screen width in pixels, used by initShareUi to size each share option.
     */
    private int mWidth;
    /**
     * Backing list of shareOptionAdapter. initShareUi fills it in place, so the adapter keeps the
     * same list reference.
     */
    private List<BannerBottomItem> bannerBottomItems;
    private ShareOptionAdapter shareOptionAdapter;
    /**
     * Five card pages, where page i is built with style i. The same list backs the pager adapter
     * and is indexed by Position when sharing.
     */
    private List<Fragment> selectTextShareFragments;

    /**
     * Index of the page last selected in the pager. It starts at 0, the pager's first page, and
     * only onPageSelected updates it.
     */
    private int Position;
    private UMImage umImage;

    @Override
    public int initContentView() {
        USE_BASE_BARS = false;
        return 2131492942;
    }

    @Override
    public void initData() {
        // Missing extras default to 0. Each page receives chapter_id, and a page leaves a 0
        // chapter out of its share request.
        long novel_id = formIntent.getLongExtra("book_id", 0);
        long chapter_id = formIntent.getLongExtra("chapter_id", 0);
        selectTextShareFragments = new ArrayList<>();
        // Builds pages 0 to 4 inclusive, which are the five indices SelectTextShareFragment
        // styles. selectText must already be set by initView, or every page gets null.
        for (int i = 0; i <= 4; i++) {
            SelectTextShareFragment selectTextShareFragment = new SelectTextShareFragment(i, selectText, novel_id, chapter_id);
            selectTextShareFragments.add(selectTextShareFragment);
        }


        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), selectTextShareFragments);
        viewPager.setAdapter(adapter);

        // initShareUi relies on mWidth, bannerBottomItems and shareOptionAdapter having been set
        // in initView.
        initShareUi();
        initViewPagerLisiten();
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setFullScreen(activity, 0);


        selectText = formIntent.getStringExtra("selectText");
        mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        bannerBottomItems = new ArrayList<>();
        linearLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 8, 8, 0, 0, Color.WHITE));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        shareOptionAdapter = new ShareOptionAdapter(bannerBottomItems, activity);
        recyclerView.setAdapter(shareOptionAdapter);
        // On a tap, nothing happens unless MyShare allows sharing. If it does, the page at
        // Position renders itself to a bitmap off the main thread and calls back on the UI thread,
        // where the share is configured and sent.
        shareOptionAdapter.setOnShareOptionListener(new ShareOptionAdapter.OnShareOptionListener() {
            @Override
            public void onClick(String option) {
                if (MyShare.isEnableShare(activity)) {
                    ((SelectTextShareFragment) selectTextShareFragments.get(Position)).getShareImage(new GetShareImage() {
                        @Override
                        public void getShareImage(Bitmap bitmap) {
                            MyShare.IS_SHARE = true;
                            ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
                            // Maps the adapter's option key to a platform, e.g. "weChat_friend"
                            // goes to WEIXIN_CIRCLE and "qq_friend" to QZONE. A key not listed
                            // here leaves the platform unset.
                            switch (option) {
                                case "weChat_friend":
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case "qq_friend":
                                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                                    break;
                                case "weChat":
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                                    break;
                                case "qq":
                                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                                    break;
                            }

                            umImage = new UMImage(activity, bitmap);
                            shareAction.withMedia(umImage).share();

                            // The activity finishes as soon as share() has been started, without
                            // waiting for umShareListener; its callbacks arrive after the screen
                            // is closing.
                            finish();
                        }
                    });
                }
            }
        });

    }

    @OnClick(2131297130)
    public void onClickOption(View view) {
        finish();
    }

    /**
     * Every close goes through here, whether from the bound view or after a share. It uses no
     * enter animation (0) and the given exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, androidx.appcompat.R.anim.btn_checkbox_to_checked_box_outer_merged_animation);
    }

    /**
     * Receives the outcome of the share started in the option handler. Only a successful result
     * can lead to the reward request, and only when Constant.USE_PAY is set. Errors and cancels
     * just show an error toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (Constant.USE_PAY) {
                ShareCompleteToSendHttp();
            } else {
                MyToast.ToashSuccess(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediated_request_error));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyToast.ToashError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, com.beizi.ad.R.string.log_success));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            MyToast.ToashError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, com.beizi.ad.R.string.log_request_delayed_by_x_ms));
        }
    };


    /**
     * Reports a completed share to /user/share-reward with the default reader params. If the body
     * is not JSON or lacks "tip", getString throws before RefreshMine(3) is posted, so no event or
     * toast follows. Error responses are ignored.
     */
    private void ShareCompleteToSendHttp() {
        ReaderParams readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/share-reward", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String tip = jsonObject.getString("tip");
                    EventBus.getDefault().post(new RefreshMine(3));
                    MyToast.ToashSuccess(activity, tip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ex) {

            }
        });
    }

    @Override
    public void errorInfo(String json) {

    }

    @Override
    public void onThemeChanged() {

    }


    /**
     * Rebuilds the option list from installed apps and the Constant switches, then sizes the
     * items. weChat options need com.tencent.mm plus isUseWeChat; QQ options need
     * com.tencent.mobileqq or com.tencent.tim plus isUseQQ. When both qualify the weChat pair
     * comes first, so the list holds 0, 2 or 4 items.
     */
    private void initShareUi() {
        // Cleared first so a repeated call does not duplicate entries.
        if (!bannerBottomItems.isEmpty()) {
            bannerBottomItems.clear();
        }
        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm") && Constant.isUseWeChat(activity) &&
                ((SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") && Constant.isUseQQ(activity)) ||
                        (SystemUtil.checkAppInstalled(activity, "com.tencent.tim") && Constant.isUseQQ(activity)))) {
            addWeCate();
            addQQ();
        } else if ((SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") && Constant.isUseQQ(activity) || SystemUtil.checkAppInstalled(activity, "com.tencent.tim") && Constant.isUseQQ(activity))) {
            addQQ();
        } else if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm") && Constant.isUseWeChat(activity)) {
            addWeCate();
        }

        // With no options, no width is set and the empty row is still refreshed below.
        if (!bannerBottomItems.isEmpty()) {
            int width;
            if (bannerBottomItems.size() > 4) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                // More than four items get a fixed width so the row scrolls, e.g. 1080 * 10 / 47 =
                // 229px in integer math.
                width = (mWidth * 10 / 47);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.leftMargin = params.rightMargin = ImageUtil.dp2px(activity, 10);
                recyclerView.setLayoutParams(params);

                // Up to four items split the screen width minus the 10dp margin on each side. For
                // example, 1080px at density 3 with 4 items gives (1080 - 60) / 4 = 255px each.
                width = (mWidth - ImageUtil.dp2px(activity, 20)) / bannerBottomItems.size();
            }
            shareOptionAdapter.setWidth(width);
        }
        shareOptionAdapter.notifyDataSetChanged();
    }

    /**
     * Each add method appends a plain item and a "_friend" item. The third argument is the key
     * matched by the switch in the share handler.
     */
    private void addQQ() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, com.beizi.ad.R.string.max_size_not_set), 2131624202, "qq"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediated_no_ads), 2131624203, "qq_friend"));
    }

    private void addWeCate() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediated_request_null_activity), 2131624204, "weChat"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, com.beizi.fusion.R.string.mediated_view_null), 2131624205, "weChat_friend"));
    }

    private void initViewPagerLisiten() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so the option handler captures the page currently on screen.
                Position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
