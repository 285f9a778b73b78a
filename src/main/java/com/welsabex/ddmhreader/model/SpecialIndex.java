/*
 * Index payload: a banner link, a history section and further label sections.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class SpecialIndex {
    public PublicIntent banner;
    public SpecialModelLabel history_list;
    public List<BaseLabelBean> label;
}
