/*
 * Holds a single field, image, for one page picture, and has no logic.
 */
package com.welsabex.ddmhreader.model;

/**
 * One page image of a comic chapter.
 */
public class BaseComicImage {

    public String image;
}
