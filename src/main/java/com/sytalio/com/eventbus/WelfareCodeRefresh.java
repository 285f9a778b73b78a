/*
 * An event object holding one tip string, set by its constructor.
 */
package com.sytalio.com.eventbus;

/**
 * Carries the tip shown after a welfare code is redeemed.
 */
public class WelfareCodeRefresh {

    public String tips;

    public WelfareCodeRefresh(String tips) {
        this.tips = tips;
    }
}
