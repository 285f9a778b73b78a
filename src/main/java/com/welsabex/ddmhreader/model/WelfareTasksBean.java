package com.welsabex.ddmhreader.model;

/**
 * One task of the welfare centre; completed: 0 not yet, 1 done.
 */
public class WelfareTasksBean {

    public String title;
    public String desc;
    public String button;
    public int completed;
}
