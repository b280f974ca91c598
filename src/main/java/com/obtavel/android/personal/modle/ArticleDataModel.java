package com.obtavel.android.personal.modle;

/**
 * An article of a user's article list, as the list request returns it. type 0 is a news article,
 * 5 a live one.
 */
public class ArticleDataModel {
    private String docId;
    private String title;
    private int type;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
