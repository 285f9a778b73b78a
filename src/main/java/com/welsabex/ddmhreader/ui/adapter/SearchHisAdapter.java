/*
 * Lists past search terms in a ListView, using the hot-words item layout. The position number is
 * hidden, so only the search text shows. Its colour comes from the current theme.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.SearchHis;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.List;

public class SearchHisAdapter extends BaseListAdapter<SearchHis> {
    public SearchHisAdapter(Activity context, List<SearchHis> list) {
        super(context, list);

    }

    @Override
    public View getOwnView(int position, SearchHis s, View view, ViewGroup viewGroup) {
        //序号
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.item_hot_word_container);
        // The shared layout has a rank slot meant for hot words; it is hidden here because history
        // entries have no rank.
        TextView tvNum = (TextView) linear.findViewById(R.id.item_hot_word_index);
        tvNum.setVisibility(View.GONE);

        //内容
        TextView tvContent = (TextView) view.findViewById(R.id.item_hot_word_content);
        tvContent.setText(s.SearchText);
        // The text colour is set on every call so that reused rows follow the current light or
        // dark setting.
        tvContent.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        return view;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_hot_words;
    }
}
