/*
 * A one-method callback; implementers put their follow-up work in dialogDismiss.
 */
package com.welsabex.ddmhreader.model;

/**
 * Told when a dialog has closed.
 */
public interface DialogDismissInterface {

    void dialogDismiss();
}
