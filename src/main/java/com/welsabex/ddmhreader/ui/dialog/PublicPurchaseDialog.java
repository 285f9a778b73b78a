/*
 * Shows a bottom-anchored purchase dialog for book, comic or audio chapters, chosen by productType
 * 0, 1 or 2, which also picks the server endpoint and id key. After show(), onCreate binds the
 * views and restores the auto-buy preference; initData then fetches purchase options and fills one
 * of two layouts: a single server-formatted option when the host is ComicDownActivity, or a row of
 * radio options otherwise. setText, the buy-button listeners and purchaseSingleChapter share the
 * button state in mFlag and the chapter count in mNum. A completed purchase marks locally stored
 * comic chapters as bought, posts a ChapterBuyRefresh event, calls BuySuccess and closes the
 * dialog through the silent Dismiss path.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.ChapterBuyRefresh;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.Downoption;
import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.model.PurchaseItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.sytalio.com.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginTypeJudge;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MainFragmentTabUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For comics (productType 1) the window is non-modal and outside touches are swallowed in
 * onTouchEvent, so the dialog stays open while touches reach the window behind it.
 */
@SuppressLint("NonConstantResourceId")
public class PublicPurchaseDialog extends Dialog {
    @BindView(R.id.dialog_purchase_some_tite)
    TextView dialog_purchase_some_tite;
    @BindView(R.id.dialog_discount_tv)
    TextView dialog_discount_tv;
    @BindView(R.id.dialog_purchase_some_total_price)
    TextView dialog_purchase_some_total_price;
    /**
     * Mirrors the "AUTOBUY" preference; the server's value overrides it in initData and user
     * toggles write it back.
     */
    @BindView(R.id.dialog_purchase_some_auto_buy)
    SwitchButton dialog_purchase_some_auto_buy;
    @BindView(R.id.activity_comicdown_tips)
    ImageView activity_comicdown_tips;
    /**
     * Shown with a strike-through, set in onCreate, whenever an option carries a discount or
     * original-price label.
     */
    @BindView(R.id.dialog_purchase_some_original_price)
    TextView dialog_purchase_some_original_price;
    //原价
    @BindView(R.id.dialog_purchase_some_original_price_layout)
    View dialog_purchase_some_original_price_layout;

    /**
     * Index 0 is hidden in the ComicDownActivity layout; index 1 is hidden together with the
     * auto-buy row in onCreate.
     */
    @BindViews({R.id.dialog_purchase_line2, R.id.dialog_purchase_line3})
    List<View> lines;

    @BindView(R.id.dialog_purchase_auto)
    RelativeLayout purchaseAutoLayout;
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    /**
     * Optional; every use is null-checked.
     */
    private OnPurchaseClickListener onPurchaseClickListener;
    ///-----多章购买
    //您当前余额
    @BindView(R.id.dialog_purchase_some_remain)
    TextView dialog_purchase_some_remain;
    //按钮
    @BindView(R.id.dialog_purchase_some_buy)
    TextView dialog_purchase_some_buy;
    //选择
    @BindView(R.id.dialog_purchase_some_select_rgs)
    RadioGroup radioGroup;
    /**
     * Balance from the last response, compared with the selected option's total price in setText.
     */
    long remain;
    /**
     * Suffix appended to every amount by getText; assigned from the response before any amount is
     * formatted.
     */
    String unit;
    boolean auto_sub;
    //----多章购买
    //按钮状态标识
    //1.购买 0.充值 -1.登陆
    int mFlag = 0;
    //默认购买数目
    int mNum;
    /**
     * Host activity; being a ComicDownActivity switches both endpoints and the dialog layout.
     */
    final Activity activity;
    /**
     * Applies to outside touches and also decides whether header and center taps in onHeadClick
     * close the dialog.
     */
    private final boolean CanceledOnTouchOutside;
    private final boolean isdown;
    /**
     * May be null; checked before use after a purchase.
     */
    private final BuySuccess buySuccess;
    private final int productType;
    /**
     * Once set by Dismiss it is never cleared, so every later dismiss on this instance is silent
     * too.
     */
    private boolean MyshelfDismiss;
    private boolean isreaderbook;

