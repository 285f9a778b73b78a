/*
 * Connects AudioInfoActivity's view fields and click handler to its inflated layout, and later
 * releases them. The two-argument constructor looks up each view by id under a source view. It
 * assigns single views and ordered lists of views into the activity's fields, and attaches a
 * debouncing click listener to nine views that all forward to onAudioInfoClick. It keeps the
 * activity and those nine views in its own fields so that unbind can clear every activity field
 * and detach every listener. Construction must come after the layout exists under the source view,
 * and unbind may run only once.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.ui.view.RoundImageView;

/**
 * Implements ButterKnife's Unbinder. One instance belongs to one activity and holds the references
 * needed to undo the binding.
 */
public class AudioInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    private AudioInfoActivity target;
    /**
     * The nine views that got click listeners, numbered in the order they are bound so unbind can
     * remove each listener. clickView1 is toolBaraddShellf and clickView9 is audioDownload.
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

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Any required id missing below it makes the lookup throw.
     */
    @UiThread
    public AudioInfoActivity_ViewBinding(AudioInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        AudioInfoActivity target = this.target;
        // A second call finds target already null and fails here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the nulling below while the field itself
        // is already cleared.
        this.target = null;

        // Nulls each field in the order the constructor assigned it, dropping the activity's
        // references to views of the old layout.
        target.coordinatorLayout = null;
        target.openDesLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.backgroundView = null;
        target.appBarBackground = null;
        target.appTabLine = null;
        target.toolBarRightLayout = null;
        target.bookCover = null;
        target.sound_appBar_cover_layout = null;
        target.sound_appBar_status_v = null;
        target.appBarContentLayout = null;
        target.audioDecImage = null;
        target.list_ad_view_layout = null;
        target.smartTabLayout = null;
        target.viewPager = null;
        target.appBarBackgroundLayout = null;
        target.addShelfLayout = null;
        target.toolBarText = null;
        target.toolBarImage = null;
        target.toolBarLayout = null;
        target.appBarText = null;
        target.audioDesBgLayout = null;
        target.desLayouts = null;
        target.audioDec = null;

        // Each listener is an anonymous class that captures target, so removing it from its view
        // releases the activity. The view fields are dropped afterwards.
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
    }

    /**
     * Each lookup's description string names the field or method it serves. That name appears in
     * the exception thrown when the id is absent or, for the AsType form, when the view has a
     * different class.
     */
    @UiThread
    public AudioInfoActivity_ViewBinding(final AudioInfoActivity target, View source) {
        this.target = target;
        View view;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.openDesLayout = Utils.findRequiredViewAsType(source, R.id.openDesLayout, "field 'openDesLayout'", LinearLayout.class);
        // Field and id names differ here: appBarLayout comes from audioInfoAppBarLayout.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.audioInfoAppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
        target.appBarBackground = Utils.findRequiredViewAsType(source, R.id.appBarBackground, "field 'appBarBackground'", FrameLayout.class);
        // Likewise, appTabLine is the view with id line.
        target.appTabLine = Utils.findRequiredView(source, R.id.line, "field 'appTabLine'");
        target.toolBarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolBarRightLayout, "field 'toolBarRightLayout'", LinearLayout.class);
        target.bookCover = Utils.findRequiredViewAsType(source, R.id.bookCover, "field 'bookCover'", RoundImageView.class);
        target.sound_appBar_cover_layout = Utils.findRequiredView(source, R.id.sound_appBar_cover_layout, "field 'sound_appBar_cover_layout'");
        target.sound_appBar_status_v = Utils.findRequiredView(source, R.id.sound_appBar_status_v, "field 'sound_appBar_status_v'");
        target.appBarContentLayout = Utils.findRequiredViewAsType(source, R.id.appBarContentLayout, "field 'appBarContentLayout'", LinearLayout.class);
        target.audioDecImage = Utils.findRequiredViewAsType(source, R.id.audioDecImage, "field 'audioDecImage'", ImageView.class);
        target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Nine ids share one handler, so onAudioInfoClick must tell them apart by the clicked view
        // it receives.
        view = Utils.findRequiredView(source, R.id.toolBaraddShellf, "method 'onAudioInfoClick'");
        clickView1 = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables
        // debounced clicks after the previous one, so a quick double tap reaches onAudioInfoClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolBarListenBook, "method 'onAudioInfoClick'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarShare, "method 'onAudioInfoClick'");
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // The three description lines are clickable here and are also collected into desLayouts
        // below, so the same views appear in two places.
        view = Utils.findRequiredView(source, R.id.des_line1, "method 'onAudioInfoClick'");
        clickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_line2, "method 'onAudioInfoClick'");
        clickView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_line3, "method 'onAudioInfoClick'");
        clickView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // addShellf and addShelfLayout are both clickable and together make up the addShelfLayout
        // list. The list lookups below additionally require both to be LinearLayouts.
        view = Utils.findRequiredView(source, R.id.addShellf, "method 'onAudioInfoClick'");
        clickView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addShelfLayout, "method 'onAudioInfoClick'");
        clickView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // audioDownload is the last clickable view, and it is also the second entry of
        // appBarBackgroundLayout.
        view = Utils.findRequiredView(source, R.id.audioDownload, "method 'onAudioInfoClick'");
        clickView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // listFilteringNull keeps the arguments' order and drops nulls. Each required lookup
        // returns a view or throws, so every list here has as many entries as ids: two for
        // appBarBackgroundLayout, with toolBarPlay at index 0 and audioDownload at 1.
        target.appBarBackgroundLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolBarPlay, "field 'appBarBackgroundLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.audioDownload, "field 'appBarBackgroundLayout'", LinearLayout.class));
        target.addShelfLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addShellf, "field 'addShelfLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.addShelfLayout, "field 'addShelfLayout'", LinearLayout.class));
        // Index order matters to code that reads these lists by position: toolBarText holds
        // toolBarShareText, toolbarShareName and shelfText as entries 0, 1 and 2.
        target.toolBarText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolBarShareText, "field 'toolBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.toolbarShareName, "field 'toolBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.shelfText, "field 'toolBarText'", TextView.class));
        target.toolBarImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolbarShareImage, "field 'toolBarImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.shelfImage, "field 'toolBarImage'", ImageView.class));
        // toolBarListenBook and toolbarShare are clickable above, and for this list they must also
        // be RelativeLayouts.
        target.toolBarLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolBarListenBook, "field 'toolBarLayout'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.toolbarShare, "field 'toolBarLayout'", RelativeLayout.class));
        // appBarText has six entries, from bookName at index 0 through bookScore at 5.
        target.appBarText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bookName, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.bookAuthor, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.bookHot, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.bookCollect, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.bookReadNum, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.bookScore, "field 'appBarText'", TextView.class));
        target.audioDesBgLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.audioDesBgLayout, "field 'audioDesBgLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.audioDesBgLayoutButtom, "field 'audioDesBgLayout'", LinearLayout.class));
        // desLayouts reuses the three clickable description lines, indexed 0 to 2 as des_line1 to
        // des_line3.
        target.desLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.des_line1, "field 'desLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.des_line2, "field 'desLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.des_line3, "field 'desLayouts'", LinearLayout.class));
        target.audioDec = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.audioDec, "field 'audioDec'", TextView.class), Utils.findRequiredViewAsType(source, R.id.audioDecButtom, "field 'audioDec'", TextView.class));
    }
}
