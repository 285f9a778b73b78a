/*
 * One titled section of SpecialModel items, with a total, a recommend id, a style, and flags for
 * loading more or refreshing.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class SpecialModelLabel {

    public String label;

    public String total;

    public int recommend_id;

    public int style;

    public boolean can_more;

    public boolean can_refresh;

    public List<SpecialModel> list;
}
