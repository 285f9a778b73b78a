/*
 * Thin front for SizeColorClickTextview's five-argument setMyText that maps a style number to a
 * size factor.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * A text whose part between "###" marks (as in "Signed in ###3### days") is drawn in the main
 * colour; style 1 (a title) also draws it larger, style 2 (a tip) only recolours it.
 */
public class MyTextView extends SizeColorClickTextview {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(Activity activity, String str, int style) {
        // Style 1 passes 1.3f; every other style, not only 2, passes 0.
        setMyText(activity, str, style == 1 ? 1.3f : 0, -1, 0);
    }
}
