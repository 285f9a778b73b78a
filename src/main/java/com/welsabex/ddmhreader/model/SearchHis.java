/*
 * ObjectBox entity for one search-history entry, keyed by a caller-supplied time_id. Sorting puts
 * larger ids first. Equality and hashing use only SearchText, so repeated queries count as
 * duplicates whatever their time.
 */
package com.welsabex.ddmhreader.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

@Entity
public class SearchHis implements Comparable<SearchHis> {

    @Id(assignable = true)
    public long time_id;

    public String SearchText;//搜索文本

    public SearchHis() {
    }

    public SearchHis(long time_id, String searchText) {
        this.time_id = time_id;
        SearchText = searchText;
    }

    /**
     * Arguments are reversed for descending order: ids 5 and 9 sort as 9 then 5.
     */
    @Override
    public int compareTo(SearchHis o) {
        //降序排序
        return Long.compare(o.time_id, time_id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchHis)) return false;
        SearchHis other = (SearchHis) obj;

        // Two entries with the same text but different time_id are equal. This keeps hashCode
        // consistent with equals.
        return SearchText.equals(other.SearchText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(SearchText);
    }
}
