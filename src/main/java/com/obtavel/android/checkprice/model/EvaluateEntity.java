/*
 * Bundles an evaluation page's status flags, article list and share data into one object with
 * plain getters and setters. toString prints status and the article list but not share, so share
 * data never shows in that output.
 */
package com.obtavel.android.checkprice.model;

public class EvaluateEntity {
	private EvaluateStatus status;
	private EvaluateArticleList evaluateArticleList;
	private EvaluateShare share;

	public EvaluateArticleList getEvaluateArticleList() {
		return evaluateArticleList;
	}
	public EvaluateShare getShare() {
		return share;
	}

	public EvaluateStatus getStatus() {
		return status;
	}

	public void setEvaluateArticleList(EvaluateArticleList evaluateArticleList) {
		this.evaluateArticleList = evaluateArticleList;
	}
	public void setShare(EvaluateShare share) {
		this.share = share;
	}

	public void setStatus(EvaluateStatus status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "EvaluateEntity [status=" + status + ", evaluateArticleList="
				+ evaluateArticleList + "]";
	}

}
