/*
 * Holds the jump settings of one banner or module entry and turns them into navigation through
 * IntentClickSkipUtils.BannerPushSkip. The one-argument intentBannerTo reads this object's own
 * fields and starts the activity itself, while the overload reads a given PublicIntent's fields
 * and returns the Intent for the caller to start.
 */
package com.sytalio.com.model;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;

public class ActionSkipModel {
    public int  skip_type; //跳转类型
    public int  content_type;
    public String skip_content; //需要跳转的内容
    public String action; //跳转模块
    public String title; //模块标题
    public String image;
    public int ad_type;
    public String ad_android_key; //安卓模块key

    public String getAction() {
        return action;
    }

    /**
     * 跳转，无可用 Intent 时不做任何操作
     */
    public void intentBannerTo(Activity activity) {
        // BannerPushSkip takes type, content, content type and title in that order, which differs
        // from the order the fields are declared.
        Intent intent = IntentClickSkipUtils.BannerPushSkip(activity, skip_type, skip_content, content_type, title);
        // A null result means there is no target, so nothing is started.
        if (null != intent) {
            activity.startActivity(intent);
            return;
        }
    }

    /**
     * 根据传入的跳转信息生成 Intent
     */
    public Intent intentBannerTo(Activity activity, PublicIntent intent) {
        // The Intent is returned unchecked and unstarted, so the caller must handle null itself; a
        // null PublicIntent throws on the first field read.
        return IntentClickSkipUtils.BannerPushSkip(activity,
                intent.skip_type,
                intent.skip_content,
                intent.content_type,
                intent.title);
    }


    public int getContent_type() {
        return content_type;
    }

    public String getImage() {
        return image;
    }

    public String getSkip_content() {
        return skip_content;
    }

    public int getSkip_type() {
        return skip_type;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public void setSkip_content(String skip_content) {
        this.skip_content = skip_content;
    }

    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
