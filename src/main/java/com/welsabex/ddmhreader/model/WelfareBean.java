/*
 * Groups the welfare answer into three public parts with public, mutable fields. goldRemain is
 * kept as a String, a missing part stays null, and a missing sign_status reads 0, the
 * not-signed-in state.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * The welfare centre: the user's gold, today's sign-in card and the task list.
 */
public class WelfareBean {

    public User user;
    public Sign sign;
    public List<WelfareTasksBean> tasks;

    public static class User {
        public String tips;
        public String goldRemain;
        public String title;
    }

    /**
     * sign_status: 0 not signed in today, 1 signed in.
     */
    public static class Sign {
        public String sign_word;
        public String sign_tips;
        public int sign_status;
    }
}
