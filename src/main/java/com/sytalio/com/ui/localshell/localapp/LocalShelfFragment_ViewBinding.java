/*
 * Binds a LocalShelfFragment's recycler view, three clickable text views and a delete-button
 * container from an inflated view tree. Clicks on all three text views go to the fragment's single
 * onViewClicked, which must tell them apart by the view it receives. The constructor keeps each
 * clickable view in its own field so that unbind can detach its listener later. Unbind nulls the
 * fragment's fields and may run only once.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class LocalShelfFragment_ViewBinding implements Unbinder {
  private LocalShelfFragment target;

  /**
   * This field is kept only so unbind can remove the click listener, because the fragment's own
   * field is nulled before the listeners are cleared.
   */
  private View view2131297327;

  private View view2131298017;

  private View view2131297328;

  @UiThread
  public LocalShelfFragment_ViewBinding(final LocalShelfFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, 2131298019, "field 'publicRecycleview'", SCRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, 2131297327, "field 'fragment_novel_allchoose' and method 'onViewClicked'");
    target.fragment_novel_allchoose = Utils.castView(view, 2131297327, "field 'fragment_novel_allchoose'", TextView.class);
    view2131297327 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the earlier one
    // is done being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298017, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, 2131298017, "field 'mDeleteBtn'", TextView.class);
    view2131298017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297328, "field 'fragmentNovelCancle' and method 'onViewClicked'");
    target.fragmentNovelCancle = Utils.castView(view, 2131297328, "field 'fragmentNovelCancle'", TextView.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, 2131298016, "field 'shelfBookDeleteBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_novel_allchoose = null;
    target.mDeleteBtn = null;
    target.fragmentNovelCancle = null;
    target.shelfBookDeleteBtn = null;

    // Listeners are removed through the kept views because the fragment's fields are already null
    // at this point. Otherwise the views would keep listeners that capture the fragment.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131298017.setOnClickListener(null);
    view2131298017 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
  }
}
