package com.obtavel.android.model.produ;

/**
 * Holds one forum thread row as strings: id, title, reply and hit counts, poster nickname, board
 * id and url. The two constructors differ only in whether bbsZId is set, and all values are read
 * back through getters.
 */
public class BbsItem {
	private String id = "";
	private String title = "";
	private String reply = "";
	private String hits = "";
	private String nickname = "";
	private String boardId = ""; // boardId的标记
	private String url = ""; // url地址的标记
	/**
	 * Has no default, so items built with the seven-argument constructor return null from
	 * getBbsZId, while the other fields keep what the constructor received.
	 */
	private String bbsZId;

	public BbsItem(String id, String title, String reply, String hits,
			String nickname, String boardId, String url) {
		this.id = id;
		this.title = title;
		this.reply = reply;
		this.hits = hits;
		this.nickname = nickname;
		this.boardId = boardId;
		this.url = url;
	}

	public BbsItem(String id, String title, String reply, String hits,
			String nickname, String boardId, String url, String bbsZId) {
		// Explicit call to Object's constructor; it behaves the same as the implicit one in the
		// seven-argument constructor.
		super();
		this.id = id;
		this.title = title;
		this.reply = reply;
		this.hits = hits;
		this.nickname = nickname;
		this.boardId = boardId;
		this.url = url;
		this.bbsZId = bbsZId;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getReply() {
		return reply;
	}

	public String getHits() {
		return hits;
	}

	public String getNickname() {
		return nickname;
	}

	public String getBoardId() {
		return boardId;
	}

	public String getUrl() {
		return url;
	}

	public String getBbsZId() {
		return bbsZId;
	}

}
