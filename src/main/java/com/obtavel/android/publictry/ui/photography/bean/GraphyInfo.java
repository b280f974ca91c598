/*
 * Groups the parts of one list entry: article content, author, comment preview, navigation links,
 * interaction counts, data-source details and related tags, each held as a separate object. Every
 * nested field starts null until set, so callers must check each part before reading through it,
 * for example before calling getArticleInfo().getPic(). The class only stores references; it
 * neither builds nor copies the nested objects.
 */
package com.obtavel.android.publictry.ui.photography.bean;

import com.obtavel.android.publictry.ui.hotsort.bean.DataSourceInfo;

import java.util.List;

public class GraphyInfo {

    private InteractiveInfo interactiveInfo;
    private DataSourceInfo dataSourceInfo;
    /**
     * Defaults to 0 when never set; the class gives the value no meaning and checks no range.
     */
    private int contentStyle;
    private CommentContentInfo commentContent;
    private NavigateUrlInfo navigateUrl;
    private ArticleInfo articleInfo;
    private AuthorInfo authorInfo;
    /**
     * Stored by reference, so a later change to the passed list shows through getRelatedTag.
     */
    private List<RelatedTagInfo> relatedTag;
    /**
     * A String rather than a boolean, so any test of whether it is set is done by callers.
     */
    private String isTop;

    public InteractiveInfo getInteractiveInfo() {
        return interactiveInfo;
    }

    public void setInteractiveInfo(InteractiveInfo interactiveInfo) {
        this.interactiveInfo = interactiveInfo;
    }

    public DataSourceInfo getDataSourceInfo() {
        return dataSourceInfo;
    }

    public void setDataSourceInfo(DataSourceInfo dataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public CommentContentInfo getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(CommentContentInfo commentContent) {
        this.commentContent = commentContent;
    }

    public NavigateUrlInfo getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(NavigateUrlInfo navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public ArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public List<RelatedTagInfo> getRelatedTag() {
        return relatedTag;
    }

    public void setRelatedTag(List<RelatedTagInfo> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
