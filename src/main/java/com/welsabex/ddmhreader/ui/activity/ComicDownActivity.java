/*
 * On open it reads the comic id and the optional chapter, and looks the comic up in the local
 * store only to show its name. A tap on the download button shows the purchase dialog and then
 * loads it with the comic, the chapter and the name.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.dialog.PublicPurchaseDialog;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

/**
 * Downloading a comic (extra "comic_id") from a chapter on (extra "chapter_id", none: from the
 * start): the chapters still locked are bought first through the purchase dialog's download
 * variant.
 */
public class ComicDownActivity extends BaseActivity {

    private long comic_id;
    private String chapter_id;
    private String name;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.comic_down_title;
        return R.layout.activity_comic_down;
    }

    @Override
    public void initView() {
        comic_id = formIntent.getLongExtra("comic_id", 0);
        // hasExtra separates absent from present: with no chapter_id the empty string is sent,
        // while chapter 42 is sent as "42".
        chapter_id = formIntent.hasExtra("chapter_id") ? String.valueOf(formIntent.getLongExtra("chapter_id", 0)) : "";
        Comic comic = ObjectBoxUtils.getComic(comic_id);
        // A comic missing from the local store shows an empty name instead of failing.
        name = comic != null ? comic.name : "";
        ((TextView) findViewById(R.id.activity_comicdown_name)).setText(name);
        findViewById(R.id.activity_comicdown_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicPurchaseDialog purchaseDialog = new PublicPurchaseDialog(activity, 1, true, null, true);
                // Shown before initData, the same order the reader uses for its purchase dialog.
                purchaseDialog.show();
                purchaseDialog.initData(comic_id, chapter_id, true, null, name);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
    }
}
