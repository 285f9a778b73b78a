/*
 * Base RecyclerView adapter with a single row type. onCreateViewHolder keeps the parent and calls
 * onCreateHolder, which builds its row through getViewByRes. onBindViewHolder passes the item at
 * that position to onHolder.
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter template: onCreateHolder builds a row from getViewByRes, onHolder fills it.
 */
public abstract class BaseRecAdapter<T, VH extends BaseRecViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> list;
    public Activity activity;
    public int Width, Height;
    /**
     * The row that hides its divider line, -1 for none.
     */
    public int NoLinePosition = -1;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is stored so that getViewByRes inflates with the RecyclerView's layout
        // params. It is null before the first onCreateViewHolder.
        this.parent = parent;
        // viewType is ignored, so every row uses the same holder type.
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public View getViewByRes(int res) {
        // Not attached by default, because RecyclerView adds the row itself.
        return getViewByRes(res, false);
    }

    public View getViewByRes(int res, boolean attachToRoot) {
        return LayoutInflater.from(activity).inflate(res, parent, attachToRoot);
    }

    public abstract VH onCreateHolder();

    public abstract void onHolder(VH holder, T bean, int position);
}
