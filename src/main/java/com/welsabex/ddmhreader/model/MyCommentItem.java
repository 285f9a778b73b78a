/*
 * One page of comments, with the paging fields from PublicPage and the items in list.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class MyCommentItem extends PublicPage {

    public List<Comment> list;
}
