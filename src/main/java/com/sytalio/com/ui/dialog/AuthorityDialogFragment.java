/*
 * A centred, non-cancelable dialog built from dialog_authority that ends in exactly one OkCommit
 * call. The OK button calls success and the cancel button calls fail, and both dismiss the dialog
 * first. flag is read only when the view is built.
 */
package com.sytalio.com.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.R;
import com.sytalio.com.base.BaseDialogFragment;
import com.welsabex.ddmhreader.utils.LanguageUtil;

/**
 * 隐私与权限授权框：同意走 success，拒绝走 fail。flag 2 是拒绝后的再次询问，拒绝即退出。
 */
public class AuthorityDialogFragment extends BaseDialogFragment {

    private OkCommit okCommit;
    /**
     * 1 keeps the layout's own texts and 2 switches to the repeat-ask texts; setflag must be
     * called before the dialog is shown.
     */
    private int flag = 1;

    public interface OkCommit {
        void fail();

        void success();
    }

    public AuthorityDialogFragment() {
    }

    public AuthorityDialogFragment(FragmentActivity activity, OkCommit okCommit) {
        super(Gravity.CENTER, activity);
        this.okCommit = okCommit;
        // Back presses and outside taps can't close the dialog, so one of the two buttons, and
        // with it one callback, always ends it.
        setCancelable(false);
    }

    public void setflag(int flag) {
        this.flag = flag;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_authority;
    }

    @Override
    public void initView() {
        TextView content = mView.findViewById(R.id.dialog_authority_content);
        TextView cancel = mView.findViewById(R.id.dialog_authority_cancel);
        if (flag == 2) {
            content.setText(LanguageUtil.getString(activity, R.string.AuthorityDialog_content_again));
            cancel.setText(LanguageUtil.getString(activity, R.string.AuthorityDialog_exit));
        }
        mView.findViewById(R.id.dialog_authority_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback can show another
                // dialog (the repeat ask) while this one is gone. The state-loss variant does not
                // throw after the activity has saved its state.
                dismissAllowingStateLoss();
                okCommit.success();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                okCommit.fail();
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
