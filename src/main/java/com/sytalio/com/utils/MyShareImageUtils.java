/*
 * Holds one shared reference to the hidden invite layout and its activity so other code can draw
 * that layout as a share image. Each initSaveImgView call replaces the previous pair.
 */
package com.sytalio.com.utils;

import android.app.Activity;
import android.view.View;

/**
 * 邀请分享图：首页里有一块不显示的布局，分享时把它画成图片。这里记下这块布局。
 */
public class MyShareImageUtils {

    private static MyShareImageUtils myShareImageUtils;
    public Activity activity;
    public View saveImgView;

    public static MyShareImageUtils getInstance() {
        if (myShareImageUtils == null) {
            myShareImageUtils = new MyShareImageUtils();
        }
        return myShareImageUtils;
    }

    public void initSaveImgView(Activity activity, View saveImgView) {
        this.activity = activity;
        this.saveImgView = saveImgView;
    }
}
