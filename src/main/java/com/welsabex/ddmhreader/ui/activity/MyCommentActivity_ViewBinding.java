/*
 * Binds MyCommentActivity's four annotated view fields and later clears them. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id
 * under the given source view and casts it to the field's type. unbind nulls every field and
 * forgets the target.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Views are searched from the decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
    target.noResultLayout = Utils.findRequiredView(source, R.id.fragment_option_noresult, "field 'noResultLayout'");
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer holds it.
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewLayout = null;
    target.noResultLayout = null;
    target.noResult = null;
  }
}
