/*
 * Draws the text as usual, then a 1dp outline on top of it. The outline colour is read on every
 * draw, so the border follows any change of text colour.
 */
package com.sytalio.com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView framed by a thin rounded border in its own text colour (the reader's purchase
 * buttons).
 */
public class BorderTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the line width so the stroke, which is centred on the rect, is not clipped
        // at the view's edges.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(getCurrentTextColor());
        // A radius of half the height gives fully round ends; a view 30px tall gets 15px corners.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
