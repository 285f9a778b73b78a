/*
 * Lists the user's comments in a RecyclerView through BaseRecAdapter. onCreateHolder inflates
 * item_my_comment into a ViewHolder that looks up its four child views once. onHolder then fills
 * those views for each position with the comment text, the comic name and the time, and shows or
 * hides the divider.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.List;

/**
 * 我的评论
 */
public class MyCommentAdapter extends BaseRecAdapter<Comment, MyCommentAdapter.ViewHolder> {

    public MyCommentAdapter(Activity activity, List<Comment> list) {
        super(list, activity);
    }

    @Override
    public void onHolder(ViewHolder viewHolder, Comment comment, int position) {
        // NoLinePosition comes from BaseRecAdapter. Only the row at that position hides its
        // divider. Every other row sets it visible again, which is needed because holders are
        // reused between positions.
        viewHolder.public_list_line_id.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        // The divider colour is applied on every bind, so rows bound after a theme change take the
        // current colour.
        viewHolder.public_list_line_id.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        viewHolder.itemMyCommentContent.setText(comment.content);
        viewHolder.itemMyCommentName.setText(comment.comic_name);
        viewHolder.itemMyCommentTime.setText(comment.time);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_comment));
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter. Its views are found once
     * here rather than on every bind.
     */
    public static class ViewHolder extends BaseRecViewHolder {

        private View public_list_line_id;
        private TextView itemMyCommentContent;
        private TextView itemMyCommentName;
        private TextView itemMyCommentTime;

        public ViewHolder(View view) {
            super(view);
            public_list_line_id = view.findViewById(R.id.public_list_line_id);
            itemMyCommentContent = view.findViewById(R.id.item_my_comment_content);
            itemMyCommentName = view.findViewById(R.id.item_my_comment_name);
            itemMyCommentTime = view.findViewById(R.id.item_my_comment_time);
        }
    }
}
