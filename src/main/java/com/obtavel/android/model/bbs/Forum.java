/*
 * A read-only pair of a board id and a forum name, fixed at construction.
 */
package com.obtavel.android.model.bbs;

public class Forum {
	private String bid;
	private String forumName;

	public Forum(String bid, String forumName) {
		this.bid = bid;
		this.forumName = forumName;
	}

	public String getBid() {
		return bid;
	}

	public String getForumName() {
		return forumName;
	}
}
