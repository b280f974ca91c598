package com.obtavel.android.model.produ;

/**
 * Holds one document row: id, title, date and type strings plus an int discussion count, set by
 * the constructor.
 */
public class Prodoc {
	private String id = "";// 文档id
	/**
	 * docs is never assigned in this class, so getDocs always returns null.
	 */
	private String docs;
	private String title = "";// 文档标题
	private String date = "";// 文档发布时间
	private String type = "";// 文档类型
	private int comm_num = 0;// 文档讨论数
	public Prodoc(String id, String title, String date,
			String type, int comm_num) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.type = type;
		this.comm_num = comm_num;
	}

	public String getId() {
		return id;
	}

	public String getDocs() {
		return docs;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getType() {
		return type;
	}

	public int getComm_num() {
		return comm_num;
	}
}
