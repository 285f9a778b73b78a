/*
 * Fills the six fields of a ViewHolderAuthorWords from a root view and clears them on unbind. Each
 * lookup is required, so a missing id or a view of the wrong class makes the constructor throw,
 * naming the field from the quoted text.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.view.RoundImageView;

public class ViewHolderAuthorWords_ViewBinding implements Unbinder {
    private ViewHolderAuthorWords target;

    @UiThread
    public ViewHolderAuthorWords_ViewBinding(ViewHolderAuthorWords target, View source) {
        this.target = target;

        // Lookup order does not matter, because each id is searched separately under source.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'linearLayout'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.top_line, "field 'line'");
        target.title = Utils.findRequiredViewAsType(source, R.id.author_words, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'name'", TextView.class);
        // The author_picture view must be a RoundImageView, not just any ImageView, for this cast
        // to pass.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.author_picture, "field 'imageView'", RoundImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.author_content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderAuthorWords target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind fail the check above.
        this.target = null;

        target.linearLayout = null;
        target.line = null;
        target.title = null;
        target.name = null;
        target.imageView = null;
        target.content = null;
    }
}
