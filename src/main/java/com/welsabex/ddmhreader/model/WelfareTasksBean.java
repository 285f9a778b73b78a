/*
 * Lacks the tip, percent and detail of WelfareTaskListBean; an absent completed reads 0, not done.
 */
package com.welsabex.ddmhreader.model;

/**
 * One task of the welfare centre; completed: 0 not yet, 1 done. Its button leads to the task's
 * target (skip_type 50: nowhere).
 */
public class WelfareTasksBean extends PublicIntent {

    public String desc;
    public int completed;
}
