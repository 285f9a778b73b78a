/*
 * Event payload carrying a page's creation time and a page type, which receivers compare to decide
 * whether to close themselves.
 */
package com.welsabex.ddmhreader.eventbus;

public class FinishPage {
    //标记页面
    public long createTime;
    //页面类型
    public int PageType;

    public FinishPage(long createTime) {
        this.createTime = createTime;
    }

    public FinishPage(long createTime, int pageType) {
        this.createTime = createTime;
        PageType = pageType;
    }
}
