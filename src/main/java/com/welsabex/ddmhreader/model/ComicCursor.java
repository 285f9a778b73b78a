/*
 * Writes Comic objects into the store inside a transaction. put sends the four string fields in a
 * first collect call, and the two long fields and the int field in a closing call that also
 * carries the id; the native side joins the two calls into one record. The property ids cached
 * from Comic_ tie each value to its column, so a property added to Comic needs a slot here as
 * well.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ComicCursor extends Cursor<Comic> {
    private final static Comic_.ComicIdGetter ID_GETTER = Comic_.__ID_GETTER;

    /**
     * Each id is copied from Comic_ when this class loads, so a changed property id there needs no
     * edit here.
     */
    private final static int __ID_name = Comic_.name.id;
    private final static int __ID_vertical_cover = Comic_.vertical_cover.id;
    private final static int __ID_total_chapters = Comic_.total_chapters.id;
    private final static int __ID_description = Comic_.description.id;
    private final static int __ID_author = Comic_.author.id;
    private final static int __ID_current_chapter_id = Comic_.current_chapter_id.id;
    private final static int __ID_shelf_time = Comic_.shelf_time.id;

    @Internal
    static final class Factory implements CursorFactory<Comic> {
        @Override
        public Cursor<Comic> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ComicCursor(tx, cursor, boxStore);
        }
    }

    public ComicCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Comic_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Comic entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(Comic entity) {
        String name = entity.name;
        // A null string is passed with property id 0, so no value is written for it.
        int __id2 = name != null ? __ID_name : 0;
        String vertical_cover = entity.vertical_cover;
        // The same null check is repeated for each string, since each string has its own id and
        // value slot in the first call.
        int __id3 = vertical_cover != null ? __ID_vertical_cover : 0;
        String description = entity.description;
        int __id5 = description != null ? __ID_description : 0;
        String author = entity.author;
        int __id6 = author != null ? __ID_author : 0;

        // Four strings take two calls: the first part, then the last part, which carries the id
        // and stores the object.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name, __id3, vertical_cover, __id5, description, __id6, author);

        // The long slots carry current_chapter_id and shelf_time, and an int slot carries
        // total_chapters; zero ids mark unused slots. Primitives can't be null, so these need no
        // check.
        long __assignedId = collect313311(cursor, entity.comic_id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_current_chapter_id, entity.current_chapter_id, __ID_shelf_time, entity.shelf_time, 0, 0,
                __ID_total_chapters, entity.total_chapters, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the id back lets a caller that put a comic with id 0 read the id it was given.
        entity.comic_id = __assignedId;
        return __assignedId;
    }
}
