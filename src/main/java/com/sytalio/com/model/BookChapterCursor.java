/*
 * Writes BookChapter objects for ObjectBox. The Factory builds one cursor per transaction, getId
 * reads chapter_id through BookChapter_'s id getter, and put packs every field into one native
 * call. The property ids cached in the static fields come from BookChapter_, so both classes must
 * describe the same fields.
 */
package com.sytalio.com.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookChapterCursor extends Cursor<BookChapter> {
    private final static BookChapter_.BookChapterIdGetter ID_GETTER = BookChapter_.__ID_GETTER;

    /**
     * Read once when the class loads; put pairs each value with its id so the store knows which
     * property it belongs to.
     */
    private final static int __ID_display_order = BookChapter_.display_order.id;
    private final static int __ID_chapter_title = BookChapter_.chapter_title.id;
    private final static int __ID_chapter_path = BookChapter_.chapter_path.id;

    @Internal
    static final class Factory implements CursorFactory<BookChapter> {
        @Override
        public Cursor<BookChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookChapterCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Called by the Factory with the native cursor handle; BookChapter_.__INSTANCE supplies the
     * entity description.
     */
    public BookChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(BookChapter entity) {
        String chapter_title = entity.chapter_title;
        // A null string is passed with property id 0, so no value is written for it.
        int __id3 = chapter_title != null ? __ID_chapter_title : 0;
        String chapter_path = entity.chapter_path;
        int __id4 = chapter_path != null ? __ID_chapter_path : 0;

        // One call holds every property, as the first and last part of the object.
        long __assignedId = collect313311(cursor, entity.chapter_id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, chapter_title, __id4, chapter_path, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_display_order, entity.display_order, 0, 0, 0, 0,
                0, 0, 0, 0);
        // The store returns the id it stored the object under; writing it back means the object
        // carries that key afterwards, whether it was assigned by the caller or by the store.
        entity.chapter_id = __assignedId;
        return __assignedId;
    }
}
