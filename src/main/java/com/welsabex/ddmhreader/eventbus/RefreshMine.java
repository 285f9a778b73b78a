/*
 * Event object whose single type field tells subscribers which kind of change to refresh for.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * Refreshes the user's pages. type: 0 a user signed in, 1 red envelope, 2 payment done, 3 share reward.
 */
public class RefreshMine {

    public int type;

    public RefreshMine(int type) {
        this.type = type;
    }
}
