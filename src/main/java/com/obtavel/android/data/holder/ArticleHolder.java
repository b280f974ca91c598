/*
 * Mutable holder for one NewsArticle reference, which stays null until setArticle is called.
 */
package com.obtavel.android.data.holder;

import com.obtavel.android.renew.news.model.NewsArticle;

public class ArticleHolder {
    private NewsArticle article;
    public ArticleHolder() {

    }

    public NewsArticle getArticle() {
        return article;
    }

    public void setArticle(NewsArticle article) {
        this.article = article;
    }
}
