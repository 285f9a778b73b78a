/*
 * Adds a button caption to the target fields of ActionSkipModel. The field is public and also has
 * a getter and a setter, and both reach the same value.
 */
package com.welsabex.ddmhreader.model;

import com.sytalio.com.model.ActionSkipModel;

/**
 * A banner, pop-up or button that leads somewhere: its skip target plus the button word.
 */
public class PublicIntent extends ActionSkipModel {

    public String button;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
