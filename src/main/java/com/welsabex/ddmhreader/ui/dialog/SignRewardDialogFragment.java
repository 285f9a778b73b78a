/*
 * Shows a SignPopBean in a centred dialog. initView sets the award and tips texts, fills the grid
 * through SignDialogAdapter when sign_extra_award is present, and makes the ok view dismiss the
 * dialog. signPopBean is set only by the two-argument constructor, and initView reads it without a
 * check.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.SignPopBean;
import com.welsabex.ddmhreader.ui.adapter.SignDialogAdapter;

/**
 * The sign-in reward: the gold of the day, the streak and the week's days, closed by its button.
 */
public class SignRewardDialogFragment extends BaseDialogFragment {

    private SignPopBean signPopBean;

    public SignRewardDialogFragment() {
    }

    public SignRewardDialogFragment(FragmentActivity activity, SignPopBean signPopBean) {
        super(Gravity.CENTER, activity);
        this.signPopBean = signPopBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_sign_reward;
    }

    @Override
    public void initView() {
        ((TextView) mView.findViewById(R.id.dialog_sign_reward_award)).setText(signPopBean.award);
        ((TextView) mView.findViewById(R.id.dialog_sign_reward_tips)).setText(signPopBean.tips);
        // Without sign_extra_award, the grid gets no adapter and stays empty. The award and tips
        // texts are set in either case.
        if (signPopBean.sign_extra_award != null) {
            ((GridView) mView.findViewById(R.id.dialog_sign_reward_grid)).setAdapter(new SignDialogAdapter(activity, signPopBean.sign_extra_award.items));
        }
        mView.findViewById(R.id.dialog_sign_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still closes the dialog when the tap lands after the
                // activity's state has been saved.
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
