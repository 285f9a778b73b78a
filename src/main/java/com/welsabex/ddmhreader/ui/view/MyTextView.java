package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;

/**
 * A text whose part between "###" marks (as in "Signed in ###3### days") is drawn in the main
 * colour; style 1 (a title) also draws it larger, style 2 (a tip) only recolours it.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(Activity activity, String str, int style) {
        if (str == null) {
            setText("");
            return;
        }
        String[] info = str.split("###");
        if (info.length < 2) {
            setText(str);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(info[0] + info[1] + (info.length > 2 ? info[2] : ""));
        int start = info[0].length();
        int end = start + info[1].length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (style == 1) {
            builder.setSpan(new RelativeSizeSpan(1.3f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
