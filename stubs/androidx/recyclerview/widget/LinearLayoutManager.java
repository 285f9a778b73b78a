// Stand-in for androidx.recyclerview: LinearLayoutManager - stacks the items in one line, vertical or horizontal; the grid form puts spanCount items in a line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items always run from the top or left, while androidx lays
        // them out from the end when it is true.
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        // Any int is accepted here, whereas androidx throws IllegalArgumentException for values
        // other than HORIZONTAL and VERTICAL.
        mOrientation = orientation;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        int count = mRecyclerView == null ? 0 : mRecyclerView.mHolders.size();
        for (int i = 0; i < count; i++) {
            if (isVisible(mRecyclerView.mHolders.get(i).itemView)) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        int count = mRecyclerView == null ? 0 : mRecyclerView.mHolders.size();
        for (int i = count - 1; i >= 0; i--) {
            if (isVisible(mRecyclerView.mHolders.get(i).itemView)) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isVisible(View item) {
        RecyclerView rv = mRecyclerView;
        if (item.getVisibility() == View.GONE) return false;
        if (mOrientation == VERTICAL) {
            return item.getBottom() > rv.getScrollY() && item.getTop() < rv.getScrollY() + rv.getHeight();
        }
        return item.getRight() > rv.getScrollX() && item.getLeft() < rv.getScrollX() + rv.getWidth();
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    // Lines go along the scroll axis; inside a line the cross size is split evenly between the spans.
    @Override
    void measureChildren(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int scrollSpec = vertical ? heightSpec : widthSpec;
        int crossPadStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossPad = crossPadStart + (vertical ? rv.getPaddingRight() : rv.getPaddingBottom());
        int scrollPadStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int scrollPad = scrollPadStart + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPad);
        int span = spanCount();

        int n = rv.mHolders.size();
        int[] crossPos = new int[n];
        int[] scrollPos = new int[n];
        int pos = scrollPadStart;
        int col = 0;
        int lineExtent = 0;
        int maxCross = 0;
        for (int i = 0; i < n; i++) {
            View child = rv.mHolders.get(i).itemView;
            if (child.getVisibility() == View.GONE) continue;
            int size = Math.max(1, Math.min(span, spanSize(i)));
            if (col + size > span) {
                pos += lineExtent;
                col = 0;
                lineExtent = 0;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int scrollMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int cellStart = crossAvail * col / span;
            int cell = crossAvail * (col + size) / span - cellStart;
            int cellMode = span == 1 ? crossMode
                    : (crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY);
            int childCrossSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(cell, cellMode),
                    crossMargins, vertical ? lp.width : lp.height);
            int lpScroll = vertical ? lp.height : lp.width;
            int childScrollSpec;
            if (lpScroll >= 0) {
                childScrollSpec = View.MeasureSpec.makeMeasureSpec(lpScroll, View.MeasureSpec.EXACTLY);
            } else if (lpScroll == ViewGroup.LayoutParams.MATCH_PARENT
                    && View.MeasureSpec.getMode(scrollSpec) == View.MeasureSpec.EXACTLY) {
                childScrollSpec = View.MeasureSpec.makeMeasureSpec(
                        Math.max(0, View.MeasureSpec.getSize(scrollSpec) - scrollPad - scrollMargins), View.MeasureSpec.EXACTLY);
            } else {
                childScrollSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (vertical) child.measure(childCrossSpec, childScrollSpec);
            else child.measure(childScrollSpec, childCrossSpec);
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int childScroll = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            crossPos[i] = crossPadStart + cellStart + (vertical ? lp.leftMargin : lp.topMargin);
            scrollPos[i] = pos + (vertical ? lp.topMargin : lp.leftMargin);
            lineExtent = Math.max(lineExtent, childScroll + scrollMargins);
            maxCross = Math.max(maxCross, span == 1 ? childCross + crossMargins : crossAvail);
            col += size;
        }
        pos += lineExtent;
        int contentCross = maxCross + crossPad;
        int contentScroll = pos + scrollPad - scrollPadStart;
        mLeft = vertical ? crossPos : scrollPos;
        mTop = vertical ? scrollPos : crossPos;
        rv.mContentWidth = vertical ? contentCross : contentScroll;
        rv.mContentHeight = vertical ? contentScroll : contentCross;
    }

    @Override
    void layoutChildren(RecyclerView rv) {
        int n = Math.min(rv.mHolders.size(), mLeft.length);
        for (int i = 0; i < n; i++) {
            View child = rv.mHolders.get(i).itemView;
            if (child.getVisibility() == View.GONE) continue;
            child.layout(mLeft[i], mTop[i], mLeft[i] + child.getMeasuredWidth(), mTop[i] + child.getMeasuredHeight());
        }
    }
}
