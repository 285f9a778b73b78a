/*
 * An ObjectBox entity for shelf books. Because the id is assignable, a nonzero book_id set by the
 * caller is kept as the stored key instead of being replaced by a new one.
 */
package com.sytalio.com.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A novel on the local shelf; the id is the server's book id.
 */
@Entity
public class Book {

    @Id(assignable = true)
    public long book_id;

    public String name;
    public String author;
    public int is_read;
    public boolean isRecommend;
    public long current_chapter_id;
    public int current_chapter_displayOrder;
    /**
     * When it was put on the shelf (ms); the shelf lists the newest first.
     */
    public long shelf_time;

    public Book() {
    }
}
