/*
 * Connects ShelfBackupDialogFragment to its inflated layout. The constructor fills the fragment's
 * layout, textViews and imageViews fields. It routes clicks on the checkbox row, cancel and
 * confirm views to the single onDialogBackupOnclick handler, which tells them apart by view id.
 * unbind is meant to be called once, when the views are no longer needed; it nulls the fields and
 * detaches all three listeners.
 */
package com.sytalio.com.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class ShelfBackupDialogFragment_ViewBinding implements Unbinder {
  private ShelfBackupDialogFragment target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297136;

  private View view2131297134;

  private View view2131297138;

  @UiThread
  public ShelfBackupDialogFragment_ViewBinding(final ShelfBackupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_kkh_backup_cricle_layout, "method 'onDialogBackupOnclick'");
    view2131297136 = view;
    // The debouncing listener collapses rapid repeated taps, so one tap on confirm or cancel does
    // not notify the dialog's listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_kkh_backup_cancel, "method 'onDialogBackupOnclick'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_kkh_backup_confirm, "method 'onDialogBackupOnclick'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBackupOnclick(p0);
      }
    });
    // Views are listed in the order that gives initView its indices. The confirm view appears here
    // as well as above, so it is both a click target and textViews index 2.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_text1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_text2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_confirm, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_text4, "field 'textViews'", TextView.class));
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_icon, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_kkh_backup_cricle, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfBackupDialogFragment target = this.target;
    // Calling unbind twice throws here, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.textViews = null;
    target.imageViews = null;

    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
  }
}