    /**
     * Views are not usable until onCreate binds them, so initData's response handler depends on
     * the dialog having been shown.
     */
    public PublicPurchaseDialog(Activity activity, int productType, boolean isdown, BuySuccess buySuccess, boolean CanceledOnTouchOutside) {
        super(activity, R.style.BottomDialog);
        this.isdown = isdown;
        this.productType = productType;
        this.buySuccess = buySuccess;
        this.CanceledOnTouchOutside = CanceledOnTouchOutside;
        this.activity = activity;
    }

    /**
     * No separator is added: a price of 120 with unit "coins" becomes "120coins".
     */
    String getText(long price) {
        return price + unit;
    }

    /**
     * Refreshes the title, prices, purchase count and button for the given option and records in
     * mFlag what the button will do.
     */
    void setText(PurchaseItem moren) {
        dialog_purchase_some_tite.setText(moren.getLabel());
        dialog_purchase_some_total_price.setText(getText(moren.getTotal_price()));
        //打折
        if (!TextUtils.isEmpty(moren.getDiscount())) {
            dialog_purchase_some_original_price_layout.setVisibility(View.VISIBLE);
            dialog_purchase_some_original_price.setText(getText(moren.getOriginal_price()));
        } else {
            dialog_purchase_some_original_price_layout.setVisibility(View.GONE);
        }
        // Download mode for books and audio keeps the count that initData took from the download
        // option; comics always take the option's buy_num.
        if (productType != 1) {
            if (!isdown) {
                mNum = moren.getBuy_num();
            }
        } else {
            mNum = moren.getBuy_num();
        }
        ///按钮判断
        if (!UserUtils.isLogin(activity)) {
            dialog_purchase_some_buy.setText(LanguageUtil.getString(activity, R.string.ReadActivity_login_buy));
            mFlag = -1;
        } else {
            if (remain < moren.getTotal_price()) {
                // In download mode the text asks the user to claim more currency instead of
                // recharging.
                dialog_purchase_some_buy.setText(isdown ? "领取" + unit : LanguageUtil.getString(activity, R.string.ReadActivity_chongzhibuy));
                mFlag = 0;
            } else {
                dialog_purchase_some_buy.setText(LanguageUtil.getString(activity, R.string.ReadActivity_buy));
                mFlag = 1;
            }
        }
    }

    /**
     * Closes without the cancel toast; used after errors, completed purchases and navigation away.
     */
    public void Dismiss() {
        MyshelfDismiss = true;
        dismiss();
    }

