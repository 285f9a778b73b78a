/*
 * Lists the user's comic comments page by page. Four views are injected by the ButterKnife
 * binding, and the content layout is found by id in initView. initData posts page_num to
 * /user/comic-comments. initInfo appends each parsed page to the list shared with
 * MyCommentAdapter. On the last page it marks the final row and stops loading more. After every
 * response it shows either the list or the no-result text, depending on whether any comments are
 * held.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.model.MyCommentItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.MyCommentAdapter;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity {

    /**
     * Filled by MyCommentActivity_ViewBinding. These fields stay null until binding runs and
     * become null again after unbind.
     */
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.fragment_option_noresult)
    View noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;


    private LinearLayout fragmentMyCommentLay;
    private List<Comment> commentList;

    private MyCommentAdapter commentAdapter;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        // The screen is laid out full screen, which is why initView pads the content below the top
        // bar.
        FULL_CCREEN = true;
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        fragmentMyCommentLay = (LinearLayout) findViewById(R.id
                .fragment_my_comment_lay);
        // noResult must already be bound when initView runs, or this call throws a
        // NullPointerException.
        noResult.setText(LanguageUtil.getString(activity, R.string.app_no_pinglun));

        // Top padding is TOP_HEIGTH minus 10 dp, converted to pixels for this device.
        fragmentMyCommentLay.setPadding(0,
                TOP_HEIGTH - ImageUtil.dp2px(activity, 10),
                0, 0);
        commentList = new ArrayList<>();
        initSCRecyclerView(recyclerView,1,0);
        // The adapter keeps this list instance, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        commentAdapter = new MyCommentAdapter(activity, commentList);
        recyclerView.setAdapter(commentAdapter,true);

    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", current_page);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/comic-comments",
                readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        MyCommentItem myCommentItem = gson.fromJson(json, MyCommentItem.class);
        // Rows are appended only while the server page is within total_page and has items. A page
        // beyond the total adds nothing.
        if (myCommentItem.current_page <= myCommentItem.total_page && !myCommentItem.list.isEmpty()) {
            // The first page clears old rows and the end marker and re-enables loading more, so a
            // refresh starts fresh.
            if (current_page == 1) {
                commentList.clear();
                commentAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }
            commentList.addAll(myCommentItem.list);
        }

        // Example: with total_page 2, after a 10-row and a 5-row page, NoLinePosition becomes 14
        // and loading more stops. If the list is empty, the marker is skipped.
        if (!commentList.isEmpty() && myCommentItem.current_page >= myCommentItem.total_page) {
            commentAdapter.NoLinePosition = commentList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }
        commentAdapter.notifyDataSetChanged();

        // Both branches set both views, so a later non-empty load brings the list back after an
        // empty one.
        if (commentList.isEmpty()) {
            noResultLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onThemeChanged() {

    }
}
