/*
 * Binds the views of a LookBigImageActivity to its fields. The constructor looks up a pager and
 * two text views by resource id under the given root view. It also attaches a debounced click
 * listener to one more view, which forwards each click to target.getEvent. unbind is meant to run
 * once after binding: it nulls those fields and removes the listener, and a second call throws.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  private View getEventView;

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageActivity_ViewBinding(final LookBigImageActivity target, View source) {
    this.target = target;

    target.activityLookbigimageViewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_viewPager2, "field 'activityLookbigimageViewPager2'", ViewPager2.class);
    target.activityLookbigimageTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title1, "field 'activityLookbigimageTitle1'", TextView.class);
    target.activityLookbigimageTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title2, "field 'activityLookbigimageTitle2'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.activity_lookbigimage_getEvent, "method 'getEvent'");
    // The view is kept in a field so unbind can later remove the click listener it gets here.
    getEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigImageActivity target = this.target;
    // target also serves as the bound flag: once it is null, unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLookbigimageViewPager2 = null;
    target.activityLookbigimageTitle1 = null;
    target.activityLookbigimageTitle2 = null;

    getEventView.setOnClickListener(null);
    getEventView = null;
  }
}
