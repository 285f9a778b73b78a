/*
 * An event object holding a tab number and a delete-mode flag, both set once by its constructor.
 */
package com.sytalio.com.eventbus;

/**
 * Switches the main tab: PRODUCT 0-2 bookstore, 3 welfare; -1 shows or hides the tab bar by
 * SHELF_DELETE_OPEN.
 */
public class ToStore {

    public int PRODUCT;
    public boolean SHELF_DELETE_OPEN;

    public ToStore(int PRODUCT, boolean SHELF_DELETE_OPEN) {
        this.PRODUCT = PRODUCT;
        this.SHELF_DELETE_OPEN = SHELF_DELETE_OPEN;
    }
}
