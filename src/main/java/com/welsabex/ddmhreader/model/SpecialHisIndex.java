/*
 * One page of SpecialModel items, with paging fields inherited from PublicPage.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class SpecialHisIndex extends PublicPage {

    public List<SpecialModel> list;
}
