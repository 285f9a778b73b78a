// Stand-in for androidx.recyclerview: RecyclerView - a plain scrolling list that makes and binds one holder per item (no recycling) and lets its LayoutManager place them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    /** Size of everything the layout manager placed, padding included. */
    int mContentWidth;
    int mContentHeight;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPendingScrollPosition = NO_POSITION;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        // A LayoutManager already attached to another RecyclerView is taken over silently in this
        // stub, while androidx throws IllegalArgumentException.
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Kept for callers; every item is measured anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /** Puts the item at the start of the list, as far as the scroll range allows. */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        if (isLaidOut() && !isLayoutRequested()) applyPendingScroll();
        else requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        // The list jumps at once, with no animation and no SCROLL_STATE_SETTLING, unlike androidx,
        // which scrolls there smoothly.
        scrollToPosition(position);
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /** Called after every change of the scroll offset; dx/dy are the pixels moved. */
    public void onScrolled(int dx, int dy) {
    }

    public void onScrollStateChanged(int state) {
    }

    // Every item gets a fresh holder, bound in position order, then added as a child.
    private void rebuild() {
        removeAllViews();
        for (ViewHolder holder : mHolders) holder.mPosition = NO_POSITION;
        mHolders.clear();
        if (mAdapter != null) {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                // A new holder is created for every item on each rebuild, whereas androidx reuses
                // holders and mostly only binds them again.
                ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                holder.mPosition = i;
                mAdapter.onBindViewHolder(holder, i);
                mHolders.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            mContentWidth = mContentHeight = 0;
        } else {
            mLayout.measureChildren(this, widthSpec, heightSpec);
        }
        setMeasuredDimension(resolveSize(Math.max(mContentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(mContentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout != null) mLayout.layoutChildren(this);
        scrollTo(getScrollX(), getScrollY());
        if (mPendingScrollPosition != NO_POSITION) applyPendingScroll();
    }

    private void applyPendingScroll() {
        int position = mPendingScrollPosition;
        mPendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= mHolders.size() || mLayout == null) return;
        View item = mHolders.get(position).itemView;
        if (mLayout.canScrollVertically()) scrollTo(getScrollX(), item.getTop() - getPaddingTop());
        else scrollTo(item.getLeft() - getPaddingLeft(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Absolute scrolling works here, while androidx RecyclerView ignores scrollTo and logs a
        // warning, expecting scrollToPosition or scrollBy instead.
        x = Math.max(0, Math.min(x, mContentWidth - getWidth()));
        y = Math.max(0, Math.min(y, mContentHeight - getHeight()));
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        if (dx == 0 && dy == 0) return;
        super.scrollTo(x, y);
        onScrolled(dx, dy);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, dx, dy);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    private void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        onScrollStateChanged(state);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrollStateChanged(this, state);
    }

    // A drag starts only along the layout manager's axis and only when there is something to scroll.
    private boolean startDragIfMoved(MotionEvent ev) {
        if (mScrollState == SCROLL_STATE_DRAGGING) return true;
        if (mLayout == null) return false;
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        boolean vertical = mLayout.canScrollVertically() && mContentHeight > getHeight() && Math.abs(dy) > mTouchSlop;
        boolean horizontal = mLayout.canScrollHorizontally() && mContentWidth > getWidth() && Math.abs(dx) > mTouchSlop;
        if (!vertical && !horizontal) return false;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        mLastX = ev.getX();
        mLastY = ev.getY();
        setScrollState(SCROLL_STATE_DRAGGING);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfMoved(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLayout == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfMoved(ev)) {
                    int dx = mLayout.canScrollHorizontally() ? (int) (mLastX - ev.getX()) : 0;
                    int dy = mLayout.canScrollVertically() ? (int) (mLastY - ev.getY()) : 0;
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    scrollBy(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling in this stub, so lifting the finger goes straight to idle,
                // whereas androidx enters SCROLL_STATE_SETTLING after a fast drag.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Told of every change; all notify calls rebuild the whole list. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A null observer or one that is already registered is simply added here, while
            // androidx throws for both.
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Measures and places the items; LinearLayoutManager and GridLayoutManager are the kinds there are. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        /** Measures every item and sets the RecyclerView's content size. */
        abstract void measureChildren(RecyclerView rv, int widthSpec, int heightSpec);

        abstract void layoutChildren(RecyclerView rv);
    }
}
