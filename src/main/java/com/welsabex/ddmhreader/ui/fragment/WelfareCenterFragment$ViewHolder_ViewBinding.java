/*
 * Binds the views of the welfare header to a WelfareCenterFragment.ViewHolder and routes clicks on
 * the sign-in card to the holder's onClick. The constructor looks up each id under the given root
 * and writes the view into the holder's field. unbind reverses this and may be called only once
 * per instance.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.view.MyTextView;

public class WelfareCenterFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it back to null, which is how a second
   * unbind call is detected.
   */
  private WelfareCenterFragment.ViewHolder target;

  /**
   * Kept here, and not only in the holder, so that unbind can still remove the click listener
   * after the holder's field has been cleared.
   */
  private View itemWelfareSignLayoutView;

  @UiThread
  public WelfareCenterFragment$ViewHolder_ViewBinding(final WelfareCenterFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted description in its
    // message, if the id is missing under source or the view has the wrong type. So the header
    // layout must contain every id bound here.
    target.headWelfareLayout = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_top_layout, "field 'headWelfareLayout'", LinearLayout.class);
    target.headWelfareGold = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold, "field 'headWelfareGold'", TextView.class);
    target.headWelfareGoldTv = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold_tv, "field 'headWelfareGoldTv'", TextView.class);
    target.bottomWelfareLayout = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_bottom_layout, "field 'bottomWelfareLayout'", LinearLayout.class);
    target.headWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_welfare_title, "field 'headWelfareTitle'", MyTextView.class);
    target.headWelfareContent = Utils.findRequiredViewAsType(source, R.id.item_welfare_content, "field 'headWelfareContent'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.item_welfare_sign_layout, "field 'item_welfare_sign_layout' and method 'onClick'");
    target.item_welfare_sign_layout = view;
    itemWelfareSignLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the holder's
    // onClick. Because of that, a double tap on the sign-in card does not open the sign-in screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemWelfareBtn = Utils.findRequiredViewAsType(source, R.id.item_welfare_btn, "field 'itemWelfareBtn'", TextView.class);
    target.fragment_welfare_gold_des = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold_des, "field 'fragment_welfare_gold_des'", TextView.class);
    target.fragment_welfare_gold_lay = Utils.findRequiredView(source, R.id.fragment_welfare_gold_lay, "field 'fragment_welfare_gold_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterFragment.ViewHolder target = this.target;
    // A second unbind fails fast instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headWelfareLayout = null;
    target.headWelfareGold = null;
    target.headWelfareGoldTv = null;
    target.bottomWelfareLayout = null;
    target.headWelfareTitle = null;
    target.headWelfareContent = null;
    target.item_welfare_sign_layout = null;
    target.itemWelfareBtn = null;
    target.fragment_welfare_gold_des = null;
    target.fragment_welfare_gold_lay = null;

    // Clearing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps it reachable.
    itemWelfareSignLayoutView.setOnClickListener(null);
    itemWelfareSignLayoutView = null;
  }
}
