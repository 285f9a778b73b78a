/*
 * Adds only the two inflation constructors; behaviour and styling come wholly from
 * android.widget.RadioButton, named in full because the class names clash.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tab of the main screen's bottom bar; checking it in its RadioGroup switches the page.
 */
public class RadioButton extends android.widget.RadioButton {

    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
