// Stand-in for androidx.fragment: DialogFragment - a fragment that shows its onCreateView view in an android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private Dialog mDialog;
    private boolean mDismissed = true;

    public DialogFragment() {
    }

    /**
     * Unlike androidx, STYLE_NO_FRAME and STYLE_NO_INPUT do not switch the theme to
     * android.R.style.Theme_Panel here.
     */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** Adds this fragment to the manager; the dialog opens when the fragment reaches onStart. */
    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * Always removes the fragment with commitAllowingStateLoss, unlike androidx, whose dismiss()
     * uses commit() and so throws once the activity state is saved.
     */
    public void dismiss() {
        dismissInternal();
    }

    public void dismissAllowingStateLoss() {
        dismissInternal();
    }

    private void dismissInternal() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) mDialog.dismiss();
        if (mManager != null && mAdded) mManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /** Called when the dialog closes by itself (back key, outside touch, dialog.dismiss()): the fragment goes too. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == mDialog) dismissInternal();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            Dialog dialog = mDialog;
            mDismissed = true;
            dialog.dismiss();
            mDialog = null;
        }
    }

    // The dialog exists before onCreateView runs, so getDialog() works there; the view goes in after it.
    @Override
    void performCreateView() {
        mDismissed = false;
        mDialog = onCreateDialog(null);
        if (mStyle != STYLE_NORMAL) mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mStyle == STYLE_NO_INPUT) {
            mDialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        mDialog.setCancelable(mCancelable);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        super.performCreateView();
    }

    @Override
    void attachView(View view) {
        mDialog.setContentView(view);
    }
}
