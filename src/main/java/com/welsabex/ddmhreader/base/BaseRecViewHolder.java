/*
 * Row holder that binds its subclass's annotated view fields to itemView when it is built, so
 * subclasses only need to declare the fields.
 */
package com.welsabex.ddmhreader.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
