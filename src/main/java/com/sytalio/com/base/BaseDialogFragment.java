package com.sytalio.com.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The dialog template under this tree's short name: k the activity it shows over.
 */
public abstract class BaseDialogFragment extends com.welsabex.ddmhreader.base.BaseDialogFragment {

    public FragmentActivity k;

    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int gravity, FragmentActivity k) {
        super(gravity, k);
        this.k = k;
    }
}
