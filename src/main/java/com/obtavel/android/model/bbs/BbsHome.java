/*
 * Groups the channel list and the forum-category list for one board home screen; both lists are
 * stored as passed, so the caller's later changes show through the getters.
 */
package com.obtavel.android.model.bbs;

import java.util.ArrayList;

public class BbsHome {
	private ArrayList<BbsChannel> bbsChannelList;
	private ArrayList<ForumList> forumList;

	public BbsHome(ArrayList<BbsChannel> bbsChannelList,
			ArrayList<ForumList> forumList) {
		this.bbsChannelList = bbsChannelList;
		this.forumList = forumList;
	}

	public ArrayList<BbsChannel> getBbsChannelList() {
		return bbsChannelList;
	}

	public ArrayList<ForumList> getForumList() {
		return forumList;
	}
}
