package com.obtavel.android.model.pictour;

/**
 * An article related to a picture set, shown after its last picture: its id and article id,
 * picture, title and short title.
 */
public class PicRelative {
	private String id;
	private String docId;
	private String pic;
	private String title;
	private String sTitle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}
}
