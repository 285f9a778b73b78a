/*
 * Text view that treats plain setTextSize values as dp and offers two span-based text setters. One
 * gives a single character an absolute dp size. The other splits a string on ### markers and
 * styles the middle piece with a relative size, a colour and a click span, each chosen by its own
 * argument.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.PublicCallBackSpan;

public class SizeColorClickTextview extends AppCompatTextView {

    public SizeColorClickTextview(Context context) {
        super(context);
    }

    public SizeColorClickTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The one-argument TextView setTextSize uses sp by default; here it applies dp instead.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
    /**
     * Only the single char at index gets an absolute size of textSizeDp dp. The index must lie in
     * [0, length-1]. Empty text leaves the view unchanged.
     */
    public void setMyText(Activity activity,String text, int textSizeDp,int index){
        if (TextUtils.isEmpty(text)) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(activity, textSizeDp)), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }
    /**
     * The string is split on "###". For example, "Buy ###now### today" becomes "Buy now today"
     * with start 4 and end 7 covering "now". With fewer than two pieces the string is set as plain
     * text, and any pieces after the third are dropped.
     */
    public void setMyText(Activity activity, String str, float mTextsize, int mTextcolor, int isClick) {
        if(str==null){return;}
        String[] info = str.split("###");
        if (info.length < 2) {
            setText(str);
            return;
        }
        String temp = info[0] + info[1] + ((info.length >= 3) ? info[2] : "");
        SpannableStringBuilder builder = new SpannableStringBuilder(temp);
        int start = info[0].length();
        int end = start + info[1].length();
        // mTextsize multiplies the current size, and 0 means no size span; 1.5, for example, makes
        // the piece one and a half times as large.
        if (mTextsize != 0) {
            builder.setSpan(new RelativeSizeSpan(mTextsize), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 0 skips colouring and -1 selects main_color; any other value is used as an ARGB colour.
        // Opaque white, 0xFFFFFFFF, equals -1, so it cannot be passed directly.
        if (mTextcolor != 0) {
            if (mTextcolor == -1) {
                mTextcolor = ContextCompat.getColor(getContext(), R.color.main_color);
            }
            builder.setSpan(new ForegroundColorSpan(mTextcolor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Any nonzero isClick adds a PublicCallBackSpan, built from the activity with constant
        // arguments, over the same piece.
        if (isClick != 0) {
            PublicCallBackSpan publicCallBackSpan = new PublicCallBackSpan(activity, 6, false);
            builder.setSpan(publicCallBackSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is set even without a click span, so taps on the text are routed to
        // any clickable spans.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
