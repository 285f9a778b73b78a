/*
 * Binds the ViewHolder's view fields to views found inside a given item view, and sends taps on
 * eleven of those views to the holder's onAudioClick. The constructor looks up each required id
 * under source and casts it to the field's declared type. It also keeps every clickable view in a
 * field of this class. unbind later uses those fields to detach the listeners, and it clears the
 * holder's fields. Construction must happen on the UI thread, and unbind may run only once per
 * binding; after it, this object holds no references.
 */
package com.sytalio.com.ui.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.sytalio.com.ui.audio.view.AudioLoadingView;
import com.sytalio.com.ui.audio.view.TimeSeekBar;

public class AudioSoundActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private AudioSoundActivity.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; the holder's own field for the same view is
   * cleared separately.
   */
  private View audioSoundLayoutView;

  private View audioLookBookView;

  private View audioLastChapterView;

  private View audioNextChapterView;

  private View audioSwitchTypeLayoutView;

  /**
   * clickView1 through clickView6 are views that have a click handler but no holder field, so
   * these references are the only way unbind can reach them.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  /**
   * source must be a root that contains every id below. A missing id, or a view of the wrong
   * class, makes the lookup throw IllegalStateException with the quoted description in the
   * message, so a layout that drops one of these views fails at bind time rather than later.
   */
  @UiThread
  public AudioSoundActivity$ViewHolder_ViewBinding(final AudioSoundActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: the view is found once, then
    // cast for the field, then given its listener.
    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.timeSeekBar = Utils.findRequiredViewAsType(source, R.id.time_seek_bar, "field 'timeSeekBar'", TimeSeekBar.class);
    target.timeSeekBarTips = Utils.findRequiredViewAsType(source, R.id.time_seek_bar_tips, "field 'timeSeekBarTips'", TextView.class);
    target.speechSpeedImage = Utils.findRequiredViewAsType(source, R.id.speech_speed_image, "field 'speechSpeedImage'", ImageView.class);
    target.audioTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_time_tv, "field 'audioTimeTv'", TextView.class);
    target.audioLoadingImage = Utils.findRequiredViewAsType(source, R.id.audio_loading_image, "field 'audioLoadingImage'", AudioLoadingView.class);
    target.audioPlayerImage = Utils.findRequiredViewAsType(source, R.id.audio_player_image, "field 'audioPlayerImage'", ImageView.class);
    // Lookup and cast are split here because the same view serves both the field and the click
    // handler; the description names both uses so an error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.audio_sound_layout, "field 'audio_sound_layout' and method 'onAudioClick'");
    target.audio_sound_layout = Utils.castView(view, R.id.audio_sound_layout, "field 'audio_sound_layout'", LinearLayout.class);
    audioSoundLayoutView = view;
    // Each listener captures the constructor's final target parameter, not this.target, so
    // clearing the field in unbind does not release the holder; only removing the listener does
    // that. DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this holder calls the same handler and passes itself as the
        // argument; that view is the only thing that tells the eleven sources apart.
        target.onAudioClick(p0);
      }
    });
    target.audio_sound_tv = Utils.findRequiredViewAsType(source, R.id.audio_sound_tv, "field 'audio_sound_tv'", TextView.class);
    target.audioSpeedTv = Utils.findRequiredViewAsType(source, R.id.audio_speed_tv, "field 'audioSpeedTv'", TextView.class);
    target.audioCatalogTv = Utils.findRequiredViewAsType(source, R.id.audio_catalog_tv, "field 'audioCatalogTv'", TextView.class);
    target.audioLookBookTv = Utils.findRequiredViewAsType(source, R.id.audio_look_book_tv, "field 'audioLookBookTv'", TextView.class);
    target.audio_recycleview = Utils.findRequiredViewAsType(source, R.id.audio_recycleview, "field 'audio_recycleview'", RecyclerView.class);
    // No cast is requested here, so any view class with this id is accepted and stored as a plain
    // View.
    target.likeLine = Utils.findRequiredView(source, R.id.like_line, "field 'likeLine'");
    target.audio_v1 = Utils.findRequiredView(source, R.id.audio_v1, "field 'audio_v1'");
    target.audio_comment_label_image = Utils.findRequiredViewAsType(source, R.id.audio_comment_label_image, "field 'audio_comment_label_image'", ImageView.class);
    target.audio_comment_label_title = Utils.findRequiredViewAsType(source, R.id.audio_comment_label_title, "field 'audio_comment_label_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_look_book, "field 'audio_look_book' and method 'onAudioClick'");
    target.audio_look_book = Utils.castView(view, R.id.audio_look_book, "field 'audio_look_book'", LinearLayout.class);
    audioLookBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_last_chapter, "field 'audio_last_chapter' and method 'onAudioClick'");
    target.audio_last_chapter = Utils.castView(view, R.id.audio_last_chapter, "field 'audio_last_chapter'", ImageView.class);
    audioLastChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_next_chapter, "field 'audio_next_chapter' and method 'onAudioClick'");
    target.audio_next_chapter = Utils.castView(view, R.id.audio_next_chapter, "field 'audio_next_chapter'", ImageView.class);
    audioNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_switch_type_layout, "field 'audio_switch_type_layout' and method 'onAudioClick'");
    target.audio_switch_type_layout = Utils.castView(view, R.id.audio_switch_type_layout, "field 'audio_switch_type_layout'", LinearLayout.class);
    audioSwitchTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    target.audio_switch_type_image = Utils.findRequiredViewAsType(source, R.id.audio_switch_type_image, "field 'audio_switch_type_image'", ImageView.class);
    target.audio_switch_type_into = Utils.findRequiredViewAsType(source, R.id.audio_switch_type_into, "field 'audio_switch_type_into'", ImageView.class);
    target.audio_book_layout = Utils.findRequiredView(source, R.id.audio_book_layout, "field 'audio_book_layout'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.item_head_audio_progress = Utils.findRequiredView(source, R.id.item_head_audio_progress, "field 'item_head_audio_progress'");
    // This view has no holder field, so the description mentions only the method, and the
    // reference is kept in clickView1 purely for unbind.
    view = Utils.findRequiredView(source, R.id.audio_player_image_layout, "method 'onAudioClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_head_audio_progress_layout, "method 'onAudioClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_cancel_tv, "method 'onAudioClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_time_tv_layout, "method 'onAudioClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_speed_layout, "method 'onAudioClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_catalog_layout, "method 'onAudioClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // Both lookups throw when a view is absent, so the filtering never removes an entry. The list
    // therefore always holds two views, category first and author second. Reordering the arguments
    // changes the indices that readers of bookTexts see.
    target.bookTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_book_category, "field 'bookTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.audio_book_author, "field 'bookTexts'", TextView.class));
    target.audio_switch_type_text = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_switch_type_text1, "field 'audio_switch_type_text'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.audio_switch_type_text2, "field 'audio_switch_type_text'", TextView.class));
  }

  /**
   * A subclass that overrides unbind must call super so that these references are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    AudioSoundActivity.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects every later call.
    this.target = null;

    // Nulling every bound field stops the holder from keeping the item's views reachable after
    // unbinding; code that reads these fields afterwards gets null.
    target.cover = null;
    target.timeSeekBar = null;
    target.timeSeekBarTips = null;
    target.speechSpeedImage = null;
    target.audioTimeTv = null;
    target.audioLoadingImage = null;
    target.audioPlayerImage = null;
    target.audio_sound_layout = null;
    target.audio_sound_tv = null;
    target.audioSpeedTv = null;
    target.audioCatalogTv = null;
    target.audioLookBookTv = null;
    target.audio_recycleview = null;
    target.likeLine = null;
    target.audio_v1 = null;
    target.audio_comment_label_image = null;
    target.audio_comment_label_title = null;
    target.audio_look_book = null;
    target.audio_last_chapter = null;
    target.audio_next_chapter = null;
    target.audio_switch_type_layout = null;
    target.audio_switch_type_image = null;
    target.audio_switch_type_into = null;
    target.audio_book_layout = null;
    target.list_ad_view_layout = null;
    target.item_head_audio_progress = null;
    target.bookTexts = null;
    target.audio_switch_type_text = null;

    // Removing each listener drops the anonymous listener's reference to the holder. Each view
    // field is then nulled, so this binding keeps nothing either.
    audioSoundLayoutView.setOnClickListener(null);
    audioSoundLayoutView = null;
    audioLookBookView.setOnClickListener(null);
    audioLookBookView = null;
    audioLastChapterView.setOnClickListener(null);
    audioLastChapterView = null;
    audioNextChapterView.setOnClickListener(null);
    audioNextChapterView = null;
    audioSwitchTypeLayoutView.setOnClickListener(null);
    audioSwitchTypeLayoutView = null;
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
  }
}
