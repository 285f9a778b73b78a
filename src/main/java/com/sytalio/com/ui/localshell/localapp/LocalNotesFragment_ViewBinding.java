/*
 * Sets the fragment's recycler view field from an inflated view tree, and unbind clears it again.
 * Build it once with the fragment's root view, then call unbind only once, because a second call
 * throws.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class LocalNotesFragment_ViewBinding implements Unbinder {
  private LocalNotesFragment target;

  @UiThread
  public LocalNotesFragment_ViewBinding(LocalNotesFragment target, View source) {
    this.target = target;

    target.public_recycleview = Utils.findRequiredViewAsType(source, 2131297915, "field 'public_recycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalNotesFragment target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_recycleview = null;
  }
}
