/*
 * Describes the Comic entity to the store: its names, its entity id, one Property for each stored
 * field, the id property, an id getter and the cursor factory. The property ids here are the ones
 * MyObjectBox declares and ComicCursor writes with, so all three must agree. The EntityInfo
 * methods simply hand back these static constants.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Comic_ implements EntityInfo<Comic> {

    public static final String __DB_NAME = "Comic";

    /**
     * MyObjectBox reads this constant into the model instead of repeating the number, so the model
     * and this class share it.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Comic";

    public static final Class<Comic> __ENTITY_CLASS = Comic.class;

    /**
     * ComicCursor's factory; the store asks for it through getCursorFactory when it opens a
     * cursor.
     */
    public static final CursorFactory<Comic> __CURSOR_FACTORY = new ComicCursor.Factory();

    @Internal
    static final ComicIdGetter __ID_GETTER = new ComicIdGetter();

    /**
     * Above the properties: they pass __INSTANCE to their constructors.
     */
    public final static Comic_ __INSTANCE = new Comic_();

    /**
     * Index 0 and property id 1, with true marking the id property; the last string is the column
     * name.
     */
    public final static Property<Comic> comic_id = new Property<Comic>(__INSTANCE, 0, 1, long.class, "comic_id", true, "comic_id");

    /**
     * The second argument is the place in __ALL_PROPERTIES and the third is the property id; they
     * differ by one because ids start at 1 and indexes at 0, for example name at index 1 with id
     * 2.
     */
    public final static Property<Comic> name = new Property<Comic>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Comic> vertical_cover = new Property<Comic>(__INSTANCE, 2, 3, String.class, "vertical_cover");

    public final static Property<Comic> total_chapters = new Property<Comic>(__INSTANCE, 3, 4, int.class, "total_chapters");

    public final static Property<Comic> description = new Property<Comic>(__INSTANCE, 4, 5, String.class, "description");

    public final static Property<Comic> author = new Property<Comic>(__INSTANCE, 5, 6, String.class, "author");

    public final static Property<Comic> current_chapter_id = new Property<Comic>(__INSTANCE, 6, 7, long.class, "current_chapter_id");

    /**
     * shelf_time has property id 8, the same number MyObjectBox gives as Comic's lastPropertyId,
     * so a new property would take id 9.
     */
    public final static Property<Comic> shelf_time = new Property<Comic>(__INSTANCE, 7, 8, long.class, "shelf_time");

    /**
     * In the order of the properties' first constructor arguments.
     */
    public final static Property<Comic>[] __ALL_PROPERTIES = new Property[] {
        comic_id,
        name,
        vertical_cover,
        total_chapters,
        description,
        author,
        current_chapter_id,
        shelf_time,
    };

    /**
     * Points at comic_id, the field that ComicIdGetter also reads.
     */
    public final static Property<Comic> __ID_PROPERTY = comic_id;

    @Override
    public Class<Comic> getEntityClass() {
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
    public Property<Comic>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Comic> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Comic> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Comic> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the field straight from the object; ComicCursor.getId reaches it through
     * __ID_GETTER.
     */
    @Internal
    static final class ComicIdGetter implements IdGetter<Comic> {
        @Override
        public long getId(Comic object) {
            return object.comic_id;
        }
    }
}
