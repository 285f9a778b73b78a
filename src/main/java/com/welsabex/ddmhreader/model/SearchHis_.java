/*
 * Metadata for the SearchHis entity that ObjectBox uses to map the class to storage. It exposes
 * the entity name, its id, the cursor factory, the id getter and the two property descriptors
 * through the EntityInfo getters. SearchHisCursor reads SearchText's property id and the id getter
 * from here. Static fields initialize top to bottom, so __INSTANCE must be created before the
 * Property fields that take it. The property array must come after both properties, or it would
 * hold nulls.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHis_ implements EntityInfo<SearchHis> {

    public static final String __DB_NAME = "SearchHis";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "SearchHis";

    public static final Class<SearchHis> __ENTITY_CLASS = SearchHis.class;

    public static final CursorFactory<SearchHis> __CURSOR_FACTORY = new SearchHisCursor.Factory();

    @Internal
    static final SearchHisIdGetter __ID_GETTER = new SearchHisIdGetter();

    public final static SearchHis_ __INSTANCE = new SearchHis_();

    /**
     * time_id has ordinal 0 and property id 1. It is flagged as the id property, which
     * __ID_PROPERTY also points to.
     */
    public final static Property<SearchHis> time_id = new Property<SearchHis>(__INSTANCE, 0, 1, long.class, "time_id", true, "time_id");

    /**
     * SearchText has ordinal 1 and property id 2. SearchHisCursor passes this id to collect when
     * the text is non-null.
     */
    public final static Property<SearchHis> SearchText = new Property<SearchHis>(__INSTANCE, 1, 2, String.class, "SearchText");

    /**
     * Order follows the ordinals: time_id, then SearchText.
     */
    public final static Property<SearchHis>[] __ALL_PROPERTIES = new Property[] {
        time_id,
        SearchText,
    };

    public final static Property<SearchHis> __ID_PROPERTY = time_id;

    @Override
    public Class<SearchHis> getEntityClass() {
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
    public Property<SearchHis>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHis> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHis> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHis> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class SearchHisIdGetter implements IdGetter<SearchHis> {
        @Override
        public long getId(SearchHis object) {
            return object.time_id;
        }
    }
}
