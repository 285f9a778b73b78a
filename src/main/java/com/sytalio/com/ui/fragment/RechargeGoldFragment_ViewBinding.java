/*
 * Butter Knife binding for RechargeGoldFragment. The constructor looks up each annotated view
 * under the source root and writes it into the fragment's fields, and unbind nulls them all again.
 * A view of the wrong type throws during construction as well, which leaves the fields partly set.
 */
package com.sytalio.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

/**
 * Binds RechargeGoldFragment's views from its root view. Every view is required, so a missing id
 * throws while this binding is built; the three lists keep the order of their @BindViews.
 */
public class RechargeGoldFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private RechargeGoldFragment target;

  @UiThread
  public RechargeGoldFragment_ViewBinding(RechargeGoldFragment target, View source) {
    this.target = target;

    target.fragment_recharge_gold = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'fragment_recharge_gold'", TextView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.fragmentMovieticketRcy = Utils.findRequiredViewAsType(source, R.id.fragment_movieticket_rcy, "field 'fragmentMovieticketRcy'", RecyclerView.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.integer.mtrl_btn_anim_duration_ms, "field 'appInstallDesc'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    // listFilteringNull drops nulls, but each entry is required, so lines always holds 4 views,
    // rechargeTexts 2 and textViews 3.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.pay_type_title, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.pay_recycler_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.pay_type_title_gift, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.pay_gift_line, "field 'lines'"));
    // Its first entry is the same view as fragment_recharge_gold, so text set through either field
    // reaches one TextView.
    target.rechargeTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'rechargeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pay_type_tip, "field 'rechargeTexts'", TextView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pay_type_title_tip, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_gift_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pay_type_title_digital, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGoldFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The class is marked @CallSuper, so a subclass that overrides unbind must call this method
    // for these fields to be released.
    this.target = null;

    target.fragment_recharge_gold = null;
    target.activity_recharge_instructions = null;
    target.fragmentMovieticketRcy = null;
    target.appInstallDesc = null;
    target.payRecyclerView = null;
    target.lines = null;
    target.rechargeTexts = null;
    target.textViews = null;
  }
}
