/*
 * Wires ComicLookActivity's views and taps to its layout, and later undoes that wiring. The
 * constructor looks up each view by resource id under one root view and stores it in the
 * activity's fields or lists. It also gives seventeen views debouncing click listeners that all
 * pass the tapped view to target.getEvent, so that one method on the activity handles every tap.
 * The views with listeners are also kept in private fields here, because unbind needs them to
 * detach the listeners after it has cleared the activity's fields. Create this after the
 * activity's content view is set, and call unbind at most once.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.sytalio.com.ui.view.comiclookview.SComicRecyclerView;
import com.sytalio.com.ui.view.reward.RewardProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class ComicLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses null
   * here to detect a second call.
   */
  private ComicLookActivity target;

  /**
   * This field and the next three hold views that are both stored on the activity and clickable.
   * unbind nulls the activity's fields first, so these references are what let it still reach the
   * views and remove their listeners.
   */
  private View noneLayoutView;
  private View bottomMenuLayoutView;
  private View danmuLayoutView;
  private View sendDanmuLayoutView;
  /**
   * eventView1 to eventView13 hold views that have only a click binding and no activity field.
   * They are kept just so unbind can clear their listeners.
   */
  private View eventView1;
  private View eventView2;
  private View eventView3;
  private View eventView4;
  private View eventView5;
  private View eventView6;
  private View eventView7;
  private View eventView8;
  private View eventView9;
  private View eventView10;
  private View eventView11;
  private View eventView12;
  private View eventView13;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ComicLookActivity_ViewBinding(ComicLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it and calls
   * getEvent on it.
   */
  @UiThread
  public ComicLookActivity_ViewBinding(final ComicLookActivity target, View source) {
    this.target = target;

    // This local is reused for every view that gets a click listener: it is looked up once,
    // optionally cast into the activity's field, and then saved and wired.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, 2131296452, "field 'layout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297969, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296457, "field 'recyclerView'", SComicRecyclerView.class);
    // findRequiredView fails with an exception naming the field and method in the description
    // string if the id is missing under source. The lookup and the cast are separate steps so the
    // same View object can be both stored and wired.
    view = Utils.findRequiredView(source, 2131297329, "field 'noneLayout' and method 'getEvent'");
    target.noneLayout = Utils.castView(view, 2131297329, "field 'noneLayout'", LinearLayout.class);
    noneLayoutView = view;
    // Each DebouncingOnClickListener drops a click that arrives while an earlier debounced click
    // is still pending. This keeps rapid double taps from calling getEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.topMenuLayout = Utils.findRequiredViewAsType(source, 2131296467, "field 'topMenuLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296466, "field 'bottomMenuLayout' and method 'getEvent'");
    target.bottomMenuLayout = Utils.castView(view, 2131296466, "field 'bottomMenuLayout'", LinearLayout.class);
    bottomMenuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296464, "field 'danmuLayout' and method 'getEvent'");
    target.danmuLayout = Utils.castView(view, 2131296464, "field 'danmuLayout'", LinearLayout.class);
    danmuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.zhiqingLayout = Utils.findRequiredViewAsType(source, 2131297279, "field 'zhiqingLayout'", RelativeLayout.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, 2131297524, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.activity_comiclook_lording = Utils.findRequiredViewAsType(source, 2131296471, "field 'activity_comiclook_lording'", RelativeLayout.class);
    target.lordingImage = Utils.findRequiredViewAsType(source, 2131296472, "field 'lordingImage'", ImageView.class);
    target.rewardProgressLayout = Utils.findRequiredViewAsType(source, 2131296938, "field 'rewardProgressLayout'", RewardProgressLayout.class);
    target.comicLookDanmuView = Utils.findRequiredViewAsType(source, 2131296458, "field 'comicLookDanmuView'", DanmakuView.class);
    view = Utils.findRequiredView(source, 2131296448, "field 'sendDanmuLayout' and method 'getEvent'");
    target.sendDanmuLayout = Utils.castView(view, 2131296448, "field 'sendDanmuLayout'", LinearLayout.class);
    sendDanmuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.sendDanmuEdit = Utils.findRequiredViewAsType(source, 2131296460, "field 'sendDanmuEdit'", EditText.class);
    // From here on, the views exist only as click targets. getEvent can tell them apart by the
    // View it receives, for example by its id.
    view = Utils.findRequiredView(source, 2131296468, "method 'getEvent'");
    eventView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296483, "method 'getEvent'");
    eventView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296465, "method 'getEvent'");
    eventView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296461, "method 'getEvent'");
    eventView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296489, "method 'getEvent'");
    eventView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296480, "method 'getEvent'");
    eventView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296475, "method 'getEvent'");
    eventView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296485, "method 'getEvent'");
    eventView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296481, "method 'getEvent'");
    eventView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296490, "method 'getEvent'");
    eventView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296474, "method 'getEvent'");
    eventView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296463, "method 'getEvent'");
    eventView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // This id also appears as the second entry of noneTexts below, so the same TextView is both
    // clickable and in that list. The same holds for eventView2 and menuImgList, eventView4 and
    // menuTvList, and eventView12 and danmuImg.
    view = Utils.findRequiredView(source, 2131297331, "method 'getEvent'");
    eventView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Builds an ordered list from the lookups in argument order, giving noneTexts two entries.
    // Every lookup is required, so none of them is null here.
    target.noneTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131297330, "field 'noneTexts'", TextView.class), Utils.findRequiredViewAsType(source, 2131297331, "field 'noneTexts'", TextView.class));
    // menuImgList gets eight ImageViews. Their index in the list is their position in this
    // argument list, not the order of their ids, so inserting or reordering an argument shifts
    // every later index the activity uses.
    target.menuImgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131296469, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296483, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296477, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296486, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296484, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296482, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296491, "field 'menuImgList'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296476, "field 'menuImgList'", ImageView.class));
    // menuTvList gets four TextViews, indexed by argument order as in menuImgList.
    target.menuTvList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131296470, "field 'menuTvList'", TextView.class), Utils.findRequiredViewAsType(source, 2131296461, "field 'menuTvList'", TextView.class), Utils.findRequiredViewAsType(source, 2131296459, "field 'menuTvList'", TextView.class), Utils.findRequiredViewAsType(source, 2131296473, "field 'menuTvList'", TextView.class));
    // danmuImg gets two ImageViews. The second is also the clickable eventView12.
    target.danmuImg = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131296462, "field 'danmuImg'", ImageView.class), Utils.findRequiredViewAsType(source, 2131296463, "field 'danmuImg'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first so that the field can be nulled before the activity's views
    // are cleared.
    ComicLookActivity target = this.target;
    // A second call finds target already null and fails here, so calling unbind twice is an error
    // and never a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and lists drops its references into the view tree, so the
    // views can be collected even if the activity object lives on.
    target.layout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noneLayout = null;
    target.topMenuLayout = null;
    target.bottomMenuLayout = null;
    target.danmuLayout = null;
    target.zhiqingLayout = null;
    target.avLoadingIndicatorView = null;
    target.activity_comiclook_lording = null;
    target.lordingImage = null;
    target.rewardProgressLayout = null;
    target.comicLookDanmuView = null;
    target.sendDanmuLayout = null;
    target.sendDanmuEdit = null;
    target.noneTexts = null;
    target.menuImgList = null;
    target.menuTvList = null;
    target.danmuImg = null;

    // Each listener is an anonymous class that holds the activity through the captured target, so
    // leaving it on a view would keep the activity reachable from that view. Views that are also
    // list entries, such as eventView13, are detached just once here, through their own field.
    noneLayoutView.setOnClickListener(null);
    noneLayoutView = null;
    bottomMenuLayoutView.setOnClickListener(null);
    bottomMenuLayoutView = null;
    danmuLayoutView.setOnClickListener(null);
    danmuLayoutView = null;
    sendDanmuLayoutView.setOnClickListener(null);
    sendDanmuLayoutView = null;
    eventView1.setOnClickListener(null);
    eventView1 = null;
    eventView2.setOnClickListener(null);
    eventView2 = null;
    eventView3.setOnClickListener(null);
    eventView3 = null;
    eventView4.setOnClickListener(null);
    eventView4 = null;
    eventView5.setOnClickListener(null);
    eventView5 = null;
    eventView6.setOnClickListener(null);
    eventView6 = null;
    eventView7.setOnClickListener(null);
    eventView7 = null;
    eventView8.setOnClickListener(null);
    eventView8 = null;
    eventView9.setOnClickListener(null);
    eventView9 = null;
    eventView10.setOnClickListener(null);
    eventView10 = null;
    eventView11.setOnClickListener(null);
    eventView11 = null;
    eventView12.setOnClickListener(null);
    eventView12 = null;
    eventView13.setOnClickListener(null);
    eventView13 = null;
  }
}
