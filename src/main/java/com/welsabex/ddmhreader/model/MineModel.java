/*
 * Adds an icon and a badge text to PublicIntent. The fields are public and also have getters, so
 * callers may read or set them directly.
 */
package com.welsabex.ddmhreader.model;

/**
 * One shortcut tile of the "mine" page (also an entry of the about page): icon, title, an optional
 * badge text and the skip target it leads to.
 */
public class MineModel extends PublicIntent {

    public String icon;
    public String desc;

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }
}
