/*
 * Blocks the comic reader with a centered dialog until the user either goes to login or leaves.
 * The login button hands off to LoginUtils.goToLogin without closing the dialog. The cancel icon
 * and the back key both call backRefresh and then Finish on the owning ComicLookActivity. Touches
 * outside the window are swallowed, and taps outside do not cancel it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;

public class MustLoginDialog extends Dialog {

    private TextView dialogMustLoginTitle;
    private ImageView dialogMustLoginCancel;
    private TextView dialogMustLoginLogin;
    private RelativeLayout dialogMustLoginBg;
    private ComicLookActivity activity;

    public MustLoginDialog(ComicLookActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE events are reported as handled, so they never reach the base Dialog
        // handling; every other event takes the default path.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_must_login);
        setCanceledOnTouchOutside(false);
        this.setCanceledOnTouchOutside(false);
        // initView has to run after setContentView, because its findViewById calls search that
        // inflated layout and would return null before it exists.
        initView();
    }

    private void initView() {
        // Every key event is reported as consumed, so the dialog's default back handling never
        // runs. Releasing the back key refreshes and finishes the reader.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    activity.backRefresh();
                    activity.Finish();
                }
                return true;
            }
        });
        dialogMustLoginBg = (RelativeLayout) findViewById(R.id.dialog_must_login_bg);
        dialogMustLoginTitle = (TextView) findViewById(R.id.dialog_must_login_title);
        dialogMustLoginCancel = (ImageView) findViewById(R.id.dialog_must_login_cancel);
        dialogMustLoginLogin = (TextView) findViewById(R.id.dialog_must_login_login);
        dialogMustLoginLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is not dismissed here.
                LoginUtils.goToLogin(activity);
            }
        });
        dialogMustLoginCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same two calls, in the same order, as the back-key handler, so both ways out
                // refresh before finishing.
                activity.backRefresh();
                activity.Finish();
            }
        });
    }
}
