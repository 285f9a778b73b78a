/*
 * Parsed pop-up data: a need_pop value, an image string, and the image's width and height.
 */
package com.welsabex.ddmhreader.model;

public class RedPacket {
    public int need_pop;
    public String packet_img;
    public int width;
    public int height;
}
