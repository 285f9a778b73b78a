/*
 * Connects the views of ComicInfoActivity's layout to its fields and sends clicks on seven views
 * to the activity's getEvent method, passing the clicked view. Four clickable views are also
 * target fields, while three (view_backgroud and the two control layouts) get only a listener. The
 * two control layouts are also gathered, together with two text views, into two lists on the
 * target. Every clickable view is kept in a private field, so unbind can detach its listener after
 * clearing the target's fields. Construct once per layout and unbind once, since a second unbind
 * throws.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.R;

public class ComicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ComicInfoActivity target;

  /**
   * These views hold listeners and are kept for unbind. The first four mirror target fields, but
   * the eventView fields below have no target counterpart, so these fields are unbind's only way
   * to reach them.
   */
  private View activityComicInfoTopbarDownlayoutView;

  private View activityComicInfoTopbarSharelayoutView;

  private View fragmentComicinfoCurrentGoonreadView;

  private View activityBookInfoContentShoucangView;

  /**
   * Holds view_backgroud, which is bound only for its click.
   */
  private View eventView1;

  /**
   * Holds control_left_layout, the same view that becomes the first element of
   * target.controlLayouts.
   */
  private View eventView2;

  /**
   * Holds control_right_layout, the same view that becomes the second element of
   * target.controlLayouts.
   */
  private View eventView3;

  /**
   * Searches the whole window from the decor view, so the activity's content view must be set
   * before this runs, or the required lookups throw.
   */
  @UiThread
  public ComicInfoActivity_ViewBinding(ComicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. Each required lookup throws if its id is missing from source, and each
   * typed lookup throws if the view is another class; the quoted text names the field or method in
   * that error. An exception leaves the earlier fields set and the later ones untouched, and no
   * Unbinder is returned to clear them.
   */
  @UiThread
  public ComicInfoActivity_ViewBinding(final ComicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.activity_comic_info_AppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_comic_info_AppBarLayout, "field 'activity_comic_info_AppBarLayout'", AppBarLayout.class);
    target.selectionXTabBgLayout = Utils.findRequiredViewAsType(source, R.id.selection_XTabBgLayout, "field 'selectionXTabBgLayout'", RelativeLayout.class);
    target.public_selection_XTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'public_selection_XTabLayout'", SmartTabLayout.class);
    // selectionLine, activity_comic_info_view and activity_comic_info_topbar are taken as a plain
    // View, so no type check applies to them.
    target.selectionLine = Utils.findRequiredView(source, R.id.selection_line, "field 'selectionLine'");
    target.fragment_comicinfo_viewpage = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_viewpage, "field 'fragment_comicinfo_viewpage'", ViewPager.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", LinearLayout.class);
    // Each clickable field is found as a View, cast into the target field, stored for unbind and
    // then given a listener; the debouncing listener filters rapid repeat clicks before forwarding
    // the view to getEvent.
    view = Utils.findRequiredView(source, R.id.activity_comic_info_topbar_downlayout, "field 'activity_comic_info_topbar_downlayout' and method 'getEvent'");
    target.activity_comic_info_topbar_downlayout = Utils.castView(view, R.id.activity_comic_info_topbar_downlayout, "field 'activity_comic_info_topbar_downlayout'", RelativeLayout.class);
    activityComicInfoTopbarDownlayoutView = view;
    // The anonymous listener captures target, keeping the activity reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comic_info_topbar_sharelayout, "field 'activity_comic_info_topbar_sharelayout' and method 'getEvent'");
    target.activity_comic_info_topbar_sharelayout = Utils.castView(view, R.id.activity_comic_info_topbar_sharelayout, "field 'activity_comic_info_topbar_sharelayout'", RelativeLayout.class);
    activityComicInfoTopbarSharelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_current_goonread, "field 'fragment_comicinfo_current_goonread' and method 'getEvent'");
    target.fragment_comicinfo_current_goonread = Utils.castView(view, R.id.fragment_comicinfo_current_goonread, "field 'fragment_comicinfo_current_goonread'", TextView.class);
    fragmentComicinfoCurrentGoonreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_current_chaptername = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_current_chaptername, "field 'fragment_comicinfo_current_chaptername'", TextView.class);
    target.activity_book_info_content_cover_layout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_layout, "field 'activity_book_info_content_cover_layout'", RelativeLayout.class);
    target.activity_book_info_content_cover = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover, "field 'activity_book_info_content_cover'", ImageView.class);
    target.activity_comic_info_top_bookname = Utils.findRequiredViewAsType(source, R.id.activity_comic_info_top_bookname, "field 'activity_comic_info_top_bookname'", TextView.class);
    target.activity_book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_name, "field 'activity_book_info_content_name'", TextView.class);
    target.activity_book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author'", TextView.class);
    target.activity_book_info_content_total_hot = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_total_hot, "field 'activity_book_info_content_total_hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_shoucang, "field 'activity_book_info_content_shoucang' and method 'getEvent'");
    target.activity_book_info_content_shoucang = Utils.castView(view, R.id.activity_book_info_content_shoucang, "field 'activity_book_info_content_shoucang'", TextView.class);
    activityBookInfoContentShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_book_info_content_shoucannum = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_shoucannum, "field 'activity_book_info_content_shoucannum'", TextView.class);
    target.activity_book_info_content_tag = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_tag, "field 'activity_book_info_content_tag'", LinearLayout.class);
    target.activity_book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_bg, "field 'activity_book_info_content_cover_bg'", ImageView.class);
    target.activity_comic_info_view = Utils.findRequiredView(source, R.id.activity_comic_info_view, "field 'activity_comic_info_view'");
    target.activity_comic_info_topbar = Utils.findRequiredView(source, R.id.activity_comic_info_topbar, "field 'activity_comic_info_topbar'");
    target.positionControlLayout = Utils.findRequiredViewAsType(source, R.id.position_control_layout, "field 'positionControlLayout'", RelativeLayout.class);
    // The message names only the method because this view is bound just for its click; its
    // reference lives only in eventView1.
    view = Utils.findRequiredView(source, R.id.view_backgroud, "method 'getEvent'");
    eventView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The control layouts get listeners here and are looked up again below for the list, so the
    // same view instances appear in both places.
    view = Utils.findRequiredView(source, R.id.control_left_layout, "method 'getEvent'");
    eventView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_right_layout, "method 'getEvent'");
    eventView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Both lookups are required, so neither element can be null and listFilteringNull yields
    // exactly two items: left at index 0 and right at index 1.
    target.controlLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.control_left_layout, "field 'controlLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.control_right_layout, "field 'controlLayouts'", LinearLayout.class));
    // Same pairing for the text views: control_left_textView at index 0 and control_right_textView
    // at index 1, matching the indexes of controlLayouts.
    target.positionControlTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.control_left_textView, "field 'positionControlTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.control_right_textView, "field 'positionControlTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicInfoActivity target = this.target;
    // this.target is cleared before any field, so calling unbind twice fails here rather than
    // dereferencing the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field, the two lists included, is nulled, so the activity holds no view
    // references after unbinding.
    target.layout = null;
    target.activity_comic_info_AppBarLayout = null;
    target.selectionXTabBgLayout = null;
    target.public_selection_XTabLayout = null;
    target.selectionLine = null;
    target.fragment_comicinfo_viewpage = null;
    target.topBarLayout = null;
    target.activity_comic_info_topbar_downlayout = null;
    target.activity_comic_info_topbar_sharelayout = null;
    target.bottomLayout = null;
    target.fragment_comicinfo_current_goonread = null;
    target.fragment_comicinfo_current_chaptername = null;
    target.activity_book_info_content_cover_layout = null;
    target.activity_book_info_content_cover = null;
    target.activity_comic_info_top_bookname = null;
    target.activity_book_info_content_name = null;
    target.activity_book_info_content_author = null;
    target.activity_book_info_content_total_hot = null;
    target.activity_book_info_content_shoucang = null;
    target.activity_book_info_content_shoucannum = null;
    target.activity_book_info_content_tag = null;
    target.activity_book_info_content_cover_bg = null;
    target.activity_comic_info_view = null;
    target.activity_comic_info_topbar = null;
    target.positionControlLayout = null;
    target.controlLayouts = null;
    target.positionControlTexts = null;

    // Listeners are removed through the saved references, because the target fields are already
    // null and three of these views never had a target field.
    activityComicInfoTopbarDownlayoutView.setOnClickListener(null);
    activityComicInfoTopbarDownlayoutView = null;
    activityComicInfoTopbarSharelayoutView.setOnClickListener(null);
    activityComicInfoTopbarSharelayoutView = null;
    fragmentComicinfoCurrentGoonreadView.setOnClickListener(null);
    fragmentComicinfoCurrentGoonreadView = null;
    activityBookInfoContentShoucangView.setOnClickListener(null);
    activityBookInfoContentShoucangView = null;
    // The eventView views are unbound last; skipping them would leave their listeners, and through
    // those the activity, attached to views the target never referenced.
    eventView1.setOnClickListener(null);
    eventView1 = null;
    eventView2.setOnClickListener(null);
    eventView2 = null;
    eventView3.setOnClickListener(null);
    eventView3 = null;
  }
}
