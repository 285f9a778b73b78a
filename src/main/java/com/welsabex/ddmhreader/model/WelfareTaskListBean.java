/*
 * detail holds the step marks as ReadTask entries, each with a title, an award and an is_achieve
 * flag, while the button target comes from the fields inherited from PublicIntent. When absent,
 * completed and percent default to 0, which reads as still to do.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * One task: completed 0 is still to do; percent and detail (the marks along the way) for tasks
 * done in steps. Its button leads to the task's target (skip_type 50: nowhere).
 */
public class WelfareTaskListBean extends PublicIntent {

    public String desc;
    public String tip;
    public int completed;
    public int percent;
    public List<ReadTask> detail;

    public static class ReadTask {
        private String title;
        private String award;
        private int is_achieve;

        public String getTitle() {
            return title;
        }

        public String getAward() {
            return award;
        }

        public int getIs_achieve() {
            return is_achieve;
        }
    }
}
