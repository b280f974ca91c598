package com.obtavel.android.model.doc;

/**
 * One document of a hot document list: id, topic id (-1 for none), video flag, title, date,
 * picture, document text, summary, type and comment count.
 */
public class Doc2 {
	private String id;// 文档id
	private String topicId;// 专题id
	private int video;// 是否视频
	private String stitle;// 文档标题
	private String sdate;// 发布时间
	private String imgsrc;// 图片地址
	private String docs;// 文档内容
	private String scont;// 文档概要
	private int type;// 文档类型
	private int reviewNum;// 评论数

	public Doc2(String id, String topicId, int video, String stitle, String sdate, String imgsrc,
			String docs, String scont, int type, int reviewNum) {
		this.id = id;
		this.topicId = topicId;
		this.video = video;
		this.stitle = stitle;
		this.sdate = sdate;
		this.imgsrc = imgsrc;
		this.docs = docs;
		this.scont = scont;
		this.type = type;
		this.reviewNum = reviewNum;
	}
}
