/*
 * Looks up the views of a LocalEditNotesActivity's layout by resource id, fills the activity's
 * fields with them and sends three views' clicks to the activity's onClick. The views come either
 * from a given root view or from the window's decor view. The three clicked views are also kept
 * here, because unbind needs them to remove the listeners once it has cleared the activity's
 * fields. After unbind nulls the target, any further call throws, so each binding instance is
 * unbound at most once.
 */
package com.sytalio.com.ui.localshell.localapp;

import android.view.View;
import android.widget.EditText;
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
import com.sytalio.com.ui.localshell.localapp.view.LineBreakLayout;

public class LocalEditNotesActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private LocalEditNotesActivity target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View rightOtherClickView;

  private View backTvClickView;

  private View addBookClickView;

  @UiThread
  public LocalEditNotesActivity_ViewBinding(LocalEditNotesActivity target) {
    // Uses the whole window as the search root. This only works once the content view is set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalEditNotesActivity_ViewBinding(final LocalEditNotesActivity target, View source) {
    this.target = target;

    View view;
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.publicSnsTopbarRightImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'publicSnsTopbarRightImg'", ImageView.class);
    // The right-other layout, the back text and the add-book layout all call the same
    // target.onClick. The activity has to tell them apart by the View it gets, for example by its
    // id.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther' and method 'onClick'");
    // castView checks the type of a view that was already found, so one lookup serves both the
    // field and the click listener.
    target.publicSnsTopbarRightOther = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    rightOtherClickView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on the top bar runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back_tv, "field 'publicSnsTopbarBackTv' and method 'onClick'");
    target.publicSnsTopbarBackTv = Utils.castView(view, R.id.public_sns_topbar_back_tv, "field 'publicSnsTopbarBackTv'", TextView.class);
    backTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    target.publicSnsTopbarLayout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'publicSnsTopbarLayout'", RelativeLayout.class);
    target.activityFeedbackContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    target.activityFeedbackPercentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'activityFeedbackPercentage'", TextView.class);
    target.editIdea = Utils.findRequiredViewAsType(source, R.id.edit_idea, "field 'editIdea'", EditText.class);
    // The cast is checked against the project's LineBreakLayout, so a plain layout under this id
    // fails here instead of later.
    target.tieziTags = Utils.findRequiredViewAsType(source, R.id.tiezi_tags, "field 'tieziTags'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.add_book_layout, "field 'add_book_layout' and method 'onClick'");
    target.add_book_layout = Utils.castView(view, R.id.add_book_layout, "field 'add_book_layout'", LinearLayout.class);
    addBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last required lookup. If any earlier id is missing, the constructor fails before
    // this field is set.
    target.edit_note_title = Utils.findRequiredViewAsType(source, R.id.edit_note_title, "field 'edit_note_title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalEditNotesActivity target = this.target;
    // The check comes before this.target is nulled, so a second unbind throws instead of clearing
    // fields on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightImg = null;
    target.publicSnsTopbarRightOther = null;
    target.publicSnsTopbarBackImg = null;
    target.publicSnsTopbarBackTv = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarLayout = null;
    target.activityFeedbackContent = null;
    target.activityFeedbackPercentage = null;
    target.editIdea = null;
    target.tieziTags = null;
    target.add_book_layout = null;
    target.edit_note_title = null;

    // Listeners are removed after the fields are cleared. Only the three views that got a listener
    // need this step.
    rightOtherClickView.setOnClickListener(null);
    rightOtherClickView = null;
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    addBookClickView.setOnClickListener(null);
    addBookClickView = null;
  }
}
