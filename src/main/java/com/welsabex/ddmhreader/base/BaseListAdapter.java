/*
 * Base adapter for ListView and GridView rows. getView reuses the recycled row view when one is
 * given and inflates getViewByRes only otherwise. It then passes the row, the item and the
 * position to getOwnView.
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter template for ListView and GridView rows: getOwnView fills the row inflated from getViewByRes.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Activity activity;
    public List<T> list;
    public int NoLinePosition = -1;

    public BaseListAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against the parent but not attached, so it gets the parent's
            // layout params.
            convertView = LayoutInflater.from(activity).inflate(getViewByRes(), parent, false);
        }
        // A recycled view still shows an earlier row, so getOwnView must set every field it uses.
        return getOwnView(position, getItem(position), convertView, parent);
    }

    public abstract View getOwnView(int position, T bean, View inflatedConvertView, ViewGroup parent);

    public abstract int getViewByRes();
}
