/*
 * Binds the fragment's five top-level views from its root view into the fragment's fields, and
 * releases them again in unbind. The views are the outer frame, the list, the top bar and its
 * title, and the back icon. Each lookup is required, so the fragment's layout must contain every
 * id used here, or construction fails.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

public class WelfareCenterFragment_ViewBinding implements Unbinder {
  private WelfareCenterFragment target;

  @UiThread
  public WelfareCenterFragment_ViewBinding(WelfareCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is absent under source or the view is not of the given class.
    target.welfareLayout = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_layout, "field 'welfareLayout'", FrameLayout.class);
    target.fragment_relative_title = Utils.findRequiredViewAsType(source, R.id.fragment_relative_title, "field 'fragment_relative_title'", TextView.class);
    target.welfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_recyclerView, "field 'welfareRecyclerView'", SCRecyclerView.class);
    target.fragment_relative_layout = Utils.findRequiredView(source, R.id.fragment_relative_layout, "field 'fragment_relative_layout'");
    target.fragmentRelativeBlack = Utils.findRequiredViewAsType(source, R.id.fragment_relative_black, "field 'fragmentRelativeBlack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterFragment target = this.target;
    // unbind may run only once; a second call throws instead of clearing an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views it was bound to.
    target.welfareLayout = null;
    target.fragment_relative_title = null;
    target.welfareRecyclerView = null;
    target.fragment_relative_layout = null;
    target.fragmentRelativeBlack = null;
  }
}
