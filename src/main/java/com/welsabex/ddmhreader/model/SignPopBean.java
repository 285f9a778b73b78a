/*
 * Holds the sign-in pop-up in three levels: the top bean, an extra-award wrapper and a list of day
 * items. The top-level fields are public, while each day's fields are private and have getters
 * only.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * The daily sign-in reward pop-up: need_pop 1 shows it; award is the gold of the day, tips the
 * streak, and sign_extra_award the days of the week with their rewards.
 */
public class SignPopBean {

    public int need_pop;
    public String award;
    public String tips;
    public SignExtraAwardBean sign_extra_award;

    public static class SignExtraAwardBean {

        /**
         * Stays null if nothing fills it, so callers check it before reading the days.
         */
        public List<ItemsBean> items;

        /**
         * One day: receive_status 1 when its reward has been received.
         */
        public static class ItemsBean {

            private String days;
            private String award;
            private String sign_tips;
            private int receive_status;

            public String getDays() {
                return days;
            }

            public String getAward() {
                return award;
            }

            public String getSign_tips() {
                return sign_tips;
            }

            public int getReceive_status() {
                return receive_status;
            }
        }
    }
}
