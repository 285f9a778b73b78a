/*
 * An ObjectBox entity for a stored chapter. The id is assignable, so the chapter_id set by the
 * caller becomes the key; getChapter_path returns the path field as stored.
 */
package com.sytalio.com.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A novel chapter kept locally; its text lies in the file chapter_path.
 */
@Entity
public class BookChapter {

    @Id(assignable = true)
    public long chapter_id;

    public int display_order;
    public String chapter_title;
    public String chapter_path;

    public BookChapter() {
    }

    public String getChapter_path() {
        return chapter_path;
    }
}
