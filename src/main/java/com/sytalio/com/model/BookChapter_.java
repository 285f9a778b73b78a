/*
 * Describes BookChapter to ObjectBox through static constants that the EntityInfo methods simply
 * return. BookChapterCursor reads its property ids and id getter from here, and the store builds
 * cursors through the factory. A field added to BookChapter therefore needs a Property here and a
 * slot in the cursor's put.
 */
package com.sytalio.com.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookChapter_ implements EntityInfo<BookChapter> {

    public static final String __DB_NAME = "BookChapter";

    /**
     * Entity ids must differ within one store; Book uses 1.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "BookChapter";

    public static final Class<BookChapter> __ENTITY_CLASS = BookChapter.class;

    public static final CursorFactory<BookChapter> __CURSOR_FACTORY = new BookChapterCursor.Factory();

    @Internal
    static final BookChapterIdGetter __ID_GETTER = new BookChapterIdGetter();

    /**
     * Above the properties: they pass __INSTANCE to their constructors.
     */
    public final static BookChapter_ __INSTANCE = new BookChapter_();

    /**
     * Arguments: the entity info, the property's position, its id, type and name; for chapter_id
     * also the flag marking it as the id property and its database name.
     */
    public final static Property<BookChapter> chapter_id = new Property<BookChapter>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");

    /**
     * Each id is the position plus one, e.g. display_order is at position 1 with id 2;
     * BookChapterCursor passes these ids in put.
     */
    public final static Property<BookChapter> display_order = new Property<BookChapter>(__INSTANCE, 1, 2, int.class, "display_order");

    public final static Property<BookChapter> chapter_title = new Property<BookChapter>(__INSTANCE, 2, 3, String.class, "chapter_title");

    public final static Property<BookChapter> chapter_path = new Property<BookChapter>(__INSTANCE, 3, 4, String.class, "chapter_path");

    /**
     * In the order of the properties' first constructor arguments.
     */
    public final static Property<BookChapter>[] __ALL_PROPERTIES = new Property[] {
        chapter_id,
        display_order,
        chapter_title,
        chapter_path,
    };

    public final static Property<BookChapter> __ID_PROPERTY = chapter_id;

    @Override
    public Class<BookChapter> getEntityClass() {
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
    public Property<BookChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BookChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BookChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BookChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class BookChapterIdGetter implements IdGetter<BookChapter> {
        @Override
        public long getId(BookChapter object) {
            return object.chapter_id;
        }
    }
}
