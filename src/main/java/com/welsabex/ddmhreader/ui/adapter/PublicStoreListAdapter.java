/*
 * Builds small rounded tag labels into a LinearLayout for a store list item. Its one static method
 * is called with the comic on each bind and rebuilds the row from scratch every time.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;

/**
 * The store lists' comic tags.
 */
public class PublicStoreListAdapter {

    /**
     * Fills the layout with the comic's tags: its kind and whether it is finished, and with
     * withFlag also its flag (the latest chapter). The layout's old tags are removed first.
     */
    public static void addTags(Activity activity, LinearLayout layout, BaseBookComic comic, boolean withFlag) {
        layout.removeAllViews();
        // Example: with withFlag false and an empty finished value, only sorts_name yields a
        // label. Null and empty strings are both skipped by TextUtils.isEmpty, so a comic with no
        // tags leaves the layout empty.
        String[] tags = withFlag ? new String[]{comic.sorts_name, comic.finished, comic.flag} : new String[]{comic.sorts_name, comic.finished};
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            TextView textView = new TextView(activity);
            textView.setText(tag);
            textView.setTextSize(11);
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor66(activity));
            // All sizes are given in dp and converted to px: 5dp side padding, 1dp top and bottom
            // padding, a 3dp corner radius and a 5dp right margin. The last tag keeps its right
            // margin too.
            int padding = ImageUtil.dp2px(activity, 5);
            textView.setPadding(padding, ImageUtil.dp2px(activity, 1), padding, ImageUtil.dp2px(activity, 1));
            textView.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3), ColorsUtil.getAppLineBgColor(activity)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = ImageUtil.dp2px(activity, 5);
            layout.addView(textView, params);
        }
    }
}
