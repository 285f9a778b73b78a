/*
 * RecyclerView that handles pull-down refresh, bottom load-more and header rows itself.
 * onTouchEvent and onScrolled start the two loads through one LoadingListener. Both share a single
 * isLoading flag that only refreshComplete or loadMoreComplete clears. addHeaderView collects
 * headers, and setAdapter places them before the real adapter's rows through HeaderAdapter. Once
 * setStoreScrollStatusInterface has been called, each scroll step is also posted on EventBus.
 */
package com.welsabex.ddmhreader.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.StoreScrollStatus;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with header views, pull-down refresh and load-more at its end.
 */
public class SCRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Running sum of all dy values since creation; nothing in this class resets it.
     */
    public int onScrolled_y;
    private final List<View> headerViews = new ArrayList<>();
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Shared by refresh and load-more, so neither starts while the other runs; if the listener
     * never calls a Complete method, no later load starts.
     */
    private boolean isLoading;
    private boolean postScrollStatus;
    private boolean isChangeBg;
    private int productType;
    /**
     * Y of an ACTION_DOWN that began with the list at its top, or -1 when the gesture cannot start
     * a refresh.
     */
    private float downY = -1;

    public SCRecyclerView(Context context) {
        super(context);
    }

    public SCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        isLoading = false;
    }

    public void loadMoreComplete() {
        isLoading = false;
    }

    /**
     * Call before setAdapter, where the wrapper is chosen; headers added to a list that was set up
     * without any are never shown.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    /**
     * Posts a StoreScrollStatus of this productType with the scrolled distance as the list scrolls.
     */
    public void setStoreScrollStatusInterface(boolean isChangeBg, int productType) {
        postScrollStatus = true;
        this.isChangeBg = isChangeBg;
        this.productType = productType;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Keeps the current pull-refresh setting; only the two-argument form changes it.
        setAdapter(adapter, pullRefreshEnabled);
    }

    /**
     * A list given no listener takes its screen's paging.
     */
    public void setAdapter(Adapter adapter, boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        // Applies only when no listener was set and the context is a BaseActivity; call
        // setLoadingListener first to keep your own.
        if (loadingListener == null && getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setLoadingListener(this);
        }
        super.setAdapter(headerViews.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        onScrolled_y += dy;
        if (postScrollStatus) {
            // A new event goes out for every scroll step and carries the running total.
            EventBus.getDefault().post(new StoreScrollStatus(productType, isChangeBg, onScrolled_y));
        }
        // Fires once per load. At the bottom while scrolling down, canScrollVertically(1) is
        // false. Setting isLoading first stops the scroll steps that follow from calling
        // onLoadMore again.
        if (dy > 0 && loadingMoreEnabled && !isLoading && loadingListener != null && !canScrollVertically(1)) {
            isLoading = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // canScrollVertically(-1) is false only at the top, so only a gesture that starts
            // there is remembered.
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            // The release must be more than 60dp below the start: at density 3 that is 180px, so a
            // 200px pull refreshes and a 150px one does not.
            if (pullRefreshEnabled && !isLoading && loadingListener != null
                    && e.getY() - downY > ImageUtil.dp2px(getContext(), 60)) {
                isLoading = true;
                loadingListener.onRefresh();
            }
            downY = -1;
        }
        // Always handed on, so normal scrolling and flinging still work during a pull.
        return super.onTouchEvent(e);
    }

    /**
     * Puts the header views above the rows of the wrapped adapter.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        HeaderAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Passes a full data change of the wrapped adapter on as a full change of the wrapper,
            // so the list redraws.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Header i gets type -1 - i, so header types stay negative and apart from the wrapped
            // adapter's types, which must be zero or more. With two headers, positions 0 and 1
            // give -1 and -2, and position 2 asks the wrapped adapter about its row 0.
            return position < headerViews.size() ? -1 - position : adapter.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < 0) {
                // -1 - viewType undoes the mapping, so type -2 gives header index 1; the holder
                // wraps the header view itself.
                return new ViewHolder(headerViews.get(-1 - viewType)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header rows show their views as they are and need no binding.
            if (position >= headerViews.size()) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount();
        }
    }
}
