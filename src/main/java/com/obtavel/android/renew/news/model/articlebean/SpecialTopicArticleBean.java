/*
 * Inherits NormalArticleBean behavior; its static TYPE hides the parent's rather than overriding
 * it.
 */
package com.obtavel.android.renew.news.model.articlebean;

/**
 * 专题
 */
public class SpecialTopicArticleBean extends NormalArticleBean {
    public final static String TYPE = "2";  // 专题
}
