/*
 * Holds one pending question as plain fields. The setters use the incoming names (setAskId,
 * setCreateTime, setNickName, setHeadImgUrl), while the getters use the names the views read, so
 * each value is stored under one name and read under another. The class is Serializable, so the
 * whole object, tag map included, can be put into an Intent or Bundle extra.
 */
package com.obtavel.android.bbs.model;

import com.obtavel.android.bbs.model.reply.FilterTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A question waiting for the user's answer (the bbs "need reply" list): its ask id, title,
 * details, asker, date, pictures and the category, brand and product tags keyed by
 * FilterTag.Type2 name.
 */
public class AnswerDraft implements Serializable {

    private String avatarUrl;
    private String content;
    private String date;
    private List<String> imageUrls;
    private String question;
    private String questionId;
    /**
     * tagMap starts as an empty HashMap and has no setter, so callers fill it through the map that
     * getTagMap or getTagWords returns. Both return this same instance, not a copy, and no code
     * here sets it to null.
     */
    private Map<String, FilterTag> tagMap = new HashMap<>();
    private String userName;
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setHeadImgUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * setAskDetail and setContent write the same field, so whichever runs last wins.
     */
    public void setAskDetail(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setCreateTime(String date) {
        this.date = date;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImages(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * getTitle and getQuestion both return the field that only setTitle writes.
     */
    public String getTitle() {
        return question;
    }

    public void setTitle(String question) {
        this.question = question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAskId(String questionId) {
        this.questionId = questionId;
    }

    public Map<String, FilterTag> getTagMap() {
        return tagMap;
    }

    public Map<String, FilterTag> getTagWords() {
        return tagMap;
    }

    public String getUserName() {
        return userName;
    }

    public void setNickName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
