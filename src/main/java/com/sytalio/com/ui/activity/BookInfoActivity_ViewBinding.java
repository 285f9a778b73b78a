/*
 * Looks up the views of a BookInfoActivity layout, stores them in the activity's fields, and sends
 * clicks from six views to its single getEvent handler; unbind reverses both steps. Four of the
 * clicked views are also kept as typed fields, so each is found once and then cast. The title back
 * layout and the download layout only get a listener. Every lookup is required, so the constructor
 * throws when an id is missing or a view has an unexpected class, and unbind can run only once.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses null to detect a repeated call.
   */
  private BookInfoActivity target;

  /**
   * Views that received a listener are kept here only so unbind can remove it.
   */
  private View view2131298159;

  private View view2131296336;

  private View view2131296337;

  private View view2131296368;

  private View view2131298155;

  private View view2131298156;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_book_info_base, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.integer.bottom_sheet_slide_duration, "field 'toolBarLayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back_image, "field 'back'", ImageView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.book_Layout_titleBar, "field 'titleBarLayout'", LinearLayout.class);
    // The view is fetched untyped first so the same instance can be cast into titlebar_share and
    // also get a click listener. The quoted text is what the exception names if the id is missing.
    view = Utils.findRequiredView(source, R.id.bookinfo_title_layout_share, "field 'titlebar_share' and method 'getEvent'");
    // castView throws an IllegalStateException if the view is not a RelativeLayout, so a wrong
    // type fails here rather than surfacing as a ClassCastException later.
    target.titlebar_share = Utils.castView(view, R.id.bookinfo_title_layout_share, "field 'titlebar_share'", RelativeLayout.class);
    view2131298159 = view;
    // The debounce ignores a click that lands before the main thread re-enables clicking after the
    // last one, so a double tap triggers getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so getEvent must branch on that view to know
        // which of the six was pressed.
        target.getEvent(p0);
      }
    });
    target.titlebar_share_img = Utils.findRequiredViewAsType(source, R.id.bookinfo_title_share, "field 'titlebar_share_img'", ImageView.class);
    target.downloadImage = Utils.findRequiredViewAsType(source, R.id.book_download_Img, "field 'downloadImage'", ImageView.class);
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.bookinfo_title_text_share, "field 'titlebar_text'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_book_info_bottom, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf' and method 'getEvent'");
    target.activity_Book_info_add_shelf = Utils.castView(view, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf'", TextView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The field name differs from the id here, and the activity reaches this view only through
    // gotoAudioOrDown.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_auto_update, "field 'gotoAudioOrDown' and method 'getEvent'");
    target.gotoAudioOrDown = Utils.castView(view, R.id.activity_Book_info_auto_update, "field 'gotoAudioOrDown'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The remaining two views get a listener but no activity field, so this binding is the only
    // place that holds them.
    view = Utils.findRequiredView(source, R.id.bookinfo_title_layout_back, "method 'getEvent'");
    view2131298155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_info_download_Layout, "method 'getEvent'");
    view2131298156 = view;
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
    BookInfoActivity target = this.target;
    // Clearing target first makes a second call throw; afterwards the activity's view fields are
    // null, so activity code running later must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.toolBarLayout = null;
    target.back = null;
    target.titleBarLayout = null;
    target.titlebar_share = null;
    target.titlebar_share_img = null;
    target.downloadImage = null;
    target.titlebar_text = null;
    target.bottomLayout = null;
    target.activity_Book_info_add_shelf = null;
    target.gotoAudioOrDown = null;
    target.activity_Book_info_start_read = null;

    // Clearing each listener removes the anonymous object that captured target, so the views no
    // longer point back to the activity.
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
  }
}
