/*
 * Parsed data holding an urge_update value and a list of label sections.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class ComicReadRecommend {
    public int urge_update;
    public List<BaseLabelBean> label;
}
