/*
 * Connects a SettingDialog to the views of its layout. The constructor looks up each required view
 * by resource id and stores single views and ordered groups of views into the dialog's fields. It
 * also routes clicks from eighteen controls to the dialog's onClick, and keeps those eighteen
 * views so that unbind can later detach their listeners. Bindings can be cleared only once; after
 * unbind the dialog's bound fields are null and the controls no longer forward clicks.
 */
package com.sytalio.com.ui.read.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.sytalio.com.ui.view.seekBar.DragSeekBar;

/**
 * Implements Unbinder so the owner can release every view reference and click listener held
 * through this binding in one call.
 */
public class SettingDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SettingDialog target;

  /**
   * Each clickViewN keeps a view that received a listener, in the order the constructor registers
   * them: previous, font subtract, font add, next, three margins, five page styles, six
   * backgrounds. Keeping them lets unbind remove exactly those listeners.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  private View clickView7;

  private View clickView8;

  private View clickView9;

  private View clickView10;

  private View clickView11;

  private View clickView12;

  private View clickView13;

  private View clickView14;

  private View clickView15;

  private View clickView16;

  private View clickView17;

  private View clickView18;

  /**
   * Binds against the dialog's window decor view, so the dialog's content must already be set. Any
   * id below that is absent from that hierarchy makes the lookup throw instead of leaving a field
   * null.
   */
  @UiThread
  public SettingDialog_ViewBinding(SettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it and calls its onClick.
   */
  @UiThread
  public SettingDialog_ViewBinding(final SettingDialog target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching clickViewN field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is not found under source, so a layout that drops an id fails here at bind time.
    target.dialog_read_setting_layout = Utils.findRequiredView(source, R.id.dialog_read_setting_layout, "field 'dialog_read_setting_layout'");
    // The typed lookup also checks the found view's class and throws if it is not a DragSeekBar,
    // rather than failing later with a cast error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_seek, "field 'seekBar'", DragSeekBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The "method 'onClick'" text only appears in the error message if this id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_previous, "method 'onClick'");
    clickView1 = view;
    // DebouncingOnClickListener passes a click on to doClick only if no earlier debounced click is
    // still pending, a state shared by all these listeners, so rapid taps on several controls do
    // not all get through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the dialog's single onClick must tell the
        // eighteen controls apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // This same font-subtract view is also placed at index 0 of dialogReadSettingFontLayout below,
    // so the view handed to onClick is the very object held in that list.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_font_subtract, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_font_add, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_next, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wide, middle and narrow are bound here for clicks and again, in the same order, as
    // dialogReadSettingMarginLayout indices 0, 1 and 2.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_wide, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_middle, "method 'onClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_narrow, "method 'onClick'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five page-style views from simulation to none are reused as dialogReadSettingStyleText,
    // simulation at index 0 and none at index 4.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_simulation, "method 'onClick'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_cover, "method 'onClick'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_slide, "method 'onClick'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_scroll, "method 'onClick'");
    clickView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_none, "method 'onClick'");
    clickView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bg0 to bg5 also form dialogReadSettingBgLayout in order, so bg3 sits at index 3 and lines up
    // with bg3_image at index 3 of dialogReadSettingBgImages.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg0, "method 'onClick'");
    clickView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg1, "method 'onClick'");
    clickView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg2, "method 'onClick'");
    clickView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg3, "method 'onClick'");
    clickView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg4, "method 'onClick'");
    clickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable control; after this all eighteen clickViewN fields are set, which unbind
    // relies on since it dereferences each one without a null check.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg5, "method 'onClick'");
    clickView18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull builds a list from its arguments in order, leaving out nulls. Every
    // required lookup either returns a view or throws, so each list here always has one entry per
    // id: five titles, title0 at index 0 through title4 at index 4.
    target.dialogReadSettingTitles = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_title0, "field 'dialogReadSettingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_title1, "field 'dialogReadSettingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_title2, "field 'dialogReadSettingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_title3, "field 'dialogReadSettingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_title4, "field 'dialogReadSettingTitles'", TextView.class));
    target.dialogReadSettingImages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_image0, "field 'dialogReadSettingImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_image1, "field 'dialogReadSettingImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_image2, "field 'dialogReadSettingImages'", ImageView.class));
    target.dialogReadSettingText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_text0, "field 'dialogReadSettingText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_text1, "field 'dialogReadSettingText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_text2, "field 'dialogReadSettingText'", TextView.class));
    // Two entries, subtract first then add; dialogReadSettingFontImage on the next line uses the
    // same order, so index 0 pairs the subtract layout with its image.
    target.dialogReadSettingFontLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_subtract, "field 'dialogReadSettingFontLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_add, "field 'dialogReadSettingFontLayout'", LinearLayout.class));
    target.dialogReadSettingFontImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_subtract_image, "field 'dialogReadSettingFontImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_add_image, "field 'dialogReadSettingFontImage'", ImageView.class));
    // Margin layouts and margin images share the order wide, middle, narrow, so one index selects
    // both the layout and its image.
    target.dialogReadSettingMarginLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_wide, "field 'dialogReadSettingMarginLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_middle, "field 'dialogReadSettingMarginLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_narrow, "field 'dialogReadSettingMarginLayout'", LinearLayout.class));
    target.dialogReadSettingMarginImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_wide_image, "field 'dialogReadSettingMarginImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_middle_image, "field 'dialogReadSettingMarginImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_narrow_image, "field 'dialogReadSettingMarginImage'", ImageView.class));
    // Looked up as TextView even though the same ids were first bound as plain clickable views;
    // the typed check throws if any of them is not a TextView.
    target.dialogReadSettingStyleText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_simulation, "field 'dialogReadSettingStyleText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_cover, "field 'dialogReadSettingStyleText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_slide, "field 'dialogReadSettingStyleText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_scroll, "field 'dialogReadSettingStyleText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_none, "field 'dialogReadSettingStyleText'", TextView.class));
    // Six FrameLayouts, one per background choice, paired by index with the six images in the next
    // list.
    target.dialogReadSettingBgLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg0, "field 'dialogReadSettingBgLayout'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg1, "field 'dialogReadSettingBgLayout'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg2, "field 'dialogReadSettingBgLayout'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg3, "field 'dialogReadSettingBgLayout'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg4, "field 'dialogReadSettingBgLayout'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg5, "field 'dialogReadSettingBgLayout'", FrameLayout.class));
    target.dialogReadSettingBgImages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg0_image, "field 'dialogReadSettingBgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg1_image, "field 'dialogReadSettingBgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg2_image, "field 'dialogReadSettingBgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg3_image, "field 'dialogReadSettingBgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg4_image, "field 'dialogReadSettingBgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg5_image, "field 'dialogReadSettingBgImages'", ImageView.class));
  }

  /**
   * Subclasses that override this must call the super implementation, or the fields and listeners
   * set here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method still reaches the
    // dialog while the binding already counts as cleared.
    SettingDialog target = this.target;
    // A second unbind fails fast here instead of reaching a null dialog further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field and list that the constructor filled, so the dialog stops holding
    // views of its layout.
    target.dialog_read_setting_layout = null;
    target.seekBar = null;
    target.line = null;
    target.dialogReadSettingTitles = null;
    target.dialogReadSettingImages = null;
    target.dialogReadSettingText = null;
    target.dialogReadSettingFontLayout = null;
    target.dialogReadSettingFontImage = null;
    target.dialogReadSettingMarginLayout = null;
    target.dialogReadSettingMarginImage = null;
    target.dialogReadSettingStyleText = null;
    target.dialogReadSettingBgLayout = null;
    target.dialogReadSettingBgImages = null;

    // Removing each listener matters because each one captures the dialog; a view left with its
    // listener would keep forwarding clicks to the dialog and keep it reachable.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickView10.setOnClickListener(null);
    clickView10 = null;
    clickView11.setOnClickListener(null);
    clickView11 = null;
    clickView12.setOnClickListener(null);
    clickView12 = null;
    clickView13.setOnClickListener(null);
    clickView13 = null;
    clickView14.setOnClickListener(null);
    clickView14 = null;
    clickView15.setOnClickListener(null);
    clickView15 = null;
    clickView16.setOnClickListener(null);
    clickView16 = null;
    clickView17.setOnClickListener(null);
    clickView17 = null;
    // The order among these pairs does not matter, but within each pair the listener is cleared
    // before the reference is dropped, since clearing needs the view.
    clickView18.setOnClickListener(null);
    clickView18 = null;
  }
}
