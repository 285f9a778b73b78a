/*
 * A read-only purchase option with no setters. Prices are long amounts and the label fields carry
 * the text to show, so nothing here formats numbers.
 */
package com.welsabex.ddmhreader.model;

/**
 * One purchase option: buy_num chapters for total_price (original_price before the discount);
 * the labels are the server's own wording of them.
 */
public class PurchaseItem {

    private String label;
    private int buy_num;
    /**
     * total_price and original_price are separate amounts; discount is held as text and is not
     * computed from them.
     */
    private long total_price;
    private long original_price;
    private String discount;
    private String price_label;
    private String original_price_label;

    public String getLabel() {
        return label;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public long getTotal_price() {
        return total_price;
    }

    public long getOriginal_price() {
        return original_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPrice_label() {
        return price_label;
    }

    public String getOriginal_price_label() {
        return original_price_label;
    }
}
