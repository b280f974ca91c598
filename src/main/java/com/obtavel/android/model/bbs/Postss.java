/*
 * Pairs a count with a list of Post; nums is stored as given and is not checked against the list
 * size.
 */
package com.obtavel.android.model.bbs;

import java.util.ArrayList;

public class Postss {

	private int nums;
	private ArrayList<Post> postList;
	public Postss(int nums,ArrayList<Post> postList){
		this.nums=nums;
		this.postList=postList;
	}
	public int getNums() {
		return nums;
	}
	public ArrayList<Post> getPostList() {
		return postList;
	}
	
}
