/*
 * Binds the views of a ModifyNoteActivity layout into the activity's fields and sends clicks on
 * five of them to the activity's single onClick, which tells them apart by the View passed in. The
 * constructor looks up each view by resource id inside a source view. It fails fast if a view is
 * missing or has the wrong type, and keeps its own reference to every clickable view. unbind may
 * run only once; it clears the activity's fields and detaches the click listeners set here.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ModifyNoteActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ModifyNoteActivity target;

    /**
     * Kept only so unbind can detach the listener from the same view it was set on. The other four
     * fields play the same role for the other clickable views.
     */
    private View view2131297194;
    private View view2131297191;
    private View view2131297192;
    private View view2131297195;
    private View view2131297197;

    /**
     * Binds against the window's decor view, so the activity's content must already be set or the
     * required lookups fail.
     */
    @UiThread
    public ModifyNoteActivity_ViewBinding(ModifyNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNoteActivity_ViewBinding(final ModifyNoteActivity target, View source) {
        this.target = target;

        // One temporary is reused for each clickable view: it is found, cast into the activity
        // field, remembered in a private field, then given a listener.
        View view;
        // The description string only feeds the exception message thrown when the id is absent
        // under source.
        view = Utils.findRequiredView(source, R.id.edit_note_title_layout, "field 'editNoteTitleLayout' and method 'onClick'");
        target.editNoteTitleLayout = Utils.castView(view, R.id.edit_note_title_layout, "field 'editNoteTitleLayout'", RelativeLayout.class);
        view2131297194 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // calling doClick. All five listeners hand the clicked view to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_note_author_layout, "field 'editNoteAuthorLayout' and method 'onClick'");
        target.editNoteAuthorLayout = Utils.castView(view, R.id.edit_note_author_layout, "field 'editNoteAuthorLayout'", RelativeLayout.class);
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_note_context_layout, "field 'editNoteContextLayout' and method 'onClick'");
        target.editNoteContextLayout = Utils.castView(view, R.id.edit_note_context_layout, "field 'editNoteContextLayout'", RelativeLayout.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_note_touxiang_layout, "field 'edit_note_touxiang_layout' and method 'onClick'");
        target.edit_note_touxiang_layout = Utils.castView(view, R.id.edit_note_touxiang_layout, "field 'edit_note_touxiang_layout'", RelativeLayout.class);
        view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_success, "field 'editSuccess' and method 'onClick'");
        target.editSuccess = Utils.castView(view, R.id.edit_success, "field 'editSuccess'", TextView.class);
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // These three text views are only assigned and get no listener, so unbind just nulls them.
        target.localNoteTitle = Utils.findRequiredViewAsType(source, R.id.local_note_title, "field 'localNoteTitle'", TextView.class);
        target.localNoteAuthor = Utils.findRequiredViewAsType(source, R.id.local_note_author, "field 'localNoteAuthor'", TextView.class);
        target.localNoteContext = Utils.findRequiredViewAsType(source, R.id.local_note_context, "field 'localNoteContext'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyNoteActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editNoteTitleLayout = null;
        target.editNoteAuthorLayout = null;
        target.editNoteContextLayout = null;
        target.edit_note_touxiang_layout = null;
        target.editSuccess = null;

        target.localNoteTitle = null;
        target.localNoteAuthor = null;
        target.localNoteContext = null;
        // Listeners are removed through the stored references because the activity's fields were
        // just nulled. Each reference is then dropped so the binding no longer holds the view.
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
    }
}
