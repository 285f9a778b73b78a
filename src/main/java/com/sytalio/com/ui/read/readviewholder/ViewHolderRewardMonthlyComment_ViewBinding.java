/*
 * Binds a ViewHolderRewardMonthlyComment to its views, attaches a click listener to each of its
 * three tappable LinearLayouts, and removes them on unbind. Every lookup is required, so a missing
 * id or a wrong widget class throws during construction. The three clickable views are kept in
 * private fields because unbind needs them after the holder's own fields are nulled.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class ViewHolderRewardMonthlyComment_ViewBinding implements Unbinder {
    private ViewHolderRewardMonthlyComment target;

    /**
     * Raw views that carry the listeners; unbind uses these to detach them.
     */
    private View rewardView;
    private View monthlyPassView;
    private View commentView;

    @UiThread
    public ViewHolderRewardMonthlyComment_ViewBinding(final ViewHolderRewardMonthlyComment target, View source) {
        this.target = target;

        target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
        target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
        // Found once and used both for the reward field and its listener; the quoted text names
        // both for the error message.
        View rewardview = Utils.findRequiredView(source, R.id.day_reward, "field 'reward' and method 'onAudioInfoClick'");
        target.reward = Utils.castView(rewardview, R.id.day_reward, "field 'reward'", LinearLayout.class);
        rewardView = rewardview;
        // Each debouncing listener passes the tapped view on, and onAudioInfoClick picks the
        // action from its id, so all three views share one handler.
        rewardview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onAudioInfoClick(param1View);
            }
        });
        // Same pattern as the reward view: find the view, cast it to LinearLayout, keep it, then
        // attach the forwarding listener.
        View monthlyPassClickView = Utils.findRequiredView(source, R.id.monthly_pass, "field 'monthlyPass' and method 'onAudioInfoClick'");
        target.monthlyPass = Utils.castView(monthlyPassClickView, R.id.monthly_pass, "field 'monthlyPass'", LinearLayout.class);
        monthlyPassView = monthlyPassClickView;
        monthlyPassClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onAudioInfoClick(param1View);
            }
        });
        View commentClickView = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onAudioInfoClick'");
        target.comment = Utils.castView(commentClickView, R.id.comment, "field 'comment'", LinearLayout.class);
        commentView = commentClickView;
        commentClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onAudioInfoClick(param1View);
            }
        });
        // The six text views are looked up after the clickable layouts; the order has no effect,
        // since each is a separate search under source.
        target.rewardTopTv = Utils.findRequiredViewAsType(source, R.id.day_reward_top_text, "field 'rewardTopTv'", TextView.class);
        target.rewardBottomTv = Utils.findRequiredViewAsType(source, R.id.day_reward_bottom_text, "field 'rewardBottomTv'", TextView.class);
        target.monthlyPassTopTv = Utils.findRequiredViewAsType(source, R.id.monthly_pass_top_text, "field 'monthlyPassTopTv'", TextView.class);
        target.monthlyPassBottomTv = Utils.findRequiredViewAsType(source, R.id.monthly_pass_bottom_text, "field 'monthlyPassBottomTv'", TextView.class);
        target.commentTopTv = Utils.findRequiredViewAsType(source, R.id.comment_top_text, "field 'commentTopTv'", TextView.class);
        target.commentBottomTv = Utils.findRequiredViewAsType(source, R.id.comment_bottom_text, "field 'commentBottomTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderRewardMonthlyComment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind throws at the check above.
        this.target = null;

        target.firstLine = null;
        target.secondLine = null;
        target.reward = null;
        target.monthlyPass = null;
        target.comment = null;
        target.rewardTopTv = null;
        target.rewardBottomTv = null;
        target.monthlyPassTopTv = null;
        target.monthlyPassBottomTv = null;
        target.commentTopTv = null;
        target.commentBottomTv = null;

        // Detaching the listeners after nulling the fields still works because the raw views are
        // held here, not read from target.
        rewardView.setOnClickListener(null);
        rewardView = null;
        monthlyPassView.setOnClickListener(null);
        monthlyPassView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
