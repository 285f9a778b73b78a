/*
 * Binds the login screen's views to fields on a LoginActivity and routes clicks from eleven views
 * to its single getEvent handler, using ButterKnife helpers. The constructor looks up each view by
 * resource id inside a root view, stores it on the activity, and attaches debounced click
 * listeners. References to the clicked views are kept in private fields so that unbind can later
 * detach those listeners and clear every field it set. A binding is used once: after unbind, both
 * the activity and this object drop their view references.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which marks the binding
   * as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.layout = Utils.findRequiredViewAsType(source, 2131296557, "field 'layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, 2131296573, "field 'title'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, 2131296555, "field 'closeImg'", ImageView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, 2131296566, "field 'nameEdit'", EditText.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, 2131296563, "field 'messageEdit'", EditText.class);
    // One lookup both fills a field and becomes a click source; castView then checks its type
    // under a narrower description.
    view = Utils.findRequiredView(source, 2131296405, "field 'activity_login_phone_get_message_btn' and method 'getEvent'");
    target.activity_login_phone_get_message_btn = Utils.castView(view, 2131296405, "field 'activity_login_phone_get_message_btn'", TextView.class);
    // Kept so unbind can remove this listener; the anonymous listener captures target, and leaving
    // it on the view would keep the activity reachable.
    view5424320 = view;
    // The debouncing listener suppresses rapid repeat clicks. Every clickable view here calls the
    // same getEvent, passing the clicked view, so getEvent must tell the sources apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_login_authority_info_text = Utils.findRequiredViewAsType(source, 2131296552, "field 'activity_login_authority_info_text'", TextView.class);
    view = Utils.findRequiredView(source, 2131296559, "field 'activity_login_phone_clear' and method 'getEvent'");
    target.activity_login_phone_clear = Utils.castView(view, 2131296559, "field 'activity_login_phone_clear'", ImageView.class);
    view9967616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296558, "field 'loginBtn' and method 'getEvent'");
    target.loginBtn = Utils.castView(view, 2131296558, "field 'loginBtn'", Button.class);
    view9967613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.authorityImage = Utils.findRequiredViewAsType(source, 2131296550, "field 'authorityImage'", ImageView.class);
    // Views from here on have click handling only and no field on the activity.
    view = Utils.findRequiredView(source, 2131296554, "method 'getEvent'");
    view9967611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296575, "method 'getEvent'");
    view9967612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296576, "method 'getEvent'");
    view9967620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296568, "method 'getEvent'");
    view9967614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296553, "method 'getEvent'");
    view9967610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296551, "method 'getEvent'");
    view9967609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296556, "method 'getEvent'");
    view9967615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296567, "method 'getEvent'");
    view9967619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // findRequiredView never returns null, so the filtering keeps all five views in the order
    // listed here; indices in lineLists follow this order.
    target.lineLists = Utils.listFilteringNull(
        Utils.findRequiredView(source, 2131296562, "field 'lineLists'"), 
        Utils.findRequiredView(source, 2131296564, "field 'lineLists'"), 
        Utils.findRequiredView(source, 2131296565, "field 'lineLists'"), 
        Utils.findRequiredView(source, 2131296571, "field 'lineLists'"), 
        Utils.findRequiredView(source, 2131296572, "field 'lineLists'"));
    // Three of these ids, 2131296575, 2131296576 and 2131296568, were also bound as click sources
    // above, so those layouts are both list entries and getEvent sources.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, 2131296570, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, 2131296569, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, 2131296575, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, 2131296576, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, 2131296568, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the cleared state is recorded before any further work.
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.layout = null;
    target.title = null;
    target.closeImg = null;
    target.nameEdit = null;
    target.messageEdit = null;
    target.activity_login_phone_get_message_btn = null;
    target.activity_login_authority_info_text = null;
    target.activity_login_phone_clear = null;
    target.loginBtn = null;
    target.authorityImage = null;
    target.lineLists = null;
    target.linearLayouts = null;

    // Removes each listener before dropping the stored view; every stored view is non-null here
    // because the constructor found them all.
    view5424320.setOnClickListener(null);
    view5424320 = null;
    view9967616.setOnClickListener(null);
    view9967616 = null;
    view9967613.setOnClickListener(null);
    view9967613 = null;
    view9967611.setOnClickListener(null);
    view9967611 = null;
    view9967612.setOnClickListener(null);
    view9967612 = null;
    view9967620.setOnClickListener(null);
    view9967620 = null;
    view9967614.setOnClickListener(null);
    view9967614 = null;
    view9967610.setOnClickListener(null);
    view9967610 = null;
    view9967609.setOnClickListener(null);
    view9967609 = null;
    view9967615.setOnClickListener(null);
    view9967615 = null;
    view9967619.setOnClickListener(null);
    view9967619 = null;
  }

  /**
   * Click-source views kept from construction until unbind; the numeric suffixes only name the
   * fields.
   */
  private View view5424320;
  private View view9967616;
  private View view9967613;
  private View view9967611;
  private View view9967612;
  private View view9967620;
  private View view9967614;
  private View view9967610;
  private View view9967609;
  private View view9967615;
  private View view9967619;
}
