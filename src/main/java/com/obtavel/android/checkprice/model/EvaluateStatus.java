/*
 * Holds string flags that say which evaluation sections are shown or have data, plus the
 * evaluation picture's source. The flags are plain strings with no parsing or defaults here, so
 * each one stays null until its setter runs.
 */
package com.obtavel.android.checkprice.model;

public class EvaluateStatus {
	/**
	 * 判断 评测图片是否显示
	 * */
	private String isEvalPic;
	/**
	 * 判断 精华评测 是否显示
	 * */
	private String isEvalAnaly;
	/**
	 * 判断 视频评测 是否显示
	 * */
	private String isEvalVideo;
	/**
	 * 判断新闻管理页是否有数据
	 */
	private String isNewsDoc;
	/**
	 * 判断价格百科页是否有数据
	 */
	private String isPriceDoc;
	public String getIsNewsDoc() {
		return isNewsDoc;
	}

	public void setIsNewsDoc(String isNewsDoc) {
		this.isNewsDoc = isNewsDoc;
	}

	public String getIsPriceDoc() {
		return isPriceDoc;
	}

	public void setIsPriceDoc(String isPriceDoc) {
		this.isPriceDoc = isPriceDoc;
	}

	/**
	 * 判断 评测文章 是否显示
	 * */
	private String isEvalDoc;
	/**
	 * 评测图片
	 * */
	private String evalPicSrc;

	public String getIsEvalPic() {
		return isEvalPic;
	}

	public String getIsEvalAnaly() {
		return isEvalAnaly;
	}

	public String getIsEvalVideo() {
		return isEvalVideo;
	}

	public String getIsEvalDoc() {
		return isEvalDoc;
	}

	/**
	 * evalPicSrc is the only field that is not a flag, and it is returned as stored.
	 */
	public String getEvalPicSrc() {
		return evalPicSrc;
	}

	public void setIsEvalPic(String isEvalPic) {
		this.isEvalPic = isEvalPic;
	}

	public void setIsEvalAnaly(String isEvalAnaly) {
		this.isEvalAnaly = isEvalAnaly;
	}

	public void setIsEvalVideo(String isEvalVideo) {
		this.isEvalVideo = isEvalVideo;
	}

	public void setIsEvalDoc(String isEvalDoc) {
		this.isEvalDoc = isEvalDoc;
	}

	public void setEvalPicSrc(String evalPicSrc) {
		this.evalPicSrc = evalPicSrc;
	}

	/**
	 * toString leaves out isNewsDoc and evalPicSrc, so neither ever shows in its output.
	 */
	@Override
	public String toString() {
		return "EvaluateStatus [isEvalPic=" + isEvalPic + ", isEvalAnaly="
				+ isEvalAnaly + ", isEvalVideo=" + isEvalVideo + ", isEvalDoc="
				+ isEvalDoc + ", isPriceDoc=" + isPriceDoc + "]";
	}

}
