/*
 * Shows a draggable image over a RelativeLayout and treats a touch that never dragged as a click.
 * showFloatDragView reads the saved settings JSON on every call and then attaches or detaches the
 * same reused instance. onTouchEvent keeps downX, downY and isDrag across one gesture. It moves
 * the view by translation, so its layout position never changes. Only a gesture that never dragged
 * reaches performClick, which posts a ToStore event.
 */
package com.sytalio.com.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytalio.com.R;
import com.sytalio.com.eventbus.ToStore;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.model.RedPacket;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页悬浮红包：可拖动，点击打开福利页。服务端设置 red_packet.need_pop 为 1 且不在审核中时显示。
 */
public class FloatDragView extends ImageView {

    private final int touchSlop;
    private float downX, downY;
    private boolean isDrag;

    public FloatDragView(Activity activity) {
        super(activity);
        // A movement up to this many pixels on each axis still counts as a tap, so a shaky finger
        // does not start a drag.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * 按保存的服务端设置显示或移除悬浮红包
     */
    public static void showFloatDragView(Activity activity, RelativeLayout relativeLayout, FloatDragView floatDragView) {
        RedPacket redPacket = null;
        // An empty value means no settings were saved yet, so redPacket stays null and the view is
        // removed below.
        String update = ShareUitls.getString(activity, "Update", "");
        if (!TextUtils.isEmpty(update)) {
            AppUpdate appUpdate = HttpUtils.getGson().fromJson(update, AppUpdate.class);
            if (appUpdate != null) redPacket = appUpdate.red_packet;
        }
        // Any one of these hides the view: the check state, no red_packet section, or need_pop
        // other than 1.
        if (Constant.isCheck_status(activity) || redPacket == null || redPacket.need_pop != 1) {
            // Removing the view keeps its translation, so if the same instance is added again it
            // comes back at its dragged spot.
            if (floatDragView.getParent() != null) {
                ((ViewGroup) floatDragView.getParent()).removeView(floatDragView);
            }
            return;
        }
        // The view is only added on the first call, so later calls keep the old size and margins
        // even if the settings changed.
        if (floatDragView.getParent() == null) {
            // Sizes are in dp, and 0 or less falls back to 60. For example, width 0 and height 80
            // give a 60 by 80 dp box.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ImageUtil.dp2px(activity, redPacket.width > 0 ? redPacket.width : 60),
                    ImageUtil.dp2px(activity, redPacket.height > 0 ? redPacket.height : 60));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 12);
            layoutParams.bottomMargin = ImageUtil.dp2px(activity, 120);
            relativeLayout.addView(floatDragView, layoutParams);
        }
        // The local icon shows at once and is also the placeholder while packet_img loads.
        floatDragView.setImageResource(R.mipmap.icon_red_packet);
        MyGlide.GlideImageNoSize(activity, redPacket.packet_img, floatDragView, R.mipmap.icon_red_packet);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                isDrag = false;
                // Returning true on down is what makes the later move and up events of the gesture
                // come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is passed, isDrag stays true, so later small moves still drag.
                // With slop 8 and a down at x 100, a move to 105 does nothing, and a move to 112
                // gives dx 12 and shifts the view 12 px.
                if (isDrag || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDrag = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // The anchor moves to the current point, so each later dx is only the step
                    // since the previous event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDrag) performClick();
                return true;
        }
        // Other actions, such as cancel, fall to the default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        EventBus.getDefault().post(new ToStore(3, false));
        return true;
    }
}
