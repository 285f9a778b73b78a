/*
 * Finds the activity's required views under a source view, stores them in the activity's fields,
 * and sends debounced clicks on the code button to onCodeClick. unbind reverses this once: it
 * nulls those fields and removes the click listener, and a second call throws.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class WelfareInputCodeActivity_ViewBinding implements Unbinder {
  private WelfareInputCodeActivity target;

  private View buttonView;

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(WelfareInputCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(final WelfareInputCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.welfare_input_code_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.welfare_input_code_btn, "field 'button' and method 'onCodeClick'");
    target.button = Utils.castView(view, R.id.welfare_input_code_btn, "field 'button'", TextView.class);
    // The button view is kept here so unbind can remove its click listener later.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick(p0);
      }
    });
    target.activity_welfare_input_code_des = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_des, "field 'activity_welfare_input_code_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.editText = null;
    target.button = null;
    target.activity_welfare_input_code_des = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
