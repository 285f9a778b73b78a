/*
 * Holds one comment together with the comic it belongs to; time is kept as text and is not parsed.
 */
package com.welsabex.ddmhreader.model;

/**
 * One of the user's comic comments.
 */
public class Comment {

    public long comment_id;
    public long comic_id;
    public String comic_name;
    public String content;
    public String time;
}
