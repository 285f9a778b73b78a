/*
 * Event object that carries a purchase to subscribers. The ids array is kept as passed, so later
 * changes by the sender show through.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * Chapters bought: the product type, the number bought and the bought chapter ids.
 */
public class ChapterBuyRefresh {

    public int productType;
    public int num;
    public long[] ids;

    public ChapterBuyRefresh(int productType, int num, long[] ids) {
        this.productType = productType;
        this.num = num;
        this.ids = ids;
    }
}
