/*
 * Plain holder filled by setters. The image list and the tag map start empty and have no setters,
 * so they are filled by adding to the collections the getters return, which are the object's own
 * fields. Some values have two readers that return the same field: getConcernCount and
 * getConcernNum, getTagWords and getTags, isConcern and isConcerned.
 */
package com.obtavel.android.bbs.model.reply;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The question of a question's reply page: ask id, title, details, pictures, tags keyed by
 * FilterTag.Type2 name, reply and follower counts, and whether the user follows it, asked it, and
 * it has a best answer.
 */
public class ForumInfo {

    private String askId;
    private String concernCount;
    private String content;
    /**
     * Never null: it is created empty here and no method replaces it.
     */
    private ArrayList<String> images = new ArrayList<>();
    private String replyNum;
    /**
     * Keyed by the FilterTag.Type2 name, so the map holds at most one tag of each kind, and
     * putting a second tag of the same kind replaces the first. Like images, it is never null.
     */
    private Map<String, FilterTag> tagWords = new HashMap<>();
    private String title;
    private boolean concern;
    private boolean hasBestAnswer;
    private boolean yourQuestion;

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public String getConcernNum() {
        return concernCount;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getReplyNum() {
        return replyNum;
    }

    /**
     * Writes replyNum, which getReplyNum reads back.
     */
    public void setReplyCount(String replyNum) {
        this.replyNum = replyNum;
    }

    public Map<String, FilterTag> getTagWords() {
        return tagWords;
    }

    public Map<String, FilterTag> getTags() {
        return tagWords;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the same field as isConcerned; both are false until setConcerned runs.
     */
    public boolean isConcern() {
        return concern;
    }

    public boolean isConcerned() {
        return concern;
    }

    public void setConcerned(boolean concern) {
        this.concern = concern;
    }

    public void setHasBestAnswer(boolean hasBestAnswer) {
        this.hasBestAnswer = hasBestAnswer;
    }

    public void setYourQuestion(boolean yourQuestion) {
        this.yourQuestion = yourQuestion;
    }
}
