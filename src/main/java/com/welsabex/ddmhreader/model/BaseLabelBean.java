/*
 * The private fields have no setters and no constructor, so only reflection-based filling can set
 * them; getters read them back.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * A titled section of comics: style is its column count, can_more says whether a "look all" page
 * (by recommend_id) exists.
 */
public class BaseLabelBean {

    private String label;
    private int style;
    private boolean can_more;
    private int recommend_id;

    /**
     * Unlike the other fields it is public and can be replaced directly, and it is null until
     * something fills it.
     */
    public List<BaseBookComic> list;

    public String getLabel() {
        return label;
    }

    public int getStyle() {
        return style;
    }

    public boolean isCan_more() {
        return can_more;
    }

    public int getRecommend_id() {
        return recommend_id;
    }
}
