/*
 * Generated-style view binding for ReadHistoryFragment: the constructor looks up five views in the
 * given source view by resource ID and stores them in the fragment's fields. It also wires the
 * login view's clicks to the fragment's onClick through a debouncing listener. unbind reverses
 * this by nulling the fields and detaching the listener. It may run only once per binding, because
 * the cleared target makes a second call throw.
 */
package com.sytalio.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class ReadHistoryFragment_ViewBinding implements Unbinder {
  private ReadHistoryFragment target;

  /**
   * Keeps the clickable view so unbind can still reach it and detach its listener after the
   * fragment's own field has been nulled.
   */
  private View view2131297331;

  @UiThread
  public ReadHistoryFragment_ViewBinding(final ReadHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view has a different
    // type, and the quoted field name goes into that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SCRecyclerView.class);
    target.mFragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_pop, "field 'mFragmentReadhistoryPop'", LinearLayout.class);
    target.mFragmentHistoryText = Utils.findRequiredViewAsType(source, R.id.fragment_history_text, "field 'mFragmentHistoryText'", TextView.class);
    // The lookup and cast are split here because the same view serves both as a field and as a
    // click target, so it is kept in the local variable.
    view = Utils.findRequiredView(source, R.id.fragment_history_go_login, "field 'mFragmentHistoryGoLogin' and method 'onClick'");
    target.mFragmentHistoryGoLogin = Utils.castView(view, R.id.fragment_history_go_login, "field 'mFragmentHistoryGoLogin'", TextView.class);
    view2131297331 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so only the first of a quick
    // burst reaches the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadHistoryFragment target = this.target;
    // The null target marks a binding already cleared, so calling unbind twice fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.mFragmentReadhistoryPop = null;
    target.mFragmentHistoryText = null;
    target.mFragmentHistoryGoLogin = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
