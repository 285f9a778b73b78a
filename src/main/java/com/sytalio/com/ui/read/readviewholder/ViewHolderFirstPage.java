/*
 * Holds eight views found under one root view: two LinearLayouts, an ImageView, a plain View and
 * four TextViews. The constructor binds them all through ButterKnife before it returns.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class ViewHolderFirstPage {

    @BindView(R.id.first_page_cover)
    public ImageView cover;

    @BindView(R.id.first_page_name)
    public TextView name;

    @BindView(R.id.first_page_title)
    public TextView title;

    @BindView(R.id.first_page_note)
    public TextView note;

    @BindView(R.id.first_page_line)
    public View line;

    @BindView(R.id.first_page_author)
    public TextView author;

    @BindView(R.id.first_page_layout_first)
    public LinearLayout firstLayout;

    @BindView(R.id.first_page_layout_second)
    public LinearLayout secondLayout;

    public ViewHolderFirstPage(View view) {
        ButterKnife.bind(this, view);
    }
}