    /**
     * Back-key cancels, outside taps and header taps all end here, so any close not routed through
     * Dismiss reports the purchase as cancelled.
     */
    @Override
    public void dismiss() {
        if (!MyshelfDismiss) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.ComicDownActivity_cancle_buy));
        }
        super.dismiss();
    }

    /**
     * The isdown parameter shadows the field inside this method and its callbacks, while setText
     * still reads the field.
     */
    public void initData(final long Id, final String chapterId, boolean isdown, Downoption downoption, final String title) {
        ReaderParams params = new ReaderParams(activity);
        String url = "";
        // Unknown product types leave the URL empty; the comic index endpoint switches to the
        // download variant inside ComicDownActivity.
        switch (productType) {
            case 1:
                url = activity instanceof ComicDownActivity ? "/comic-chapter/down-index" : "/comic-chapter/buy-index";
                params.putExtraParams("comic_id", Id);
                break;
            case 0:
                url = "/chapter/buy-index";
                params.putExtraParams("book_id", Id);
                break;
            case 2:
                url = "/audio-chapter/buy-option";
                params.putExtraParams("audio_id", Id);
                break;
        }
        // Books and audio in download mode send the download count and preset mNum from it; a null
        // download option sends no count; reading mode tags the request with page_from instead.
        if (isdown) {
            if (productType != 1) {
                if (downoption != null) {
                    params.putExtraParams("num", downoption.down_num + "");
                    mNum = downoption.down_num;
                }
            }
        } else {
            params.putExtraParams("page_from", "read");
        }
        params.putExtraParams("chapter_id", chapterId);
        // Asynchronous; an error closes the dialog silently, and the response handler below fills
        // the already-bound views.
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                Dismiss();
            }

            @Override
            public void onResponse(final String result) {
                // list is a copy of buy_option, so a position in one matches the same option in
                // the other.
                final PurchaseDialogBean bean = HttpUtils.getGson().fromJson(result, PurchaseDialogBean.class);
                final PurchaseDialogBean.BaseInfoBean base_info = bean.getBase_info();
                final List<PurchaseItem> list = new ArrayList<>();
                final List<PurchaseItem> buy_option = bean.getBuy_option();
                list.addAll(buy_option);
                // This layout shows only the first option with server-formatted labels, so it
                // needs at least one option in the response.
                if (activity instanceof ComicDownActivity) {
                    horizontalScrollView.setVisibility(View.GONE);
                    lines.get(0).setVisibility(View.GONE);
                    dialog_purchase_some_tite.setText(list.get(0).getLabel());
                    if (list.get(0).getDiscount() != null && !list.get(0).getDiscount().isEmpty()) {
                        dialog_discount_tv.setVisibility(View.VISIBLE);
                        dialog_discount_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3), ContextCompat.getColor(activity, R.color.red)));
                        dialog_discount_tv.setText(list.get(0).getDiscount());
                    } else {
                        dialog_discount_tv.setVisibility(View.GONE);
                    }
                    dialog_purchase_some_remain.setText(base_info.getRemain_label());
                    dialog_purchase_some_total_price.setText(list.get(0).getPrice_label());
                    if (!TextUtils.isEmpty(list.get(0).getOriginal_price_label())) {
                        dialog_purchase_some_original_price.setText(list.get(0).getOriginal_price_label());
                        dialog_purchase_some_original_price_layout.setVisibility(View.VISIBLE);
                    } else {
                        dialog_purchase_some_original_price_layout.setVisibility(View.GONE);
                    }
                    if (!UserUtils.isLogin(activity)) {
                        dialog_purchase_some_buy.setText(LanguageUtil.getString(activity, R.string.ReadActivity_login_buy));
                    } else {
                        dialog_purchase_some_buy.setText(base_info.getButton());
                    }
                    // The info icon appears only when the response carries rules and opens them in
                    // a fragment dialog.
                    if (base_info.getRules() != null && !base_info.getRules().isEmpty()) {
                        activity_comicdown_tips.setVisibility(View.VISIBLE);
                        activity_comicdown_tips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new WelfareInviteRuleDialogFragment((FragmentActivity) activity, base_info.getRules()).show(((FragmentActivity) activity).getSupportFragmentManager(), "WelfareInviteRuleDialogFragment");
                            }
                        });
                    }
                    // setText is not called in this layout, so mNum holds only what initData took
                    // from a download option, or 0; a count of 0 sends neither num nor oneBuy.
                    dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginUtils.goToLogin(activity)) {
                                // No_enough_type picks the action: 0 buys, 1 opens recharge, 2
                                // opens the task center; the dialog is closed afterwards in every
                                // case.
                                if (base_info.getNo_enough_type() == 0) {
                                    purchaseSingleChapter(Id, chapterId, mNum);
                                } else if (base_info.getNo_enough_type() == 1) {
                                    activity.startActivity(new Intent(activity, RechargeActivity.class).putExtra("RechargeTitle", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi)).putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                                            .putExtra("RechargeType", "gold"));
                                } else if (base_info.getNo_enough_type() == 2) {
                                    Intent intent = new Intent(activity, TaskCenterActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                            Dismiss();
                        }
                    });
                } else {
                    // Radio layout: the balance and unit drive setText's affordability check.
                    remain = base_info.getRemain();
                    unit = base_info.getUnit();
                    //余额
                    dialog_purchase_some_remain.setText(getText(remain));
                    //多项擦除
                    radioGroup.removeAllViews();
                    radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                    // Download mode builds no radio buttons; the first option is still applied by
                    // setText below.
                    if (!isdown) {
                        for (int i = 0; i < list.size(); i++) {
                            PurchaseItem item = list.get(i);
                            RadioButton button = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_radiobutton_purchase, null, false);
                            // Button ids equal list positions, which lets the change listener
                            // index the list with checkedId.
                            button.setId(i);
                            button.setBackgroundResource(R.drawable.selector_purchase_some);
                            RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 25));
                            // The margin is in raw pixels, unlike the dp-based height.
                            params1.rightMargin = 10;
                            // The first button is checked before the listener is attached, so
                            // setText for it is called explicitly below.
                            if (i == 0) {
                                button.setChecked(true);
                            }
                            button.setText(item.getLabel());
                            radioGroup.addView(button, params1);
                        }
                    }
                    if (!list.isEmpty()) {
                        setText(list.get(0));
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                setText(list.get(checkedId));
                                // The discount badge is updated here only, so it reflects the
                                // tapped option rather than the initial one.
                                if (buy_option.get(checkedId).getDiscount() != null && !buy_option.get(checkedId).getDiscount().isEmpty()) {
                                    dialog_discount_tv.setVisibility(View.VISIBLE);
                                    dialog_discount_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3), ContextCompat.getColor(activity, R.color.red)));
                                    dialog_discount_tv.setText(list.get(checkedId).getDiscount());
                                } else {
                                    dialog_discount_tv.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    //自动购买设置
                    if (auto_sub != (base_info.getAuto_sub() == 1)) {
                        auto_sub = base_info.getAuto_sub() == 1;
                        dialog_purchase_some_auto_buy.setChecked(auto_sub);
                        ShareUitls.putSetBoolean(activity, "AUTOBUY", auto_sub);
                    }
                    // User toggles persist at once under the same preference key.
                    dialog_purchase_some_auto_buy.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                            auto_sub = isChecked;
                            ShareUitls.putSetBoolean(activity, "AUTOBUY", auto_sub);
                        }
                    });
                    //按钮处理
                    dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mFlag == -1) {
                                new LoginTypeJudge().gotoLogin(activity);
                                // In download mode the dialog closes after starting login; in
                                // reading mode it stays open.
                                if (isdown) {
                                    Dismiss();
                                }
                            } else if (mFlag == 0) {
                                // Recharge opens only when recharging is enabled; the dialog stays
                                // open either way.
                                if (Constant.USE_Recharge()) {
                                    activity.startActivity(new Intent(activity, RechargeActivity.class).putExtra("RechargeTitle", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi)).putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                                            .putExtra("RechargeType", "gold"));
                                }
                            } else if (mFlag == 1) {
                                purchaseSingleChapter(Id, chapterId, mNum);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Anchors the window at the bottom and stretches it to the full screen width before applying
     * the comic-specific touch flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_purchase_some);
        setCanceledOnTouchOutside(CanceledOnTouchOutside);
        ButterKnife.bind(this);
        dialog_purchase_some_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // FLAG_NOT_TOUCH_MODAL passes outside touches to windows behind; FLAG_WATCH_OUTSIDE_TOUCH
        // still reports them as ACTION_OUTSIDE so onTouchEvent can consume them.
        if (productType == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        lp.width = ScreenSizeUtils.getInstance(getContext()).getScreenWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        // Auto-buy is hidden in download mode or when recharging is disabled, together with its
        // separator line.
        if (isdown || !Constant.USE_Recharge()) {
            purchaseAutoLayout.setVisibility(View.GONE);
            lines.get(1).setVisibility(View.GONE);
        }
        //默认开启自动订阅
        auto_sub = ShareUitls.getSetBoolean(getContext(), "AUTOBUY", true);
        if (auto_sub) {
            dialog_purchase_some_auto_buy.setChecked(auto_sub);
        }

    }

    /**
     * The back case has no break, so back calls onBack and then also closes like a header tap when
     * outside cancelling is enabled.
     */
    @OnClick({R.id.dialog_purchase_center_layout, R.id.dialog_purchase_head_layout, R.id.dialog_purchase_head_back, R.id.dialog_purchase_head_list})
    public void onHeadClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_purchase_head_back:
                if (onPurchaseClickListener != null) {
                    onPurchaseClickListener.onBack();
                }
            case R.id.dialog_purchase_center_layout:
            case R.id.dialog_purchase_head_layout:
                if (CanceledOnTouchOutside) {
                    dismiss();
                }
                break;
            case R.id.dialog_purchase_head_list:
                if (onPurchaseClickListener != null) {
                    onPurchaseClickListener.onGotoList();
                }
                if (CanceledOnTouchOutside) {
                    dismiss();
                }
                break;
        }
    }

    public void setOnPurchaseClickListener(OnPurchaseClickListener onPurchaseClickListener) {
        this.onPurchaseClickListener = onPurchaseClickListener;
    }

    /**
     * Consuming ACTION_OUTSIDE for comics keeps Dialog's own outside-cancel, and its cancel toast,
     * from running.
     */
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (productType == 1) {
            if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnPurchaseClickListener {
        void onBack();

        void onGotoList();
    }

    /**
     * Always sends the id as comic_id and uses the comic buy endpoint, or its download variant
     * inside ComicDownActivity.
     */
    public void purchaseSingleChapter(final long id, final String chapter_id, int num) {
        String url = "";
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", id);
        url = (activity instanceof ComicDownActivity) ? "/comic-chapter/down-buy" : "/comic-chapter/buy";
        purchaseSingleChapter(params, activity, url, id, chapter_id, num);
    }

    public void setIsreaderbook(boolean isreaderbook) {
        this.isreaderbook = isreaderbook;
    }

    /**
     * Receives the purchased chapter ids and the count that was requested.
     */
    public interface BuySuccess {
        void buySuccess(long[] list, int num);
    }

    /**
     * A logged-out user is sent to login and no request is made.
     */
    public void purchaseSingleChapter(ReaderParams params, final Activity context, String url, final long bookId, final String chapterId, final int num) {
        if (!UserUtils.isLogin(context)) {
            new LoginTypeJudge().gotoLogin(context);
            return;
        }
        String option = null;
        params.putExtraParams("chapter_id", chapterId);
        // A positive count is sent as num; -1 sends the "oneBuy" option to HttpUtils instead; 0
        // and other negatives send neither.
        if (num > 0) {
            params.putExtraParams("num", num);
        } else if (num == -1) {
            option = "oneBuy";
        }
        HttpUtils.getInstance().sendRequestRequestParams(context, url, params.generateParamsJson(), option, new HttpUtils.ResponseListener() {
            // Errors are ignored, leaving the dialog open.
            @Override
            public void onErrorResponse(String ex) {

            }

            @Override
            public void onResponse(final String result) {
                // Flags the user center for refresh as soon as any response arrives, before
                // parsing.
                MainFragmentTabUtils.UserCenterRefarsh = true;
                try {
                    JSONObject object = new JSONObject(result);
                    // A response without chapter_ids throws JSONException, which is swallowed, so
                    // the dialog stays open.
                    long[] chapterIds = HttpUtils.getGson().fromJson(object.getString("chapter_ids"), long[].class);
                    if (chapterIds != null) {
                        // Only chapters already stored locally are updated: clearing is_preview
                        // marks them as bought.
                        for (long id : chapterIds) {
                            ComicChapter comicChapter = ObjectBoxUtils.getComicChapter(id);
                            if (comicChapter != null) {
                                comicChapter.is_preview = 0;
                                ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
                            }
                        }
                        MyToast.ToashSuccess(context, R.string.ReadActivity_buysuccess);
                        EventBus.getDefault().post(new ChapterBuyRefresh(productType, num, chapterIds));
                        if (buySuccess != null) {
                            buySuccess.buySuccess(chapterIds, num);
                        }
                    }
                    // Runs even when chapter_ids is null, closing the dialog without a success
                    // toast or callback.
                    Dismiss();
                } catch (JSONException ignored) {
                }
            }
        });
    }

}
