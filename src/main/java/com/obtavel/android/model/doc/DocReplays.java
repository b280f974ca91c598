/*
 * Groups one page of DocReplay2 entries with a nums string and a page number, all fixed by the
 * constructor and exposed through getters.
 */
package com.obtavel.android.model.doc;

import java.util.ArrayList;

public class DocReplays {
	private String nums;
	private int page;
	/**
	 * Keeps the caller's list reference as given, so it is null if null is passed and reflects
	 * later changes to that list.
	 */
	private ArrayList<DocReplay2> ReplayList = null;
	
	public DocReplays(String nums, int page,
			ArrayList<DocReplay2> replayList) {
		this.nums = nums;
		this.page = page;
		ReplayList = replayList;
	}
	
	public String getNums() {
		return nums;
	}
	public int getPage() {
		return page;
	}
	public ArrayList<DocReplay2> getReplayList() {
		return ReplayList;
	}

}
