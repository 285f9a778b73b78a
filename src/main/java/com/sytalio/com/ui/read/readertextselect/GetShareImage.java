/*
 * A single-method callback that hands over the finished share bitmap.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.graphics.Bitmap;

/**
 * Receives a share card drawn into a bitmap.
 */
public interface GetShareImage {

    void getShareImage(Bitmap bitmap);
}
