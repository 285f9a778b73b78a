/*
 * Lists rule strings as TextViews in a centred dialog with a rounded, theme-coloured background.
 * initView adds one view per rule in list order, and the ok view dismisses the dialog. The list is
 * held as passed to the constructor.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;

import java.util.List;

/**
 * The rules of an offer, one line each, closed by its button.
 */
public class WelfareInviteRuleDialogFragment extends BaseDialogFragment {

    private List<String> rules;

    public WelfareInviteRuleDialogFragment(FragmentActivity activity, List<String> rules) {
        super(Gravity.CENTER, activity);
        this.rules = rules;
    }

    public WelfareInviteRuleDialogFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_welfare_invite_rule;
    }

    @Override
    public void initView() {
        // The background is set in code with a 10dp corner radius and the current theme's
        // background colour, so it follows day or night mode.
        mView.findViewById(R.id.dialog_welfare_rule_layout).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        LinearLayout list = mView.findViewById(R.id.dialog_welfare_rule_list);
        // A null rules list, as after the no-argument constructor, leaves the list layout empty,
        // and so does an empty list.
        if (rules != null) {
            for (String rule : rules) {
                TextView textView = new TextView(activity);
                textView.setText(rule);
                textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor33(activity));
                // Each line gets 4dp of padding above and below and none at the sides. addView
                // uses the list's default layout params.
                textView.setPadding(0, ImageUtil.dp2px(activity, 4), 0, ImageUtil.dp2px(activity, 4));
                list.addView(textView);
            }
        }
        // The ok view is the only close action this code wires up.
        mView.findViewById(R.id.dialog_welfare_rule_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
