/*
 * Fills a LocalCalendarFragment's view fields from a layout and sends two views' clicks to
 * fragment methods, then undoes all of it in unbind. The constructor looks up every view by
 * resource id under the given source view and keeps each clicked view so its listener can be
 * removed later. unbind clears the fragment's fields and both listeners, and it may run only once.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.sytalio.com.R;
import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class LocalCalendarFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call to unbind is caught.
   */
  private LocalCalendarFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View linearLayoutClickView;

  private View localCalendarClickView;

  @UiThread
  public LocalCalendarFragment_ViewBinding(final LocalCalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing under
    // source or the view has the wrong type, so a broken layout fails here.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    linearLayoutClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClick runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_calendar_rcy = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_rcy, "field 'fragment_calendar_rcy'", SCRecyclerView.class);
    target.fragment_calendar_title = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_title, "field 'fragment_calendar_title'", TextView.class);
    // toolbar_text_1 gets no field on the fragment; only its click is sent on, to
    // onLocalCalendarClick.
    view = Utils.findRequiredView(source, R.id.toolbar_text_1, "method 'onLocalCalendarClick'");
    localCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalCalendarClick(p0);
      }
    });
    // The list order is toolbar_text_4, 5, 3, 2 and not id order, so index 0 is toolbar_text_4.
    // Each lookup is required, so the list always has four entries.
    target.toolbarText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolbar_text_4, "field 'toolbarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.toolbar_text_5, "field 'toolbarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.toolbar_text_3, "field 'toolbarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.toolbar_text_2, "field 'toolbarText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCalendarFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.linearLayout = null;
    target.fragment_calendar_rcy = null;
    target.fragment_calendar_title = null;
    target.toolbarText = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners after unbind.
    linearLayoutClickView.setOnClickListener(null);
    linearLayoutClickView = null;
    localCalendarClickView.setOnClickListener(null);
    localCalendarClickView = null;
  }
}
