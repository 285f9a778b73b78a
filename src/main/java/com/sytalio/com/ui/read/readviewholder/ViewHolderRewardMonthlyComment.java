/*
 * Holds views for one BookChapter with three tappable areas and sends each tap, with that chapter,
 * to a TouchListener: day_reward goes to onReward, comment to onComment and monthly_pass to
 * onTicket.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalio.com.R;
import com.sytalio.com.model.BookChapter;
import com.sytalio.com.ui.read.manager.TouchListener;

@SuppressLint("NonConstantResourceId")
public class ViewHolderRewardMonthlyComment {

    public BookChapter bookChapter;
    @BindView(R.id.first_line)
    public View firstLine;
    @BindView(R.id.second_line)
    public View secondLine;
    @BindView(R.id.day_reward)
    public LinearLayout reward;
    @BindView(R.id.monthly_pass)
    public LinearLayout monthlyPass;
    @BindView(R.id.comment)
    public LinearLayout comment;


    @BindView(R.id.day_reward_top_text)
    public TextView rewardTopTv;

    @BindView(R.id.day_reward_bottom_text)
    public TextView rewardBottomTv;

    @BindView(R.id.monthly_pass_top_text)
    public TextView monthlyPassTopTv;

    @BindView(R.id.monthly_pass_bottom_text)
    public TextView monthlyPassBottomTv;

    @BindView(R.id.comment_top_text)
    public TextView commentTopTv;

    @BindView(R.id.comment_bottom_text)
    public TextView commentBottomTv;

    /**
     * Receives the tap callbacks. It is not null-checked, so it must be set for taps to work.
     */
    private TouchListener mTouchListener;
    /**
     * Last accepted click time, shared by all three areas, so a tap on one blocks taps on the
     * others for 700 ms.
     */
    private long ClickTime ;

    public ViewHolderRewardMonthlyComment(View view, BookChapter bookChapter, TouchListener mTouchListener) {
        this.bookChapter = bookChapter;
        this.mTouchListener=mTouchListener;
        ButterKnife.bind(this, view);
    }


    @OnClick({R.id.day_reward, R.id.comment, R.id.monthly_pass})
    public void onAudioInfoClick(View view) {

        // 700毫秒内的重复点击忽略
        long currentTime = System.currentTimeMillis();
        // The check is inclusive, so a tap exactly 700 ms after the last accepted one is still
        // dropped. For example, after 2000, a tap at 2700 is ignored and one at 2701 is accepted.
        if (currentTime - ClickTime <= 700) {
            return;
        } else {
            ClickTime = currentTime;
        }

        // Ids other than the three bound ones fall to default and do nothing, though ClickTime was
        // already updated above.
        switch (view.getId()) {
            case R.id.day_reward:
                mTouchListener.onReward(bookChapter);
                break;
            case R.id.comment:
                mTouchListener.onComment(bookChapter);
                break;
            case R.id.monthly_pass:
                mTouchListener.onTicket(bookChapter);
                break;

            default:
                break;
        }
    }

}
