/*
 * Holds one cached ad entry: the rendered view, the server ad record, the SDK express-ad object,
 * the book and chapter it belongs to and two position values. Identity rests on position alone, so
 * entries with equal positions replace each other in hash-based collections.
 */
package com.sytalio.com.ui.bwad;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdPoolBeen {
    public int position;
    public View view;
    public BaseAd baseAd;
    public long chapter_id;
    public long addTime;// 进章节的时间
    public long book_id;
    public TTNativeExpressAd mTTAd;
    public int positionFlag;// 位置

    public AdPoolBeen() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equal only when the position fields match. A null argument fails on the field read and
        // any other type fails on the cast; both exceptions are caught and give false.
        try {
            return this.position == ((AdPoolBeen) obj).position;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returns position, which keeps it consistent with equals.
        return this.position;
    }

    public AdPoolBeen(View view) {
        this.view = view;
    }

    public AdPoolBeen(View view, TTNativeExpressAd ttAd) {
        this.view = view;
        mTTAd = ttAd;
    }

    /**
     * Sets positionFlag, not position, so equality is unaffected.
     */
    public AdPoolBeen(TTNativeExpressAd ttAd, int positionFlag) {
        this.positionFlag = positionFlag;
        mTTAd = ttAd;
    }

    public AdPoolBeen(BaseAd baseAd, TTNativeExpressAd ttAd, int positionFlag) {
        this.baseAd = baseAd;
        this.positionFlag = positionFlag;
        mTTAd = ttAd;
    }

}
