/*
 * Plain holder for one market article: id, title, date, comment count and picture, all stored
 * unchanged as strings. commNum is text, so a count such as "12" has to be parsed before any
 * arithmetic. Every field is null until its setter runs.
 */
package com.obtavel.android.checkprice.model;

/**
 * A market article of a product's evaluation page.
 */
public class EvaluateMarket {
    private String docId;
    private String title;
    private String date;
    private String commNum;
    private String pic;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCommNum() {
        return commNum;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
