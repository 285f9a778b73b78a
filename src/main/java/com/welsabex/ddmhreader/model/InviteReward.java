/*
 * A read-only record of one invite reward. Its fields have no setters and no constructor, so only
 * reflection-based filling sets them, and date stays as text.
 */
package com.welsabex.ddmhreader.model;

public class InviteReward {

    private String title;
    private String date;
    private String desc;
    private String avatar;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getAvatar() {
        return avatar;
    }
}
