/*
 * Carries one question-and-answer item with its author, counters, flags, links and media as plain
 * fields, whose getters and setters store and return values unchanged. Several counters appear
 * twice, as an int (collectNum, commentNum, praiseNum) and as a separate String (collectNumFormat,
 * commentNumFormat, praiseNumFormat). The two forms are never linked, so setting one leaves the
 * other as it was. Flags such as isCollect, isPraise and isCreativeTalent are Strings, and lists
 * are kept by reference.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class QusitionBean {

    private String answerContent;
    private String answerContentDesc;
    private String answerId;
    /**
     * Held as text, unlike the int counters, so it needs parsing before any arithmetic; an empty
     * or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String answerNumber;
    /**
     * Kept apart from answerStatusText, so changing the status does not update its text.
     */
    private String answerStatus;
    private String answerStatusText;
    /**
     * Left unset it reads 0 while collectNumFormat reads null, so setCollectNum(1200) alone leaves
     * getCollectNumFormat() returning null.
     */
    private int collectNum;
    private String collectNumFormat;
    /**
     * Pairs with commentNumFormat the same way, so both must be set to stay in step.
     */
    private int commentNum;
    private String commentNumFormat;
    private String dynamicDate;
    private String dynamicDesc;
    /**
     * Any test on this flag is a string comparison, and an unset value is null, so calling equals
     * on the constant side avoids a NullPointerException.
     */
    private String isCollect;
    private String isCreativeTalent;
    /**
     * Uses the same String form as isCollect; its value is not tied to praiseNum.
     */
    private String isPraise;
    private String itemId;
    private String itemTitle;
    private String itemType;
    private String markFormat;
    /**
     * navigateUrl, navigateUrlComment and userNavigateUrl are three independent link strings;
     * setting one fills no other.
     */
    private String navigateUrl;
    private String navigateUrlComment;
    private String nickName;
    /**
     * A single photo string, separate from photoList; setting one does not fill the other.
     */
    private String photo;
    private List<String> photoList;
    /**
     * Pairs with praiseNumFormat the same way collectNum pairs with collectNumFormat.
     */
    private int praiseNum;
    private String praiseNumFormat;
    /**
     * Its entries are empty objects, so only how many there are is kept.
     */
    private List<ProductListBean> productList;
    /**
     * Text rather than an int, like answerNumber.
     */
    private String pvNumber;
    private String questionContent;
    /**
     * Separate from answerId; an item may carry either id or both, and neither is checked.
     */
    private String questionId;
    /**
     * Independent of answerStatus; the two statuses are set separately.
     */
    private String questionStatus;
    private String questionTitle;
    /**
     * Plain text, with nothing in this class tying it to questionStatus or answerStatus.
     */
    private String rejectReason;
    private String showType;
    private String userId;
    private String userNavigateUrl;

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerContentDesc() {
        return answerContentDesc;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerNumber() {
        return answerNumber;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public String getAnswerStatusText() {
        return answerStatusText;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public String getDynamicDate() {
        return dynamicDate;
    }

    public String getDynamicDesc() {
        return dynamicDesc;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsCreativeTalent() {
        return isCreativeTalent;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMarkFormat() {
        return markFormat;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getNavigateUrlComment() {
        return navigateUrlComment;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getPvNumber() {
        return pvNumber;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getShowType() {
        return showType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerContentDesc(String answerContentDesc) {
        this.answerContentDesc = answerContentDesc;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerNumber(String answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setAnswerStatusText(String answerStatusText) {
        this.answerStatusText = answerStatusText;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setDynamicDate(String dynamicDate) {
        this.dynamicDate = dynamicDate;
    }

    public void setDynamicDesc(String dynamicDesc) {
        this.dynamicDesc = dynamicDesc;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCreativeTalent(String isCreativeTalent) {
        this.isCreativeTalent = isCreativeTalent;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMarkFormat(String markFormat) {
        this.markFormat = markFormat;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setNavigateUrlComment(String navigateUrlComment) {
        this.navigateUrlComment = navigateUrlComment;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Stores the reference itself: the getter returns the same list the setter received, so edits
     * made through either show in the bean.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    /**
     * Passing null makes getProductList return null, so readers must check before iterating.
     */
    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setPvNumber(String pvNumber) {
        this.pvNumber = pvNumber;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    /**
     * One product of productList. Nothing reads its values, so it holds none.
     */
    public static class ProductListBean {
    }
}
