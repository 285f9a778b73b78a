/*
 * Wraps the pop_list activity from the server answer; getPop_list returns it as parsed.
 */
package com.sytalio.com.model;

import com.welsabex.ddmhreader.model.PublicIntent;

/**
 * /task/pop-list 的结果：首页弹出的活动，skip_type 为 0 时不弹。
 */
public class SearchDialogBean {

    private PublicIntent pop_list;

    public PublicIntent getPop_list() {
        return pop_list;
    }
}
