/*
 * Lets this tree's dialogs extend the shared dialog template, passing gravity and the host
 * activity straight to it.
 */
package com.sytalio.com.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The dialog template of this tree.
 */
public abstract class BaseDialogFragment extends com.welsabex.ddmhreader.base.BaseDialogFragment {

    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int gravity, FragmentActivity activity) {
        super(gravity, activity);
    }
}
