/*
 * Normal article item whose only difference is the type code "11".
 */
package com.obtavel.android.renew.news.model.articlebean;

public class VoteArticleBean extends NormalArticleBean {

    public static final String TYPE = "11";
}
