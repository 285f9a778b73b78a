/*
 * Stored chapter record that holds only the server id and the preview flag; the store creates it
 * through the empty constructor.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A comic chapter kept locally; is_preview 0 once it is bought.
 */
@Entity
public class ComicChapter {

    @Id(assignable = true)
    public long chapter_id;

    public int is_preview;

    public ComicChapter() {
    }
}
