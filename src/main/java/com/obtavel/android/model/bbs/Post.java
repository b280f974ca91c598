/*
 * A read-only summary of one post: title, book id, author nickname and user id, board id, and int
 * hit and reply counts. All are fixed by the constructor and exposed only through getters.
 */
package com.obtavel.android.model.bbs;

public class Post {

	private int hits;
	private String title;
	private String bookid;
	private String nickname;
	private String boardid;
	private String userid;
	private int reply;
	public Post(int hits, String title, String bookid, String nickname,
			String boardid, String userid, int reply) {
		// An explicit call to Object's constructor, the same as the implicit one.
		super();
		this.hits = hits;
		this.title = title;
		this.bookid = bookid;
		this.nickname = nickname;
		this.boardid = boardid;
		this.userid = userid;
		this.reply = reply;
	}
	public int getHits() {
		return hits;
	}
	public String getTitle() {
		return title;
	}
	public String getBookid() {
		return bookid;
	}
	public String getNickname() {
		return nickname;
	}
	public String getBoardid() {
		return boardid;
	}
	public String getUserid() {
		return userid;
	}
	public int getReply() {
		return reply;
	}
	
}
