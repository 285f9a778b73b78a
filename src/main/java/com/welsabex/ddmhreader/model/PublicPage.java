/*
 * Two page counters with no logic; nothing checks that current_page stays within total_page.
 */
package com.welsabex.ddmhreader.model;

/**
 * Paging fields of a list answer.
 */
public class PublicPage {

    public int current_page;
    public int total_page;
}
