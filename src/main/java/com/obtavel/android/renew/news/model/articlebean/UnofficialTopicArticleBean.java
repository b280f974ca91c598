/*
 * Reuses the recommended-topic item unchanged and adds only its own type code, "37".
 */
package com.obtavel.android.renew.news.model.articlebean;

/**
 * 文章中引用的非官方话题
 */
public class UnofficialTopicArticleBean extends TopicRecommentBean {
    public static final String TYPE = "37";
}
