// Stand-in for UMeng share (com.umeng.socialize): the platforms a share is aimed at.
package com.umeng.socialize.bean;

/**
 * Four of UMeng's platforms; the library's enum also has SINA, SMS, EMAIL and more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
