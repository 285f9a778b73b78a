package com.welsabex.ddmhreader.model;

/**
 * One icon with a title in a bottom option row: the comic "more" panel (action and comic id) and
 * the quote share panel (share target key).
 */
public class BannerBottomItem {

    public String title;
    public int icon;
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
}
