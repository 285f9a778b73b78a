/*
 * A receiver registered on attach and unregistered on detach turns each battery broadcast into a
 * percent in power and redraws the view. onDraw scales the frame, the cap and the fill from the
 * view's size, with 1dp lines. power stays at 100 until the first broadcast arrives.
 */
package com.sytalio.com.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reader's battery sign: a frame with a cap, filled as far as the battery is charged. The
 * level follows the system's battery broadcasts while the view is attached.
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The charge in percent.
     */
    private int power = 100;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // A missing level (-1) or a zero scale is ignored, and the last value is kept. The
            // division is integer: level 57 with scale 100 gives 57, and level 3 with scale 5
            // gives 60.
            if (level >= 0 && scale > 0) {
                power = level * 100 / scale;
                invalidate();
            }
        }
    };

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach come in pairs, so each registration is matched by one unregistration.
        getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density;
        float cap = getWidth() / 10f;
        float body = getWidth() - cap;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2, stroke / 2, body - stroke / 2, getHeight() - stroke / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(body, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        float inner = body - 4 * stroke;
        canvas.drawRect(2 * stroke, 2 * stroke, 2 * stroke + inner * power / 100f, getHeight() - 2 * stroke, paint);
    }
}
