/*
 * Pairs a list of parent labels with a list of VK child lists; getChildInfos(int) returns the
 * child list at one index.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class EvalSub {
	private ArrayList<String> parentInfo = null;
	private ArrayList<ArrayList<VK>> childInfos = null;
	public EvalSub(ArrayList<String> parentInfo,
			ArrayList<ArrayList<VK>> childInfos) {
		this.parentInfo = parentInfo;
		this.childInfos = childInfos;
	}
	public ArrayList<String> getParentInfo() {
		return parentInfo;
	}
	public ArrayList<ArrayList<VK>> getChildInfos() {
		return childInfos;
	}
	/**
	 * Throws IndexOutOfBoundsException when po is outside the list, and NullPointerException if
	 * childInfos was passed as null.
	 */
	public ArrayList<VK> getChildInfos(int po){
		return childInfos.get(po);
	}
}
