/*
 * A callback interface that the page blocks call with the chapter whose button was tapped; the
 * implementer decides what each tap opens.
 */
package com.sytalio.com.ui.read.manager;

import com.sytalio.com.model.BookChapter;

/**
 * What the reader's page blocks hand back to whoever shows the page: the taps on a chapter's
 * purchase, reward, monthly ticket and comment buttons.
 */
public interface TouchListener {

    /**
     * type 1 buys the chapter alone, type 2 buys a volume (several chapters from this one on).
     */
    void purchase(int type, BookChapter bookChapter);

    void onReward(BookChapter bookChapter);

    void onTicket(BookChapter bookChapter);

    void onComment(BookChapter bookChapter);
}
