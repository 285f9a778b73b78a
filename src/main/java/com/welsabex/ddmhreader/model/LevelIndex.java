/*
 * Read-only holder for the level page in four parts, each in its own nested type: the user, the
 * experience bar, the VIP banner and the task list. None of them has setters, so the values come
 * only from reflection-based filling. Vip adds a description to the target and button it inherits
 * from PublicIntent.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * The level page: the user, the experience toward the next level, the VIP banner and the level tasks.
 */
public class LevelIndex {

    private User user;
    private Exp exp;
    private Vip vip;
    private List<WelfareTaskListBean> tasks;

    public User getUser() {
        return user;
    }

    public Exp getExp() {
        return exp;
    }

    public Vip getVip() {
        return vip;
    }

    public List<WelfareTaskListBean> getTasks() {
        return tasks;
    }

    /**
     * Text fields only; the level is shown through level_icon rather than a number.
     */
    public static class User {
        private String avatar;
        private String nickname;
        private String level_icon;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel_icon() {
            return level_icon;
        }
    }

    /**
     * min and max are the labels at both ends of the bar; percent the filled part (0-100).
     */
    public static class Exp {
        private String title;
        private String desc;
        private String min;
        private String max;
        /**
         * An int, so a value of 37 fills 37 of 100 parts of the bar; nothing here clamps values
         * outside 0-100.
         */
        private int percent;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public int getPercent() {
            return percent;
        }
    }

    /**
     * Inherits the skip target and button from PublicIntent, so the banner leads somewhere the
     * same way other pop-ups do.
     */
    public static class Vip extends PublicIntent {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
