/*
 * Stored comic record that ComicCursor writes and Comic_ describes to the store; the store builds
 * it on load through the empty constructor.
 */
package com.welsabex.ddmhreader.model;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A comic kept locally; the id is the server's comic id. Serializable: the reader takes it as
 * the intent extra "baseComic".
 */
@Entity
public class Comic implements Serializable {

    /**
     * Assignable: put keeps the id set here instead of drawing a new one, so a second put with the
     * same comic id replaces the stored record, while an id of 0 still gets a fresh id.
     */
    @Id(assignable = true)
    public long comic_id;

    public String name;
    public String vertical_cover;
    public int total_chapters;
    public String description;
    public String author;
    /** The reading place: the chapter the reader was left at (0 before the first read). */
    public long current_chapter_id;
    /**
     * When it was put on the shelf (ms); the shelf lists the newest first.
     */
    public long shelf_time;

    /**
     * Kept public and empty so the store can create the object before setting its fields.
     */
    public Comic() {
    }
}
