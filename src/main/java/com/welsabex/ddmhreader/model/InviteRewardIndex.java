/*
 * One page of invite rewards, with paging fields inherited from PublicPage.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class InviteRewardIndex extends PublicPage {

    public List<InviteReward> list;
}
