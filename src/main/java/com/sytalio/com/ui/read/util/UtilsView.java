/*
 * A single static helper that detaches a view from its ViewGroup parent.
 */
package com.sytalio.com.ui.read.util;

import android.view.View;
import android.view.ViewGroup;

public class UtilsView {

    /**
     * Takes the view out of its parent, so that it can be added elsewhere.
     */
    public static void removeParent(View view) {
        // A null view, or a parent that is not a ViewGroup, leaves things unchanged; without this
        // step, addView elsewhere throws IllegalStateException.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
