/*
 * Holds one reply's nickname, regdate, content and from strings, all set by the single constructor
 * and read back through getters.
 */
package com.obtavel.android.model.doc;

public class DocReplay2 {
	/**
	 * Only nickname is private; the other three fields are public, so callers can also change them
	 * directly.
	 */
	private String nickname = "";
	public String regdate = "";
	public String content = "";
	public String from = "";
	public DocReplay2(String nickname, String regdate, String content,
			String from) {
		this.nickname = nickname;
		this.regdate = regdate;
		this.content = content;
		this.from = from;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRegdate() {
		return regdate;
	}
	public String getContent() {
		return content;
	}
	public String getFrom() {
		return from;
	}

}
