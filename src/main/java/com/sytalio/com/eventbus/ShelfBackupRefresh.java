/*
 * An event object wrapping one flag; receivers decide from refresh whether to act.
 */
package com.sytalio.com.eventbus;

/**
 * Posted after a shelf backup sync, so shelves reload.
 */
public class ShelfBackupRefresh {

    public boolean refresh;

    public ShelfBackupRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
