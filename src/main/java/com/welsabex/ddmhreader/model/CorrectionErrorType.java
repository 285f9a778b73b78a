/*
 * A read-only pair with no setters and no constructor, so only reflection-based filling can set
 * its fields.
 */
package com.welsabex.ddmhreader.model;

/**
 * A kind of error a reader can report (/novel/error-list): type is sent, value is shown.
 */
public class CorrectionErrorType {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
