/*
 * Connects a MineTopAdapter.ViewHolder to the views of its item layout and later disconnects them.
 * The constructor finds each view by id under the source view and stores it in the matching holder
 * field, and unbind clears those fields so the holder no longer references the views. Unbind may
 * run once per binding.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class MineTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineTopAdapter.ViewHolder target;

  public MineTopAdapter$ViewHolder_ViewBinding(MineTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required lookup, so a layout missing one of these ids fails here rather
    // than leaving a null field.
    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_mine_top_des = Utils.findRequiredViewAsType(source, R.id.item_mine_top_des, "field 'item_mine_top_des'", TextView.class);
    target.item_mine_top_l = Utils.findRequiredView(source, R.id.item_mine_top_l, "field 'item_mine_top_l'");
    target.item_mine_top_layout = Utils.findRequiredView(source, R.id.item_mine_top_layout, "field 'item_mine_top_layout'");
  }

  @Override
  public void unbind() {
    MineTopAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
    target.item_mine_top_des = null;
    target.item_mine_top_l = null;
    target.item_mine_top_layout = null;
  }
}
