/*
 * Plain holder for one board's collect state. It stores the like flag, a header marker, the row
 * position, and direct references to the icon and progress views. It also stores the outcome of
 * the collect action. It has no logic beyond getters and setters.
 */
package com.obtavel.android.bbs.model;

import android.view.View;

public class BBSBoardCollectItem {
	
	/**
	 * 是否收藏
	 */
	private String isLike;
	
	/**
	 * 是否是头部
	 */
	private boolean isHead;
	
	/**
	 *当前按钮位置 
	 */
	private int position;
	
	/**
	 *当前收藏图片 
	 */
	private View CollectIcon;
	
	/**
	 * 收藏进度条
	 */
	private View progress;
	
	/**
	 * 收藏结果
	 */
	private boolean result;
	
	
	
	public String getIsLike() {
		return isLike;
	}
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}
	public boolean isHead() {
		return isHead;
	}
	public void setHead(boolean isHead) {
		this.isHead = isHead;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public View getCollectIcon() {
		return CollectIcon;
	}
	public void setCollectIcon(View collectIcon) {
		CollectIcon = collectIcon;
	}
	public View getProgress() {
		return progress;
	}
	public void setProgress(View progress) {
		this.progress = progress;
	}
	public boolean isResult() {
		return result;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	
}
