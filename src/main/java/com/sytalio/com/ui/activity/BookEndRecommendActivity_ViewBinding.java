/*
 * Looks up the views of a BookEndRecommendActivity layout, stores them in the activity's fields
 * and lists, and sends clicks from five views to its onEndRecommendClick; unbind undoes both
 * steps. Every lookup is required, so the constructor throws as soon as an id is missing from
 * source or a view has an unexpected class. The constructor must therefore run after the
 * activity's content is in place. unbind clears the same fields and detaches the same five
 * listeners, and it can succeed only once per binding.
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

public class BookEndRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null marks a binding that has already been
   * released.
   */
  private BookEndRecommendActivity target;

  /**
   * Each of the five view fields keeps one clicked view only so unbind can later remove its
   * listener.
   */
  private View view2131296854;

  private View view2131296857;

  private View view2131296843;

  private View view2131296845;

  private View view2131296849;

  @UiThread
  public BookEndRecommendActivity_ViewBinding(BookEndRecommendActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookEndRecommendActivity_ViewBinding(final BookEndRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, and throws an
    // IllegalStateException naming the quoted field if either step fails.
    target.layout = Utils.findRequiredViewAsType(source, R.id.book_info_end_layout, "field 'layout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.book_end_recommend_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.commentCounts = Utils.findRequiredViewAsType(source, R.id.book_end_recommend_comment_counts, "field 'commentCounts'", TextView.class);
    target.book_end_recommend_goto_reward_text = Utils.findRequiredViewAsType(source, R.id.book_end_recommend_goto_reward_text, "field 'book_end_recommend_goto_reward_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_end_recommend_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    // This view is looked up by a numeric literal rather than an R.id constant, and it is then
    // handled exactly like the four views below.
    view = Utils.findRequiredView(source, 2131296854, "method 'onEndRecommendClick'");
    view2131296854 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward the clicked view, so onEndRecommendClick must tell the
        // sources apart by the view it receives.
        target.onEndRecommendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_book_end_recommend_evaluate, "method 'onEndRecommendClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndRecommendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_book_end_recommend_addshelf, "method 'onEndRecommendClick'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndRecommendClick(p0);
      }
    });
    // This view and the next one are also put into layouts below as LinearLayout, so each must
    // stay a LinearLayout or that later lookup throws.
    view = Utils.findRequiredView(source, R.id.layout_book_end_recommend_downView, "method 'onEndRecommendClick'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndRecommendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_book_end_recommend_goto_comment, "method 'onEndRecommendClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndRecommendClick(p0);
      }
    });
    // listFilteringNull keeps its arguments in order, so index 0 is the user comment title, 1 the
    // add-shelf title and 2 the barrage evaluate title. Because every lookup is required, the list
    // always has three entries.
    target.topTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_end_recommend_user_comment_title, "field 'topTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.book_end_recommend_add_shelf_title, "field 'topTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.book_end_recommend_barrage_evaluate_title, "field 'topTextViews'", TextView.class)
    );
    // The same ordering rule holds here: the user_evaluate left and right images, then the
    // user_comm left and right images, then the comment image, for five entries.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_book_end_recommend_user_evaluate_left, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_book_end_recommend_user_evaluate_right, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_book_end_recommend_user_comm_left, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_book_end_recommend_user_comm_right, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.book_end_recommend_comment_img, "field 'imageViews'", ImageView.class)
    );
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout_book_end_recommend_downView, "field 'layouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_book_end_recommend_goto_comment, "field 'layouts'", LinearLayout.class)
    );
    // lines holds plain Views, so no class check is made, and the entries follow the same
    // down-then-comment order as layouts.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_book_end_recommend_bottom_down, "field 'lines'"),
        Utils.findRequiredView(source, R.id.view_book_end_recommend_bottom_gotoCmt, "field 'lines'")
    );
  }

  /**
   * target is read and cleared before any other work, so a second call throws instead of reaching
   * the listener fields, which are already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookEndRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view and view list.
    target.layout = null;
    target.toolbar = null;
    target.commentCounts = null;
    target.book_end_recommend_goto_reward_text = null;
    target.recyclerView = null;
    target.topTextViews = null;
    target.imageViews = null;
    target.layouts = null;
    target.lines = null;

    // Removing each listener drops the anonymous listener object, and with it the view's reference
    // to the activity held in target.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
