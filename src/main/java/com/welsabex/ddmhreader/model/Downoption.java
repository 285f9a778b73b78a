/*
 * A single public count field with no logic; nothing here limits its range.
 */
package com.welsabex.ddmhreader.model;

/**
 * A download choice: down_num chapters from the current one.
 */
public class Downoption {

    public int down_num;
}
