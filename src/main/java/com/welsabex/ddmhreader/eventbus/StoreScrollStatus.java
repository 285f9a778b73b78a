/*
 * Event object that reports a list page's scroll offset, its product type and whether the
 * background should change.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * Scroll position of a list page of the given product type.
 */
public class StoreScrollStatus {

    public int productType;
    public boolean isChangeBg;
    public int scrollY;

    public StoreScrollStatus(int productType, boolean isChangeBg, int scrollY) {
        this.productType = productType;
        this.isChangeBg = isChangeBg;
        this.scrollY = scrollY;
    }
}
