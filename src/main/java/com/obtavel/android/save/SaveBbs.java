/*
 * Builds cache file names for forum data from format templates and deletes cached list pages from
 * jsonDir. For example, plusBbsList("5", "7", "0", 2) gives "li_bbs5bid7q0pa2".
 */
package com.obtavel.android.save;

import android.content.Context;

import java.io.File;

public class SaveBbs extends SaveHelper {

	private static final String FORUM = "fo_bbs%s";// 论坛bbsid
	private static final String FORUMCATE = "fo_bbs%scate%s";// 论坛bbsid&cateid
	private static final String BBSLIST = "li_bbs%sbid%sq%spa%d";// 帖子id&beid&q&page
	private static final String BBSLISTSEARCH = "li_bbs%sbid%sq%spa%dkey%s";// 帖子id&beid&q&page&key

	
	public SaveBbs(Context c) {
		super(c);
	}

	public String plusForumName(String bbsid) {
		return String.format(FORUM, bbsid);
	}

	public String plusForumCate(String bbsid, String cateid) {
		return String.format(FORUMCATE, bbsid, cateid);
	}

	public String plusBbsList(String bbsid, String bid, String q, int page) {
		return String.format(BBSLIST, bbsid, bid, q, page);
	}
	
	public String plusBbListSearch(String bbsid, String bid, String q, int page,String keyword) {
		return String.format(BBSLISTSEARCH, bbsid, bid, q, page,keyword);
	}

	public void deleteListFilesRefresh(String bbsid, String bid, String q, int page) {

		// The prefix is the BBSLIST template with its strings filled in and %d kept, so it finds
		// the files that plusBbsList names. Pages 1 through page are removed; a page below 1
		// removes nothing.
		String pfileName = "li_bbs" + bbsid + "bid" + bid + "q" + q + "pa%d";

		for (int i = 1; i <= page; i++) {
			File f = new File(jsonDir, String.format(pfileName, i));

			if (f.exists()) {
				f.delete();
			}
		}

	}

}
