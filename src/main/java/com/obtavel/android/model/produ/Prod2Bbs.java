/*
 * Groups three lists of BbsItem rows, topData, goodData and lastData, set together by the
 * constructor. The fields have package access, so classes in this package can also read or
 * reassign them directly.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class Prod2Bbs {
	ArrayList<BbsItem> topData=null;
	ArrayList<BbsItem> goodData = null;
	ArrayList<BbsItem> lastData = null;
	public Prod2Bbs(ArrayList<BbsItem> topData,
			ArrayList<BbsItem> goodData, ArrayList<BbsItem> lastData) {
		this.topData = topData;
		this.goodData = goodData;
		this.lastData = lastData;
	}
	public ArrayList<BbsItem> getTopData() {
		return topData;
	}
	public ArrayList<BbsItem> getGoodData() {
		return goodData;
	}
	public ArrayList<BbsItem> getLastData() {
		return lastData;
	}
}
