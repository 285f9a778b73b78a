/*
 * Binds storeRecyclerView to the public_recycleview view of the given root; findRequiredViewAsType
 * fails if it is missing or of another type, and unbind clears the field and target.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialFragment target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRecyclerView = null;
  }
}
