/*
 * Describes the ComicChapter entity to the store: its names, its entity id, the property list, the
 * id property, and how to read an id and make a cursor. The EntityInfo methods only return these
 * static constants, so changing a constant changes what the store sees, and the property ids must
 * match the ones MyObjectBox declares.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ComicChapter_ implements EntityInfo<ComicChapter> {

    public static final String __DB_NAME = "ComicChapter";

    /**
     * MyObjectBox reads this constant into the model instead of repeating the number, so the two
     * can't drift apart.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ComicChapter";

    public static final Class<ComicChapter> __ENTITY_CLASS = ComicChapter.class;

    /**
     * Created when the class loads; the store asks for it through getCursorFactory whenever it
     * opens a cursor.
     */
    public static final CursorFactory<ComicChapter> __CURSOR_FACTORY = new ComicChapterCursor.Factory();

    @Internal
    static final ComicChapterIdGetter __ID_GETTER = new ComicChapterIdGetter();

    /**
     * Above the properties: they pass __INSTANCE to their constructors.
     */
    public final static ComicChapter_ __INSTANCE = new ComicChapter_();

    /**
     * The arguments are the entity info, index 0 in __ALL_PROPERTIES, property id 1 as in
     * MyObjectBox, the Java type, the name, true to mark the id property, and the column name.
     */
    public final static Property<ComicChapter> chapter_id = new Property<ComicChapter>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");

    /**
     * Property id 2 matches the is_preview entry in MyObjectBox, and ComicChapterCursor takes its
     * id from here for put.
     */
    public final static Property<ComicChapter> is_preview = new Property<ComicChapter>(__INSTANCE, 1, 2, int.class, "is_preview");

    /**
     * In the order of the properties' first constructor arguments.
     */
    public final static Property<ComicChapter>[] __ALL_PROPERTIES = new Property[] {
        chapter_id,
        is_preview,
    };

    /**
     * Points at chapter_id, the same field that ComicChapterIdGetter reads.
     */
    public final static Property<ComicChapter> __ID_PROPERTY = chapter_id;

    @Override
    public Class<ComicChapter> getEntityClass() {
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
    public Property<ComicChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ComicChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ComicChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ComicChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the field straight from the object; ComicChapterCursor.getId reaches it through
     * __ID_GETTER.
     */
    @Internal
    static final class ComicChapterIdGetter implements IdGetter<ComicChapter> {
        @Override
        public long getId(ComicChapter object) {
            return object.chapter_id;
        }
    }
}
