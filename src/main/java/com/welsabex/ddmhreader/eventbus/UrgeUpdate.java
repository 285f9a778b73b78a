/*
 * Event payload naming the comic, by comic_id, that an update is urged for.
 */
package com.welsabex.ddmhreader.eventbus;

public class UrgeUpdate {

    public long comic_id;

    public UrgeUpdate(long comic_id) {
        this.comic_id = comic_id;
    }
}
