/*
 * Binds AudioSoundActivity's view fields to views in its window and sends taps on five views to
 * the activity's onAudioClick. Each required view is found, cast to its field type and, where
 * clickable, given a listener. unbind detaches the listeners and clears the fields. Fields of this
 * class keep the clickable views for that purpose, and a second unbind is rejected.
 */
package com.sytalio.com.ui.audio;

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

import com.sytalio.com.R;
import com.sytalio.com.ui.view.screcyclerview.SCRecyclerView;

public class AudioSoundActivity_ViewBinding implements Unbinder {
  private AudioSoundActivity target;

  /**
   * Only the share layout has both an activity field and a handler; the four clickViewN fields
   * hold views bound for clicks only.
   */
  private View audioShareLayoutView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  /**
   * The one-argument form searches the window's decor view. The activity's content must already be
   * set when it is called, or the required lookups throw IllegalStateException.
   */
  @UiThread
  public AudioSoundActivity_ViewBinding(AudioSoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioSoundActivity_ViewBinding(final AudioSoundActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.audioInput = Utils.findRequiredViewAsType(source, R.id.audio_input, "field 'audioInput'", EditText.class);
    target.audio_bottom_comment_layout = Utils.findRequiredViewAsType(source, R.id.audio_bottom_comment_layout, "field 'audio_bottom_comment_layout'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.audio_share_layout, "field 'audioShareLayout' and method 'onAudioClick'");
    target.audioShareLayout = Utils.castView(view, R.id.audio_share_layout, "field 'audioShareLayout'", LinearLayout.class);
    audioShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_back, "method 'onAudioClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // audio_share_tv is looked up twice: here for its listener, and again below as the first entry
    // of audioTexts. Both refer to the same TextView.
    view = Utils.findRequiredView(source, R.id.audio_share_tv, "method 'onAudioClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_clear, "method 'onAudioClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_input_layout, "method 'onAudioClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // Both lookups throw when a view is missing, so this list always holds two entries: the share
    // text at index 0 and the input text at index 1.
    target.audioTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_share_tv, "field 'audioTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_input_text, "field 'audioTexts'", TextView.class));
    // The list keeps argument order, so index 0 is the back image, 1 the input image and 2 the
    // share image.
    target.bottomImg = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_back_img, "field 'bottomImg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_input_img, "field 'bottomImg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_share_img, "field 'bottomImg'", ImageView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    AudioSoundActivity target = this.target;
    // Rejects a second unbind; the field is cleared on the next line, so every later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.recyclerView = null;
    target.bottomLine = null;
    target.audioInput = null;
    target.audio_bottom_comment_layout = null;
    target.audioShareLayout = null;
    target.audioTexts = null;
    target.bottomImg = null;

    // The listeners capture the final target parameter, so they must be removed before the
    // activity stops being reachable from its views.
    audioShareLayoutView.setOnClickListener(null);
    audioShareLayoutView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
