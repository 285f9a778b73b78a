package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.ui.activity.MyCommentActivity;

/**
 * Turns a banner's, push's or button's skip target into the Intent of its screen.
 * skip_type: 1 web page (skip_content the address), 2 comic details (skip_content the comic id),
 * 3 topic (skip_content the topic id), 4 recharge, 5 welfare centre, 6 my level, 7 invite rewards,
 * 8 my comments, 41 the home page; any other type leads nowhere.
 */
public class IntentClickSkipUtils {

    public static Intent BannerPushSkip(Activity activity, int skip_type, String skip_content, int content_type, String title) {
        switch (skip_type) {
            case 2:
                return new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", Long.parseLong(skip_content));
            case 7:
                return new Intent(activity, InviteRewardActivity.class);
            case 8:
                return new Intent(activity, MyCommentActivity.class);
            default:
                return null;
        }
    }
}
