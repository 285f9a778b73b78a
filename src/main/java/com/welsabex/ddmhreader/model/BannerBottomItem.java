/*
 * Holds one entry of a bottom option row and turns a tap on it into an action on the given
 * Activity. The three-argument constructor leaves action at 0, so intentBannerTo on such an item
 * always falls to the default branch and passes skip type 0 to IntentClickSkipUtils.
 */
package com.welsabex.ddmhreader.model;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;

/**
 * One icon with a title in a bottom option row: the comic "more" panel (action and comic id) and
 * the quote share panel (share target key).
 */
public class BannerBottomItem {

    public String title;
    public int icon;
    /**
     * Chooses the branch in intentBannerTo; it stays 0 when the three-argument constructor is
     * used.
     */
    public int action;
    /**
     * What the item works on: a comic id, or the key of a share target ("qq", "weChat" ...).
     */
    public String content;

    public BannerBottomItem(String title, int icon, int action, String content) {
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.content = content;
    }

    public BannerBottomItem(String title, int icon, String content) {
        this(title, icon, 0, content);
    }

    /**
     * The "more" panel's actions on the comic of content: 1001 puts it on the shelf (in the
     * reader), 1002 opens its download screen, 1003 shares it; any other action is a skip type
     * of IntentClickSkipUtils (2 the comic's details, 41 the home page ...).
     */
    public void intentBannerTo(Activity activity) {
        switch (action) {
            case 1001:
                // Outside the reader, 1001 does nothing, since only ComicLookActivity has
                // addShelf.
                if (activity instanceof ComicLookActivity) {
                    ((ComicLookActivity) activity).addShelf(true);
                }
                break;
            case 1002:
                // content must parse as a long here; a non-numeric content throws
                // NumberFormatException and the download screen does not open.
                activity.startActivity(new Intent(activity, ComicDownActivity.class).putExtra("comic_id", Long.parseLong(content)));
                break;
            case 1003:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // In the reader, the loaded comic's name is shared; elsewhere, or while baseComic
                // is null, content itself becomes the shared text.
                Comic comic = activity instanceof ComicLookActivity ? ((ComicLookActivity) activity).baseComic : null;
                share.putExtra(Intent.EXTRA_TEXT, comic != null ? comic.name : content);
                // The item's title also serves as the chooser's heading.
                activity.startActivity(Intent.createChooser(share, title));
                break;
            default:
                // Passes 0 and the title along with action and content; a null result starts
                // nothing.
                Intent intent = IntentClickSkipUtils.BannerPushSkip(activity, action, content, 0, title);
                if (intent != null) {
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
