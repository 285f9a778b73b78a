/*
 * Binds the eight fields of a ViewHolderFirstPage to views under a root view and clears them on
 * unbind. Lookups are required and typed, so a missing id or a mismatched widget class throws in
 * the constructor, with the quoted field text in the message. A construction that succeeds
 * therefore leaves no field null.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ViewHolderFirstPage_ViewBinding implements Unbinder {
    private ViewHolderFirstPage target;

    @UiThread
    public ViewHolderFirstPage_ViewBinding(ViewHolderFirstPage target, View source) {
        this.target = target;

        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_page_layout_first, "field 'firstLayout'", LinearLayout.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.first_page_layout_second, "field 'secondLayout'", LinearLayout.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.first_page_cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.first_page_title, "field 'title'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.first_page_note, "field 'note'", TextView.class);
        // first_page_line is fetched without a cast, so any View type is accepted for it.
        target.line = Utils.findRequiredView(source, R.id.first_page_line, "field 'line'");
        target.author = Utils.findRequiredViewAsType(source, R.id.first_page_author, "field 'author'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.first_page_name, "field 'name'", TextView.class);
    }

    /**
     * Allowed once per binding. target serves as the bound flag, and the fields below are nulled
     * only after it is cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ViewHolderFirstPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstLayout = null;
        target.secondLayout = null;
        target.cover = null;
        target.title = null;
        target.note = null;
        target.line = null;
        target.author = null;
        target.name = null;
    }
}
