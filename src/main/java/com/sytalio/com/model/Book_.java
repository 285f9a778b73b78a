/*
 * Describes Book to ObjectBox through static constants that the EntityInfo methods return
 * unchanged. BookCursor takes its property ids and id getter from here, and the store creates
 * cursors through the factory. A new Book field needs a Property here, an entry in
 * __ALL_PROPERTIES, and a slot in BookCursor.put.
 */
package com.sytalio.com.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Book_ implements EntityInfo<Book> {

    public static final String __DB_NAME = "Book";

    /**
     * Entity ids must differ within one store; BookChapter uses 2.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Book";

    public static final Class<Book> __ENTITY_CLASS = Book.class;

    public static final CursorFactory<Book> __CURSOR_FACTORY = new BookCursor.Factory();

    @Internal
    static final BookIdGetter __ID_GETTER = new BookIdGetter();

    /**
     * Above the properties: they pass __INSTANCE to their constructors.
     */
    public final static Book_ __INSTANCE = new Book_();

    /**
     * Arguments: the entity info, position 0, id 1, type and name; the extra flag marks book_id as
     * the id property, followed by its database name.
     */
    public final static Property<Book> book_id = new Property<Book>(__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

    public final static Property<Book> name = new Property<Book>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Book> author = new Property<Book>(__INSTANCE, 2, 3, String.class, "author");

    public final static Property<Book> is_read = new Property<Book>(__INSTANCE, 3, 4, int.class, "is_read");

    /**
     * Declared boolean, matching the 1 or 0 that BookCursor writes for it.
     */
    public final static Property<Book> isRecommend = new Property<Book>(__INSTANCE, 4, 5, boolean.class, "isRecommend");

    public final static Property<Book> current_chapter_id = new Property<Book>(__INSTANCE, 5, 6, long.class, "current_chapter_id");

    public final static Property<Book> current_chapter_displayOrder = new Property<Book>(__INSTANCE, 6, 7, int.class, "current_chapter_displayOrder");

    /**
     * The last property, at position 7 with id 8; queries can sort the shelf through this
     * Property.
     */
    public final static Property<Book> shelf_time = new Property<Book>(__INSTANCE, 7, 8, long.class, "shelf_time");

    /**
     * In the order of the properties' first constructor arguments.
     */
    public final static Property<Book>[] __ALL_PROPERTIES = new Property[] {
        book_id,
        name,
        author,
        is_read,
        isRecommend,
        current_chapter_id,
        current_chapter_displayOrder,
        shelf_time,
    };

    public final static Property<Book> __ID_PROPERTY = book_id;

    @Override
    public Class<Book> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Book>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Book> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Book> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Book> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class BookIdGetter implements IdGetter<Book> {
        @Override
        public long getId(Book object) {
            return object.book_id;
        }
    }
}
