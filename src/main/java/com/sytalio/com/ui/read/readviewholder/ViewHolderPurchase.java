/*
 * Holds views for one BookChapter and turns taps on its two BorderTextView buttons into
 * TouchListener.purchase calls that carry that chapter.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalio.com.R;
import com.sytalio.com.model.BookChapter;
import com.sytalio.com.ui.read.manager.TouchListener;
import com.sytalio.com.ui.view.BorderTextView;

public class ViewHolderPurchase {

    public BookChapter bookChapter;

    @BindView(R.id.left_line)
    public View leftLine;
    @BindView(R.id.title_tv)
    public TextView title;
    @BindView(R.id.right_line)
    public View rightLine;
    @BindView(R.id.single_purchase)
    public BorderTextView singlePurchase;
    @BindView(R.id.volume_purchase)
    public BorderTextView volumePurchase;

    private final TouchListener mTouchListener;
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes the 700 ms
     * check.
     */
    private long ClickTime ;
    public ViewHolderPurchase(View view, BookChapter bookChapter,TouchListener mTouchListener) {
        this.bookChapter = bookChapter;
        this.mTouchListener=mTouchListener;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.single_purchase, R.id.volume_purchase})
    public void onAudioInfoClick(View view) {

        // 700毫秒内的重复点击忽略
        long currentTime = System.currentTimeMillis();
        // Ignored clicks do not update ClickTime, so the window counts from the last accepted one.
        // If a click is accepted at 1000 ms, a tap at 1600 is dropped and one at 1701 goes
        // through.
        if (currentTime - ClickTime <= 700) {
            return;
        } else {
            ClickTime = currentTime;
        }
        switch (view.getId()) {
            case R.id.single_purchase:
                // single_purchase sends 1 and volume_purchase sends 2; any other id does nothing.
                mTouchListener.purchase(1, bookChapter);
                break;
            case R.id.volume_purchase:
                mTouchListener.purchase(2, bookChapter);

                break;
        }
    }
}
