/*
 * Holds six views found under one root view. The constructor has ButterKnife look up each
 * annotated id in that view and store it, so every field is set, or binding fails, before
 * construction returns.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.view.RoundImageView;

public class ViewHolderAuthorWords {

    @BindView(R.id.author_content)
    public TextView content;
    @BindView(R.id.author_picture)
    public RoundImageView imageView;
    @BindView(R.id.author_layout)
    public LinearLayout linearLayout;
    @BindView(R.id.top_line)
    public View line;
    @BindView(R.id.author_name)
    public TextView name;
    @BindView(R.id.author_words)
    public TextView title;


    public ViewHolderAuthorWords(View view) {
        ButterKnife.bind(this, view);
    }
}
