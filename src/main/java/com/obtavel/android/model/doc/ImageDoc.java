package com.obtavel.android.model.doc;

/**
 * Holds one image-group entry: id, title, icon address and picture count as strings set by the
 * constructor, plus a digest that only the setter fills.
 */
public class ImageDoc {
	private String docid = "";// 组图id
	private String stitle = "";// 组图的标题
	private String imgsrc = "";// 组图的图标地址
	private String docs = "";// 组图的多少张
	/**
	 * Unlike the other fields, digest has no initial value and stays null until setDigest is
	 * called.
	 */
	private String digest;//组图标题描述
	public ImageDoc(String docid, String stitle, String imgsrc, String docs) {
		this.docid = docid;
		this.stitle = stitle;
		this.imgsrc = imgsrc;
		this.docs = docs;
	}
	
	
	public String getDigest() {
		return digest;
	}


	public void setDigest(String digest) {
		this.digest = digest;
	}


	public String getDocid() {
		return docid;
	}

	public String getStitle() {
		return stitle;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public String getDocs() {
		return docs;
	}
}
