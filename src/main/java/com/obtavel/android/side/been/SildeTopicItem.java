/*
 * Holds one topic entry: id, layout type, description, tag name and type, article type, URL and a
 * list of user avatar strings. Every field is null until its setter is called, and layoutType here
 * is a String.
 */
package com.obtavel.android.side.been;

import java.util.List;

public class SildeTopicItem {
    private String topicId;
    private String layoutType;
    private String des;
    private String tagName;
    /**
     * The list passed to setUserAvatar is stored and returned by reference, so later changes by
     * either side show through; it may be null.
     */
    private List<String> userAvatar;
    private String articleType;
    private String tagType;
    private String topicUrl;

    public String getArticleType() {
        return articleType;
    }

    public String getDes() {
        return des;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public List<String> getUserAvatar() {
        return userAvatar;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public void setUserAvatar(List<String> userAvatar) {
        this.userAvatar = userAvatar;
    }
}
