package com.obtavel.android.checkprice.ui;

public enum LiveStatus {
	
	/**
	 * 预约
	 */
	SUBSCRIBE,
	/**
	 * 直播中
	 */
	LIVEING,
	/**
	 * 讨论中
	 */
	DISCUSSION,
	/**
	 * 回看
	 */
	PLAYBACK,
	/**
	 * 倒计时
	 */
	COUNT_DOWN;

}
