/*
 * Has getters but no setters or constructor. title and desc stay null and type, width and height
 * stay 0 unless filled reflectively, so a missing type falls in the image case.
 */
package com.welsabex.ddmhreader.model;

/**
 * One level rule: type 1 shows desc as text, any other type loads desc as an image of width x height.
 */
public class UserLevelRule {

    private String title;
    private int type;
    private String desc;
    private int width;
    private int height;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
