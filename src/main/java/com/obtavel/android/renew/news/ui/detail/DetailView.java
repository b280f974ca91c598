/*
 * The calls a detail screen offers its presenter: the presenter reads the article id, author names
 * and URLs from it, and pushes content, load failures and operation results back through it.
 */
package com.obtavel.android.renew.news.ui.detail;

import com.obtavel.android.mvpframe.RequestView;

public interface DetailView extends RequestView {
    String getArticleId();

    String getAuthorName2();

    String getAuthorName();

    String getContentUrl();

    void setContent(String content);

    void showContent(String content);

    void showLoadFailed(String articleId);

    void onResult(boolean result, String method, String msg);

    String getShareUrl();

}
