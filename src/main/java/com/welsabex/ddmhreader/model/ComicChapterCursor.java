/*
 * Writes ComicChapter objects into the store within one transaction. The factory makes a cursor,
 * getId reads the id through ComicChapter_'s getter, and put sends the fields to the native
 * collect call. The property ids are copied from ComicChapter_ once, when the class loads.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ComicChapterCursor extends Cursor<ComicChapter> {
    private final static ComicChapter_.ComicChapterIdGetter ID_GETTER = ComicChapter_.__ID_GETTER;

    /**
     * This cached id ties the int value in put to the is_preview column.
     */
    private final static int __ID_is_preview = ComicChapter_.is_preview.id;

    @Internal
    static final class Factory implements CursorFactory<ComicChapter> {
        @Override
        public Cursor<ComicChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ComicChapterCursor(tx, cursor, boxStore);
        }
    }

    public ComicChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ComicChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ComicChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(ComicChapter entity) {
        // One call holds every property, as the first and last part of the object.
        long __assignedId = collect313311(cursor, entity.chapter_id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_is_preview, entity.is_preview, 0, 0, 0, 0,
                0, 0, 0, 0);
        // The store's id is written back into the object, so a chapter put with id 0 carries its
        // new id afterwards.
        entity.chapter_id = __assignedId;
        return __assignedId;
    }
}
