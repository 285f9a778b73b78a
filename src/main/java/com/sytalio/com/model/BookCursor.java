/*
 * Writes Book objects for ObjectBox the same way BookChapterCursor writes chapters. The Factory
 * makes a cursor per transaction, getId reads book_id, and put sends every field in one call. The
 * static ids come from Book_, and each value in the call is paired with the id of its property.
 */
package com.sytalio.com.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookCursor extends Cursor<Book> {
    private final static Book_.BookIdGetter ID_GETTER = Book_.__ID_GETTER;

    private final static int __ID_name = Book_.name.id;
    private final static int __ID_author = Book_.author.id;
    private final static int __ID_is_read = Book_.is_read.id;
    private final static int __ID_isRecommend = Book_.isRecommend.id;
    private final static int __ID_current_chapter_id = Book_.current_chapter_id.id;
    private final static int __ID_current_chapter_displayOrder = Book_.current_chapter_displayOrder.id;
    private final static int __ID_shelf_time = Book_.shelf_time.id;

    @Internal
    static final class Factory implements CursorFactory<Book> {
        @Override
        public Cursor<Book> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Called by the Factory with the native cursor handle; Book_.__INSTANCE supplies the entity
     * description.
     */
    public BookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Book_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Book entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(Book entity) {
        // All eight fields go into the single call below. The two strings may be left out when
        // null. The long fields current_chapter_id and shelf_time and the int fields is_read,
        // isRecommend and current_chapter_displayOrder are always written, isRecommend as 1 for
        // true and 0 for false.
        String name = entity.name;
        // A null string is passed with property id 0, so no value is written for it.
        int __id2 = name != null ? __ID_name : 0;
        String author = entity.author;
        int __id3 = author != null ? __ID_author : 0;

        // One call holds every property, as the first and last part of the object.
        long __assignedId = collect313311(cursor, entity.book_id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, name, __id3, author, 0, null, 0, null,
                __ID_current_chapter_id, entity.current_chapter_id, __ID_shelf_time, entity.shelf_time, 0, 0,
                __ID_is_read, entity.is_read, __ID_isRecommend, entity.isRecommend ? 1 : 0,
                __ID_current_chapter_displayOrder, entity.current_chapter_displayOrder,
                0, 0, 0, 0);
        // The returned id is written back, so a book stored without a set book_id afterwards
        // carries the key the store chose.
        entity.book_id = __assignedId;
        return __assignedId;
    }
}
