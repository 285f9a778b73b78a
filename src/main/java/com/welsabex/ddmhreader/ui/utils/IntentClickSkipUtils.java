/*
 * Maps a skip target to the Intent that opens its screen, and offers the avatar source picker.
 * BannerPushSkip only builds the Intent; the caller must check it for null and start it.
 * updateAvatar launches the album or camera through MyOpenCameraAlbum, whose request codes come
 * back to the activity's onActivityResult for MyOpenCameraAlbum.resultCamera to turn into the
 * avatar.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sytalio.com.ui.activity.MainActivity;
import com.sytalio.com.ui.activity.RechargeActivity;
import com.sytalio.com.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.InviteRewardActivity;
import com.welsabex.ddmhreader.ui.activity.MyCommentActivity;
import com.welsabex.ddmhreader.ui.activity.PublicFragmentActivity;
import com.welsabex.ddmhreader.ui.activity.UserLevelActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;

/**
 * Turns a banner's, push's or button's skip target into the Intent of its screen.
 * skip_type: 1 web page (skip_content the address), 2 comic details (skip_content the comic id),
 * 3 topic (skip_content the topic id), 4 recharge, 5 welfare centre, 6 my level, 7 invite rewards,
 * 8 my comments, 9 the VIP page, 41 the home page; any other type, or a comic id that is no
 * number, leads nowhere. Every Intent carries the title as the extra "title".
 */
public class IntentClickSkipUtils {

    public static Intent BannerPushSkip(Activity activity, int skip_type, String skip_content, int content_type, String title) {
        Intent intent;
        switch (skip_type) {
            case 1:
                intent = new Intent(activity, WebViewActivity.class).putExtra("url", skip_content);
                break;
            case 2:
                try {
                    // Long.parseLong turns "1024" into 1024L; "" or "abc" throws, and null is
                    // returned so nothing opens.
                    intent = new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", Long.parseLong(skip_content));
                } catch (NumberFormatException e) {
                    return null;
                }
                break;
            case 3:
                // OPTION 1004 selects the topic page inside PublicFragmentActivity; topic_id
                // travels as the string it came as, unparsed.
                intent = new Intent(activity, PublicFragmentActivity.class).putExtra("OPTION", 1004).putExtra("topic_id", skip_content);
                break;
            case 4:
                // Types 4 and 9 open the same RechargeActivity and differ only in the RechargeType
                // extra; only the gold page gets a right-hand title from a string resource.
                intent = new Intent(activity, RechargeActivity.class).putExtra("RechargeType", "gold").putExtra("RechargeTitle", title)
                        .putExtra("RechargeRightTitle", activity.getString(R.string.BaoyueActivity_chongzhijilu));
                break;
            // Case order has no effect in a switch; 6 listed before 5 behaves the same.
            case 6:
                intent = new Intent(activity, UserLevelActivity.class);
                break;
            case 5:
                intent = new Intent(activity, TaskCenterActivity.class);
                break;
            case 7:
                intent = new Intent(activity, InviteRewardActivity.class);
                break;
            case 8:
                intent = new Intent(activity, MyCommentActivity.class);
                break;
            case 9:
                intent = new Intent(activity, RechargeActivity.class).putExtra("RechargeType", "vip").putExtra("RechargeTitle", title);
                break;
            case 41:
                intent = new Intent(activity, MainActivity.class);
                break;
            default:
                return null;
        }
        // putExtra returns the same Intent, so the title is added to whichever branch was taken;
        // the null returns never reach this.
        return intent.putExtra("title", title);
    }

    /**
     * 换头像：选相册或拍照，结果回到 activity 的 onActivityResult（MyOpenCameraAlbum 的请求码）
     */
    public static void updateAvatar(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{activity.getString(R.string.avatar_album), activity.getString(R.string.avatar_camera)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index: 0 is the album entry, any other index
                        // the camera.
                        if (which == 0) {
                            MyOpenCameraAlbum.openAlbum(activity);
                        } else {
                            MyOpenCameraAlbum.openCamera(activity);
                        }
                    }
                })
                .show();
    }
}
