/*
 * Binds the views of ComicDownActivity's layout to the activity's fields and sends clicks on three
 * of them to the activity's getEvent method, passing the clicked view. The constructor looks up
 * each view by id under a source view and stores it on the target. For each clickable view it also
 * keeps the view in a private field, so unbind can later detach the listeners after clearing every
 * target field. The calls go in this order: construct once, then unbind once, since a second
 * unbind throws.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ComicDownActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, and a null here marks the bindings
   * as already cleared.
   */
  private ComicDownActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View activityComicdownQuanxuanView;

  private View activityComicdownDownView;

  private View fragmentComicinfoMuluLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public ComicDownActivity_ViewBinding(ComicDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source, and each typed lookup or castView
   * throws if the view is not the expected widget class; the quoted text names the field and
   * method in that error. A failure leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public ComicDownActivity_ViewBinding(final ComicDownActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
    target.activity_comicdown_choose_count = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_choose_count, "field 'activity_comicdown_choose_count'", TextView.class);
    target.fragment_comicinfo_mulu_zhuangtai = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhuangtai, "field 'fragment_comicinfo_mulu_zhuangtai'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the target field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan' and method 'getEvent'");
    target.activity_comicdown_quanxuan = Utils.castView(view, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan'", TextView.class);
    activityComicdownQuanxuanView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; the anonymous class
    // captures target, so the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comicdown_down, "field 'activity_comicdown_down' and method 'getEvent'");
    target.activity_comicdown_down = Utils.castView(view, R.id.activity_comicdown_down, "field 'activity_comicdown_down'", TextView.class);
    activityComicdownDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_comicdown_gridview = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_gridview, "field 'activity_comicdown_gridview'", GridView.class);
    target.fragment_bookshelf_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_noresult, "field 'fragment_bookshelf_noresult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout' and method 'getEvent'");
    target.fragment_comicinfo_mulu_layout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout'", RelativeLayout.class);
    fragmentComicinfoMuluLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDownActivity target = this.target;
    // this.target is cleared before any field, so a second call fails here with
    // IllegalStateException instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; code reading these fields
    // after unbinding sees null.
    target.layout = null;
    target.backImg = null;
    target.statusLayout = null;
    target.activity_comicdown_choose_count = null;
    target.fragment_comicinfo_mulu_zhuangtai = null;
    target.activity_comicdown_quanxuan = null;
    target.activity_comicdown_down = null;
    target.activity_comicdown_gridview = null;
    target.fragment_bookshelf_noresult = null;
    target.fragment_comicinfo_mulu_layout = null;
    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;

    // Listeners are removed through the saved references because the target fields were already
    // nulled above; this breaks the view-to-listener-to-activity chain built in the constructor.
    activityComicdownQuanxuanView.setOnClickListener(null);
    activityComicdownQuanxuanView = null;
    activityComicdownDownView.setOnClickListener(null);
    activityComicdownDownView = null;
    fragmentComicinfoMuluLayoutView.setOnClickListener(null);
    fragmentComicinfoMuluLayoutView = null;
  }
}
