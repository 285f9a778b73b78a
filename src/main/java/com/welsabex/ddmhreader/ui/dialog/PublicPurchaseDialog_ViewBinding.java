/*
 * Connects a PublicPurchaseDialog to its layout through Butter Knife. The constructor finds each
 * required view and stores it in the dialog's fields. It also wires four click views to the
 * dialog's onHeadClick through debouncing listeners and collects two divider views into lines.
 * unbind reverses all of this: it clears the dialog's fields and the listeners, and it may run
 * only once. Binding needs the views to exist already, and after unbind the dialog's bound fields
 * are null.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.welsabex.ddmhreader.R;

/**
 * Holds the dialog as target until unbind. It also keeps the four click views so their listeners
 * can be removed later.
 */
public class PublicPurchaseDialog_ViewBinding implements Unbinder {
  private PublicPurchaseDialog target;

  private View centerLayoutView;

  private View headLayoutView;

  private View headBackView;

  private View headListView;

  /**
   * Binds against the dialog's decor view, so setContentView must have run.
   */
  @UiThread
  public PublicPurchaseDialog_ViewBinding(PublicPurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPurchaseDialog_ViewBinding(final PublicPurchaseDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type. The
    // field name in the message string appears in that error, so a layout mismatch shows up at
    // bind time rather than at first use.
    target.dialog_purchase_some_tite = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    target.dialog_discount_tv = Utils.findRequiredViewAsType(source, R.id.dialog_discount_tv, "field 'dialog_discount_tv'", TextView.class);
    target.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    target.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", SwitchButton.class);
    target.activity_comicdown_tips = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_tips, "field 'activity_comicdown_tips'", ImageView.class);
    target.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    // This field is found with findRequiredView instead of findRequiredViewAsType, so any view
    // type is accepted for it.
    target.dialog_purchase_some_original_price_layout = Utils.findRequiredView(source, R.id.dialog_purchase_some_original_price_layout, "field 'dialog_purchase_some_original_price_layout'");
    target.purchaseAutoLayout = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_auto, "field 'purchaseAutoLayout'", RelativeLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_HorizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.dialog_purchase_some_remain = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    target.dialog_purchase_some_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_select_rgs, "field 'radioGroup'", RadioGroup.class);
    // The four click views share onHeadClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.dialog_purchase_center_layout, "method 'onHeadClick'");
    centerLayoutView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the first click's
    // re-enable post has run. A quick double tap therefore reaches onHeadClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_head_layout, "method 'onHeadClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_head_back, "method 'onHeadClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_head_list, "method 'onHeadClick'");
    headListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    // lines.get(0) is line2 (under the options), lines.get(1) line3 (over the auto-buy row).
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.dialog_purchase_line2, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.dialog_purchase_line3, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local and the field is nulled before anything else. A second unbind
    // then finds null and throws instead of clearing everything twice.
    PublicPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets those views be collected while the dialog object lives
    // on. Any later use of these fields meets null.
    target.dialog_purchase_some_tite = null;
    target.dialog_discount_tv = null;
    target.dialog_purchase_some_total_price = null;
    target.dialog_purchase_some_auto_buy = null;
    target.activity_comicdown_tips = null;
    target.dialog_purchase_some_original_price = null;
    target.dialog_purchase_some_original_price_layout = null;
    target.purchaseAutoLayout = null;
    target.horizontalScrollView = null;
    target.dialog_purchase_some_remain = null;
    target.dialog_purchase_some_buy = null;
    target.radioGroup = null;
    target.lines = null;

    // Each anonymous listener holds the dialog through target, so the listeners are removed from
    // the click views before the views themselves are dropped.
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    headListView.setOnClickListener(null);
    headListView = null;
  }
}
