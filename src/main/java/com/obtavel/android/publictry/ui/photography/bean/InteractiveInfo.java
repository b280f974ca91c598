/*
 * Holds the collect, praise and comment counts for one entry, each both as a raw int and as
 * preformatted Strings, plus several String flags. All accessors store and return values as given;
 * no method derives a formatted String from its int, so the two can disagree.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class InteractiveInfo {

    /**
     * Unset ints read 0 and unset Strings read null, so a missing count and a true zero look the
     * same here.
     */
    private int collectNum;
    private String collectNumberFormat;
    private int praiseNum;
    private String commentNumberFormat;
    /**
     * isZan and isPraise are separate fields; setting one never changes the other, and since both
     * are Strings, callers decide which values count as true.
     */
    private String isZan;
    private int commentNum;
    private String isPraise;
    private String isCollect;
    /**
     * collectNumFormat, commentNumFormat and praiseNumFormat are distinct from the matching
     * NumberFormat fields, and each pair is read and written independently.
     */
    private String collectNumFormat;
    private String commentNumFormat;
    private String praiseNumberFormat;
    private String praiseNumFormat;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getCollectNumberFormat() {
        return collectNumberFormat;
    }

    public void setCollectNumberFormat(String collectNumberFormat) {
        this.collectNumberFormat = collectNumberFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentNumberFormat() {
        return commentNumberFormat;
    }

    public void setCommentNumberFormat(String commentNumberFormat) {
        this.commentNumberFormat = commentNumberFormat;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public String getPraiseNumberFormat() {
        return praiseNumberFormat;
    }

    public void setPraiseNumberFormat(String praiseNumberFormat) {
        this.praiseNumberFormat = praiseNumberFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }
}
