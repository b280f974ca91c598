/*
 * String constants used as event object and page keys. ArticleCardEvents takes its fixed object
 * names from here: back, guide card, comment icon, menu, product card and share. Several values
 * repeat ones in EventValues, such as click, share, back and slidedown, so either class yields the
 * same reported string.
 */
package com.obtavel.android.statistics.event;

public class ArticleEventKeys {
	public static final String commentIcon="comment_icon";
	public static final String contentClassId="content_classid";
	public static final String commonArticle = "common_article";
	public static final String slideDown = "slidedown";
	public static final String appRecommend = "app_recommend";
	public static final String indexChannel = "index_channel";
	public static final String pictureDetail = "picture_detail";
	public static final String personal = "personal";
	public static final String threadDetail = "thread_detail";
	public static final String productCard = "product_card";
	public static final String guideCard = "guide_card";
	public static final String comment = "comment";
	public static final String commentButton = "comment_button";
	public static final String share = "share";
	public static final String menu = "menu";
	public static final String like = "like";
	public static final String exitReading = "exit_reading";
	public static final String back = "back";
	public static final String click = "click";
	public static final String replyComment = "reply_comment";
	public static final String sharePlatform = "share_platform";
	public static final String publishComment = "publish_comment";
}
