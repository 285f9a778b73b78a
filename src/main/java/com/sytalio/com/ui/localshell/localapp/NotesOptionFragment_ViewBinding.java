/*
 * Binds a NotesOptionFragment's tab layout and view pager from a source view, and makes the back
 * image forward its clicks to the fragment's onClick. unbind may run only once; it clears both
 * fields and detaches that listener.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.R;

public class NotesOptionFragment_ViewBinding implements Unbinder {
    private NotesOptionFragment target;

    private View view2131296716;

    /**
     * The caller must supply the source view, and each id must be found inside it or the lookup
     * throws.
     */
    @UiThread
    public NotesOptionFragment_ViewBinding(final NotesOptionFragment target, View source) {
        this.target = target;

        View view;
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.publicSelectionXTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragmentPubicMainViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);

        // The back image has no field in the fragment, so this stored view is the only reference
        // left for removing its listener later.
        view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NotesOptionFragment target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicSelectionXTabLayout = null;
        target.fragmentPubicMainViewPager = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
    }
}
