/*
 * Builds a main tab according to productType. initView sets the title and tips and applies the
 * theme colours. initData, for the bookshelf only, merges the ObjectBox comic and book shelves,
 * sorts them by shelf_time and inflates one cell per entry into the GridLayout. The tips text
 * shows only when the merged shelf is empty. Every initData call rebuilds the cells from scratch.
 * onThemeChanged recolours the page, the title and the tips, and does nothing while there is no
 * view.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalio.com.model.Book;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A main tab page: productType 1 the bookshelf, 2 the bookstore. The bookshelf lists the comics
 * and novels of the local store, newest first; a comic opens the reader, a novel has none here.
 */
public class MainFragment extends BaseFragment {

    /**
     * 1 selects the bookshelf. Any other value takes the bookstore texts and loads no shelf data.
     */
    private final int productType;
    private TextView fragment_main_title;
    private TextView fragment_main_tips;
    private GridLayout fragment_main_shelf;

    public MainFragment(int productType) {
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        fragment_main_title = getView().findViewById(R.id.fragment_main_title);
        fragment_main_tips = getView().findViewById(R.id.fragment_main_tips);
        fragment_main_shelf = getView().findViewById(R.id.fragment_main_shelf);
        fragment_main_title.setText(LanguageUtil.getString(activity, productType == 1 ? R.string.MainActivity_Bookshelf : R.string.MainActivity_Bookstore));
        fragment_main_tips.setText(LanguageUtil.getString(activity, productType == 1 ? R.string.MainFragment_shelf_tips : R.string.MainFragment_store_tips));
        onThemeChanged();
    }

    @Override
    public void initData() {
        if (productType != 1) {
            return;
        }
        // A new list is built so that appending books leaves the comic result unchanged. It holds
        // Comic and Book objects, which shelfTime tells apart.
        List<Object> shelf = new ArrayList<>(ObjectBoxUtils.getComicShelfData());
        shelf.addAll(ObjectBoxUtils.getBookShelfData());
        // Comparing b before a gives descending order: shelf_time values 300, 100 and 200 sort to
        // 300, 200, 100. List.sort is stable, so entries with equal times keep comics ahead of
        // books.
        shelf.sort((a, b) -> Long.compare(shelfTime(b), shelfTime(a)));
        // Old cells are removed first, so repeated initData calls don't stack duplicate entries.
        fragment_main_shelf.removeAllViews();
        for (Object item : shelf) {
            // The cell is inflated with the grid as parent but not attached. It is filled in first
            // and added to the grid at the end of the loop.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_comic_list, fragment_main_shelf, false);
            TextView name = view.findViewById(R.id.item_comic_list_name);
            name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            name.setEllipsize(TextUtils.TruncateAt.END);
            ImageView cover = view.findViewById(R.id.item_comic_list_cover);
            // the three columns share the row: a cell, its cover and its name are as wide as their column
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Both specs use an UNDEFINED start, so the grid places the cells in order, filling
            // one row before moving to the next.
            params.width = 0;
            view.setLayoutParams(params);
            view.findViewById(R.id.item_comic_list_layout).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            cover.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Any item that is not a Comic is cast to Book, since only those two types are put
            // into the list.
            if (item instanceof Comic) {
                final Comic comic = (Comic) item;
                name.setText(comic.name);
                MyGlide.GlideImageRoundedCornersNoSize(3, activity, comic.vertical_cover, cover);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole Comic is passed as the baseComic extra. This requires Comic to
                        // be Serializable or Parcelable for this putExtra call to apply.
                        startActivity(new Intent(activity, ComicLookActivity.class).putExtra("baseComic", comic));
                    }
                });
            } else {
                name.setText(((Book) item).name);
                // Books pass null as the image address and get no click listener, so tapping their
                // cells does nothing.
                MyGlide.GlideImageRoundedCornersNoSize(3, activity, null, cover);
            }
            fragment_main_shelf.addView(view);
        }
        fragment_main_tips.setVisibility(shelf.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static long shelfTime(Object item) {
        // Used only by the sort. Any object that is not a Comic is read as a Book.
        return item instanceof Comic ? ((Comic) item).shelf_time : ((Book) item).shelf_time;
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        // initView calls this once the views are found. Other callers may reach it before the view
        // exists or after it is gone, and it then returns without doing anything.
        if (getView() == null) {
            return;
        }
        getView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        fragment_main_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        fragment_main_tips.setTextColor(ColorsUtil.getFontWhiteOrBlackColor66(activity));
    }
}
