/*
 * Builds solid GradientDrawable backgrounds in code, to be set with setBackground. The dp
 * overloads convert through ImageUtil.dp2px and then delegate to the px ones. setMyShape takes dp
 * and setMyshape takes px; only the letter case tells them apart.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.welsabex.ddmhreader.R;

/**
 * 纯色圆角/椭圆背景。四个角的顺序都是左上、右上、右下、左下。
 */
public class MyShape {

    /**
     * 圆角背景，radius 单位 dp
     */
    public static GradientDrawable setMyShape(Context context, int radius, int bgColor) {
        return setMyshape(ImageUtil.dp2px(context, radius), bgColor);
    }

    /**
     * 圆角背景，radius 单位 px
     */
    public static GradientDrawable setMyshape(int radius, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);
        return drawable;
    }

    /**
     * 四个角各自的圆角背景，单位 px
     */
    public static GradientDrawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        // setCornerRadii takes eight values, an x and a y radius per corner; repeating each radius
        // gives circular corners.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(bgColor);
        return drawable;
    }

    /**
     * 四个角各自的圆角背景，单位 dp
     */
    public static GradientDrawable setMyShapeRadiusWithBg(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int bgColor) {
        // At density 3, (8, 8, 0, 0) becomes 24, 24, 0, 0 pixels, so only the top corners are
        // rounded.
        return setMyshape(ImageUtil.dp2px(context, topLeft), ImageUtil.dp2px(context, topRight),
                ImageUtil.dp2px(context, bottomRight), ImageUtil.dp2px(context, bottomLeft), bgColor);
    }

    /**
     * 椭圆（正方形 view 上是圆）背景
     */
    public static GradientDrawable setMyshapeOVAL(int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        // With OVAL the corner radius is ignored and the shape fills the view's bounds.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(bgColor);
        return drawable;
    }

    /**
     * 从左到右渐变的圆角背景（进度条），圆角 10dp
     */
    public static GradientDrawable setGradient(Context context) {
        // The first colour sits at the left edge and the second at the right.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{context.getColor(R.color.shape_gradient_start), context.getColor(R.color.shape_gradient_end)});
        drawable.setCornerRadius(ImageUtil.dp2px(context, 10));
        return drawable;
    }
}
