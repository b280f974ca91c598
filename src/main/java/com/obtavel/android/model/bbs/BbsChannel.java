/*
 * A read-only pair of a board id and a channel name, set once by the constructor with getters
 * only.
 */
package com.obtavel.android.model.bbs;

public class BbsChannel {

	private String bbsid;
	private String bbsChannelName;
	public BbsChannel(String bbsid,String bbsChannelName){
		this.bbsid=bbsid;
		this.bbsChannelName=bbsChannelName;
	}
	public String getBbsid() {
		return bbsid;
	}
	public String getBbsChannelName() {
		return bbsChannelName;
	}
	
}
