/*
 * Extends NewsClassItem with a list of offline news items and three counters whose accessors all
 * lock on the instance.
 */
package com.obtavel.android.renew.news.model;

import java.util.List;

public class OfflineClassItem extends NewsClassItem {
	private List<OfflineNewsItem> newsList;
	/**
	 * The three counters start at zero and change only through their setters or increment methods.
	 */
	private int offlineNum = 0;
	private int downSuccessNum = 0;
	private int downNum = 0;


	public List<OfflineNewsItem> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<OfflineNewsItem> newsList) {
		this.newsList = newsList;
	}

	public synchronized int getOfflineNum() {
		return offlineNum;
	}

	public synchronized void setOfflineNum(int offlineNum) {
		this.offlineNum = offlineNum;
	}

	public synchronized int getDownSuccessNum() {
		return downSuccessNum;
	}

	public synchronized void setDownSuccessNum(int downSuccessNum) {
		this.downSuccessNum = downSuccessNum;
	}

	/**
	 * Increments under the instance lock, so two threads calling it from 0 leave 2.
	 */
	public synchronized void plusDownSuccessNum() {
		this.downSuccessNum ++;
	}

	public synchronized void plusDownNum() {
		this.downNum ++;
	}

	public synchronized int getDownNum() {
		return downNum;
	}

	public synchronized void setDownNum(int downNum) {
		this.downNum = downNum;
	}
}
