/*
 * Drives a sign-in panel. initView finds the views and wires the button to signIn. initData asks
 * /welfare/index, and initInfo fills the gold, word, tips and button state from the returned
 * WelfareBean. signIn posts /welfare/sign with its own listener, while the shared responseListener
 * handles only the index request. Once signed in, the panel reloads through initData, so its
 * button follows the server's sign_status.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.model.WelfareBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.SignRewardDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The sign-in details (BaseOptionActivity OPTION 107): the gold, today's sign-in state and the
 * sign-in button. Signing in shows the reward and tells the user's pages to reload.
 */
public class SignDetailFragment extends BaseFragment {

    private View layout;
    private TextView gold;
    private MyTextView word;
    private MyTextView tips;
    private TextView button;

    @Override
    public int initContentView() {
        return R.layout.fragment_sign_detail;
    }

    @Override
    public void initView() {
        View view = getView();
        layout = view.findViewById(R.id.fragment_sign_detail_layout);
        gold = view.findViewById(R.id.fragment_sign_detail_gold);
        word = view.findViewById(R.id.fragment_sign_detail_word);
        tips = view.findViewById(R.id.fragment_sign_detail_tips);
        button = view.findViewById(R.id.fragment_sign_detail_button);
        // Taps reach signIn only while the button is enabled. initInfo disables it once the server
        // reports the user as signed in.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, "/welfare/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        WelfareBean welfareBean = gson.fromJson(json, WelfareBean.class);
        // The title and the remaining gold are joined with a space: a title of "Gold" and a
        // goldRemain of 120 show "Gold 120".
        gold.setText(welfareBean.user.title + " " + welfareBean.user.goldRemain);
        word.setMyText(activity, welfareBean.sign.sign_word, 1);
        tips.setMyText(activity, welfareBean.sign.sign_tips, 2);
        // Any non-zero sign_status counts as signed. Signed gives the signed text, gray_BEBEBE and
        // a disabled button. Unsigned (0) gives the sign-in text in main_color and an enabled
        // button.
        boolean signed = welfareBean.sign.sign_status != 0;
        button.setText(LanguageUtil.getString(activity, signed ? R.string.SigninActivity_yiqiandao : R.string.SigninActivity_title));
        button.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, signed ? R.color.gray_BEBEBE : R.color.main_color)));
        // Enabled is set both ways because initInfo runs again after each sign-in and may also
        // follow an earlier state.
        button.setEnabled(!signed);
    }

    private void signIn() {
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, "/welfare/sign", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The sign response body is parsed straight into the reward dialog's SignPopBean
                // and shown right away.
                new SignRewardDialogFragment(activity, gson.fromJson(response, SignPopBean.class)).showAllowingStateLoss();
                // 4: signed in
                EventBus.getDefault().post(new RefreshMine(4));
                // Reloading, instead of changing the button locally, takes the new gold and sign
                // state from the server. The button turns grey and disabled only when that reply
                // arrives.
                initData();
            }

            @Override
            public void onErrorResponse(String ex) {
                // The server's refusal is shown by HttpUtils.
            }
        });
    }

    @Override
    public void onThemeChanged() {
        // Runs from initView after the fields are set. It recolours only the panel, the gold and
        // the word, and leaves the tips and the button as initInfo set them.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        gold.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        word.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
