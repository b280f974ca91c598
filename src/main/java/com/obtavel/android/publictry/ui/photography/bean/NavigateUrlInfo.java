/*
 * Holds three navigation URL Strings with plain getters and setters; none is validated, and each
 * reads null until set.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class NavigateUrlInfo {
    private String articleNavigateUrl;
    /**
     * The accessors keep this field's spelling, getAuthorNavigeteUrl and setAuthorNavigeteUrl, so
     * callers must use those exact names.
     */
    private String authorNavigeteUrl;
    private String commentNavigateUrl;
    public String getArticleNavigateUrl() {
        return articleNavigateUrl;
    }

    public void setArticleNavigateUrl(String articleNavigateUrl) {
        this.articleNavigateUrl = articleNavigateUrl;
    }

    public String getAuthorNavigeteUrl() {
        return authorNavigeteUrl;
    }

    public void setAuthorNavigeteUrl(String authorNavigeteUrl) {
        this.authorNavigeteUrl = authorNavigeteUrl;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }
}
