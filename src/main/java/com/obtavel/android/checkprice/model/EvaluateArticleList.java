/*
 * Holds an article count and the list of evaluation articles. The count is stored apart from the
 * list, so articleNum need not equal the list's size, and nothing here keeps the two in step.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class EvaluateArticleList {
	private int articleNum;
	private List<EvaluateArticle> articleList;
	public int getArticleNum() {
		return articleNum;
	}
	public List<EvaluateArticle> getArticleList() {
		return articleList;
	}
	public void setArticleNum(int articleNum) {
		this.articleNum = articleNum;
	}
	public void setArticleList(List<EvaluateArticle> articleList) {
		this.articleList = articleList;
	}
	@Override
	public String toString() {
		return "EvaluateArticleList [articleNum=" + articleNum
				+ ", articleList=" + articleList + "]";
	}
	
}
