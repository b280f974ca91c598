/*
 * A forum category: an id, a display name and its Forum list, all fixed by the constructor and
 * exposed through getters.
 */
package com.obtavel.android.model.bbs;

import java.util.ArrayList;

public class ForumList {
	private String cateid;
	private String forumListName;
	private ArrayList<Forum> forums;
	
	public ForumList(String cateid,String forumListName,ArrayList<Forum> forums){
		this.cateid=cateid;
		this.forumListName=forumListName;
		this.forums=forums;
	}
	public String getForumListName() {
		return forumListName;
	}
	public ArrayList<Forum> getForums() {
		return forums;
	}
	public String getCateid() {
		return cateid;
	}
	/**
	 * Returns the current list size; a null forums list makes it throw NullPointerException.
	 */
	public int getFormusNum(){
		return forums.size();
	}
}
