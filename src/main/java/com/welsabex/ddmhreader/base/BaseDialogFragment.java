/*
 * Base for dialogs. onCreateView inflates and binds the layout, then onViewCreated sizes the
 * window and runs initView and initData. The two-argument constructor sets gravity and activity up
 * front. The empty one keeps CENTER and takes the activity in onCreateView. Showing goes through
 * commitAllowingStateLoss, and an optional DialogDismissInterface is told once when the dialog
 * closes.
 */
package com.welsabex.ddmhreader.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsabex.ddmhreader.model.DialogDismissInterface;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;

import butterknife.ButterKnife;

/**
 * Dialog template: initContentView gives the layout (mView), shown at the given gravity over the
 * activity, then initView and initData run; answers to responseListener come back in initInfo.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public FragmentActivity activity;
    public View mView;
    public ReaderParams readerParams;
    public HttpUtils httpUtils = HttpUtils.getInstance();
    private int gravity = Gravity.CENTER;
    private DialogDismissInterface dialogDismissInterface;

    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            initInfo(response);
        }

        // Errors are dropped here, so subclasses only ever see successful responses in initInfo.
        @Override
        public void onErrorResponse(String ex) {
        }
    };

    /**
     * The framework rebuilds fragments through this constructor, which leaves gravity CENTER and
     * activity null until onCreateView.
     */
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int gravity, FragmentActivity activity) {
        this.gravity = gravity;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        mView = inflater.inflate(initContentView(), container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown as a plain view, and then the window
        // settings are skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The transparent background lets the layout draw its own shape. Width fills the
            // screen and height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();
        initData();
    }

    public void showAllowingStateLoss() {
        // activity must already be set, and before onCreateView only the two-argument constructor
        // sets it. The tag is the simple class name.
        showAllowingStateLoss(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // With state loss allowed, a show after the activity saved its state does not throw, but
        // the dialog may not come back after a restore.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * Shows the dialog and tells the caller once it is closed, so pop-ups can follow one another.
     */
    public void showAllowingStateLoss(DialogDismissInterface dialogDismissInterface) {
        this.dialogDismissInterface = dialogDismissInterface;
        showAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The field is cleared after one call, so a later dismiss does not call the listener
        // again.
        if (dialogDismissInterface != null) {
            dialogDismissInterface.dialogDismiss();
            dialogDismissInterface = null;
        }
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);
}
