/*
 * Plain holder with public fields for one comic and no behaviour; finished, flag and sorts_name
 * are kept as text, not numbers.
 */
package com.welsabex.ddmhreader.model;

/**
 * A comic as lists and the details page show it.
 */
public class BaseBookComic {

    public long comic_id;
    public String name;
    public String vertical_cover;
    public String cover;
    public String author;
    public String description;
    public String finished;
    public String flag;
    public String sorts_name;
    public int total_chapters;
}
