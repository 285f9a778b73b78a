/*
 * Read-only holder for purchase options. base_info, buy_option and pop_option have getters but no
 * setters, so only reflection-based filling sets them, while tips is public. The lists stay null
 * if nothing fills them, so callers check them before iterating.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * The purchase options of a locked chapter (/comic-chapter/buy-index) or of the chapters picked
 * for download (/comic-chapter/down-index): the user's balance in base_info, the options to buy,
 * and for the reader's wall the tips and the pop_option buttons.
 */
public class PurchaseDialogBean {

    /**
     * Public, unlike the other fields, so it can be read or replaced directly.
     */
    public String tips;
    private BaseInfoBean base_info;
    private List<PurchaseItem> buy_option;
    private List<WatchVideoButton> pop_option;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public List<PurchaseItem> getBuy_option() {
        return buy_option;
    }

    public List<WatchVideoButton> getPop_option() {
        return pop_option;
    }

    /**
     * remain and unit: the balance (reader); remain_label, button, rules and no_enough_type
     * (0 buy, 1 recharge, 2 task centre): the download variant; auto_sub 1: auto-buy on.
     */
    public static class BaseInfoBean {
        /**
         * The balance as a long, counted in the unit that the unit field names.
         */
        private long remain;
        private String unit;
        private int auto_sub;
        private String remain_label;
        private String button;
        private List<String> rules;
        /**
         * Chooses what to offer when the balance is short; this class gives no meaning to values
         * outside 0-2.
         */
        private int no_enough_type;

        public long getRemain() {
            return remain;
        }

        public String getUnit() {
            return unit;
        }

        public int getAuto_sub() {
            return auto_sub;
        }

        public String getRemain_label() {
            return remain_label;
        }

        public String getButton() {
            return button;
        }

        public List<String> getRules() {
            return rules;
        }

        public int getNo_enough_type() {
            return no_enough_type;
        }
    }
}
