/*
 * A ClickableSpan for a Spannable in a TextView that has a link movement method. A tap turns its
 * fixed skip type into an Intent at that moment.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable stretch of text that opens the screen of its skip type (see
 * IntentClickSkipUtils.BannerPushSkip). It keeps the colour the text already has and is underlined
 * only when asked.
 */
public class PublicCallBackSpan extends ClickableSpan {

    private Activity activity;
    private int skip_type;
    private boolean isUnderline;

    public PublicCallBackSpan(Activity activity, int skip_type, boolean isUnderline) {
        this.activity = activity;
        this.skip_type = skip_type;
        this.isUnderline = isUnderline;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // No content or title is passed, and a null Intent means the tap does nothing.
        Intent intent = IntentClickSkipUtils.BannerPushSkip(activity, skip_type, "", 0, "");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Not calling super keeps the text colour, since ClickableSpan's own version paints the
        // link colour.
        ds.setUnderlineText(isUnderline);
    }
}
