/*
 * Integer codes for the kinds of news item, such as article, live, video, picture set, bbs, topic,
 * audio, product and webview. The values are not contiguous, and no two constants share one, so
 * callers should compare against these names rather than ranges.
 */
package com.obtavel.android.renew.news.api;

public class NewsTypeValue {


	/**
	 * 文章 0
	 */
	public static final int NEWS_TYPE_COMMENT_ARTICLE = 0;

	/**
	 * 直播 5
	 */
	public static final int NEWS_TYPE_ZHIBO_ARTICLE = 5;
	/**
	 * 带内视频 4
	 */
	public static final int NEWS_TYPE_ARTICLE_INNER_VIDEO = 4;
	/**
	 * 图集 6
	 */
	public static final int NEWS_TYPE_PICTURE_ARTICLE = 6;
	/**
	 * PK 7
	 */
	public static final int NEWS_TYPE_PK_ARTICLE = 7;
	/**
	 * bbs 类型 10
	 */
	public static final int NEWS_TYPE_BBS_ARTICLE = 10;

	/**
	 * vodie 类型 9 视频文章
	 */
	public static final int NEWS_TYPE_VIDEO_ARTICLE = 9;
	/**
	 * 专题 21
	 */
	public static final int NEWS_TYPE_TOPIC_ARTICLE = 21;
	/**
	 * tushuo 23
	 */
	public static final int NEWS_TYPE_TUSHUO_ARTICLE = 23;
	/**
	 *  AUDIO(调频广播) 25
	 */
	public static final int NEWS_TYPE_AUDIO_ARTICLE = 25;

	/**
	 * Z Player 26
	 */
	public static final int NEWS_TYPE_Z_PLAYER = 26;

	/**
	 * 问答 27
	 */
	public static final int NEWS_TYPE_ASK_ANSWER = 27;

	/**
	 * 产品类型 28
	 */
	public static final int NEWS_TYPE_PRODUCT = 28;

	/**
	 * Code 29, between NEWS_TYPE_PRODUCT (28) and NEWS_TYPE_DIY (30).
	 */
	public static final int NEWS_TYPE_GOOD_SAY = 29;
	/**
	 * DIY 30
	 */
	public static final int NEWS_TYPE_DIY = 30;
	
	/**
	 * 动态类型 32
	 */
	public static final int NEWS_TYPE_DYNAMIC_ARTICLE = 32;

	/**
	 * 产品库好物 33
	 */
	public static final int NEWS_TYPE_GOOD_THINGS = 33;

	/**
	 * 导购 34
	 */
	public static final int NEWS_TYPE_GUIDE = 34;

	/**
	 * 课堂 31
	 */
	public static final int NEWS_TYPE_CLASSROMM = 31;

	/**
	 * webview 18
	 */
	public static final int NEWS_TYPE_INNER_WEBVIEW = 18;
}
