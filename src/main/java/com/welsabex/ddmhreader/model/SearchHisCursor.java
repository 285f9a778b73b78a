/*
 * ObjectBox cursor that writes SearchHis objects into native storage. The nested Factory is what
 * SearchHis_ exposes to create cursors inside a transaction. put flattens the entity into one
 * native collect call and writes the resulting id back onto the entity.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SearchHisCursor extends Cursor<SearchHis> {
    /**
     * Reads time_id through the shared getter declared in SearchHis_.
     */
    private final static SearchHis_.SearchHisIdGetter ID_GETTER = SearchHis_.__ID_GETTER;

    private final static int __ID_SearchText = SearchHis_.SearchText.id;

    @Internal
    static final class Factory implements CursorFactory<SearchHis> {
        @Override
        public Cursor<SearchHis> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHisCursor(tx, cursor, boxStore);
        }
    }

    public SearchHisCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHis_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHis entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public final long put(SearchHis entity) {
        String SearchText = entity.SearchText;
        // A property id of 0 tells collect the string slot is unused, so a null SearchText is not
        // written.
        int __id2 = SearchText != null ? __ID_SearchText : 0;

        // Only the first string slot carries data. Every other slot is passed as 0 or null to mean
        // empty.
        long __assignedId = collect313311(cursor, entity.time_id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, SearchText, 0, null, 0, null, 0, null, 0, 0,
                0, 0, 0, 0, 0,0,
                0,0, 0, 0, 0,0,
                0,0);
        // The id returned by storage is copied back, so later puts of the same object address the
        // same record.
        entity.time_id = __assignedId;
        return __assignedId;
    }
}
