/*
 * An announcement built from a title, whose identity rests only on its numeric aid.
 */
package com.sytalio.com.model;

import com.welsabex.ddmhreader.model.PublicIntent;

import java.util.Objects;

public class Announce extends PublicIntent{
    private long aid;

    public Announce(String title) {
        this.title = title;
    }

    public long getAid() {
        return aid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only aid is compared and the exact class must match, so announcements with aid 7 but
     * different titles are equal, and new instances all match at aid 0 until setAid runs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Announce that = (Announce) o;
        return aid == that.aid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(aid);
    }
}
