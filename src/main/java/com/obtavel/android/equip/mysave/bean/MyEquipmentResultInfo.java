/*
 * Holds one entry's display data: counts, text, URLs, user and theme details, plus nested product,
 * subject and hot-comment data. Nearly every member stores or returns its field as given, with no
 * checks or copying; getReadNumFormat is the one getter that substitutes a value. Several counts
 * are kept both as an int and as separate preformatted text, and nothing here keeps those forms in
 * step. Fields never set keep Java defaults, null or 0, except isEquip, which starts true.
 */
package com.obtavel.android.equip.mysave.bean;

import android.text.TextUtils;

import java.util.List;

public class MyEquipmentResultInfo {
    public static final int TYPE_EQUIP = 100011;

    /**
     * This int is kept apart from the two collectNum text fields below; each is set on its own, so
     * changing it leaves those strings as they were.
     */
    private int collectNum;
    private String collectNumConvertFormat;
    private String collectNumFormat;

    private CommentHotBean commentHot;

    /**
     * Same split as collectNum: the int and its two text forms have separate setters and are not
     * tied together.
     */
    private int commentNum;

    private String commentNumConvertFormat;
    private String commentNumFormat;
    private String contentDesc;
    private String contentId;
    private String contentReason;
    private String contentStatus;
    private String contentStatusName;
    private String contentTitle;
    private String editNavigateUrl;
    private String equipId;

    /**
     * Stored as text, not as a boolean, so callers must compare the string; null means it was
     * never set.
     */
    private String isCollect;
    private String isPraise;

    private String navigateUrl;
    private String nickName;
    private String photo;
    /**
     * The int is independent of praiseNumConvertFormat and praiseNumFormat, like the other counts.
     */
    private int praiseNum;
    private String praiseNumConvertFormat;
    private String praiseNumFormat;

    /**
     * Returned and stored by reference, and null when never set, so check it before iterating.
     */
    private List<ProductBean> productList;
    /**
     * Counts and the total price are strings; any arithmetic needs the caller to parse them, and
     * nothing here checks that they are numeric.
     */
    private String productNum;
    private String publishDateFormat;
    private String qualityLabelColor;
    private String qualityLabelText;
    private String readNumFormat;
    private String saleProductNum;
    private String saleTotalPrice;
    private List<SubjectBean> subjectList;
    /**
     * An unset theme reads as 0, which cannot be told apart from a real id of 0.
     */
    private int themeId;
    private String themeName;
    private String themeNavigateUrl;
    private String themeSceneName;

    private String userCertificateDesc;
    private String userCertificateType;
    private String userId;
    private String userNavigateUrl;

    /**
     * Starts true, so isEquip() returns true until setEquip(false) is called.
     */
    private boolean isEquip = true;

    public int getCollectNum() {
        return collectNum;
    }

    public String getCollectNumConvertFormat() {
        return collectNumConvertFormat;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public CommentHotBean getCommentHot() {
        return commentHot;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommentNumConvertFormat() {
        return commentNumConvertFormat;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentReason() {
        return contentReason;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public String getContentStatusName() {
        return contentStatusName;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getEditNavigateUrl() {
        return editNavigateUrl;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumConvertFormat() {
        return praiseNumConvertFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getPublishDateFormat() {
        return publishDateFormat;
    }

    public String getQualityLabelColor() {
        return qualityLabelColor;
    }

    public String getQualityLabelText() {
        return qualityLabelText;
    }

    public String getReadNumFormat() {
        // TextUtils.isEmpty is true for null and for a zero-length string; both fall back to the
        // default, while a single space is not empty and is returned unchanged.
        if (!TextUtils.isEmpty(readNumFormat)) return readNumFormat;
        // This default means the getter never returns null, even when the stored field is null.
        return "阅读";
    }

    public String getSaleProductNum() {
        return saleProductNum;
    }

    public String getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeNavigateUrl() {
        return themeNavigateUrl;
    }

    public String getThemeSceneName() {
        return themeSceneName;
    }

    public String getUserCertificateDesc() {
        return userCertificateDesc;
    }

    public String getUserCertificateType() {
        return userCertificateType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    /**
     * Boolean getter paired with setEquip, following the bean naming for boolean properties; it is
     * not tied to the equipId string.
     */
    public boolean isEquip() {
        return isEquip;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCollectNumConvertFormat(String collectNumConvertFormat) {
        this.collectNumConvertFormat = collectNumConvertFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public void setCommentHot(CommentHotBean commentHot) {
        this.commentHot = commentHot;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumConvertFormat(String commentNumConvertFormat) {
        this.commentNumConvertFormat = commentNumConvertFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentReason(String contentReason) {
        this.contentReason = contentReason;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public void setContentStatusName(String contentStatusName) {
        this.contentStatusName = contentStatusName;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEditNavigateUrl(String editNavigateUrl) {
        this.editNavigateUrl = editNavigateUrl;
    }

    /**
     * The only way to clear the flag, which starts true.
     */
    public void setEquip(boolean equip) {
        isEquip = equip;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumConvertFormat(String praiseNumConvertFormat) {
        this.praiseNumConvertFormat = praiseNumConvertFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setPublishDateFormat(String publishDateFormat) {
        this.publishDateFormat = publishDateFormat;
    }

    public void setQualityLabelColor(String qualityLabelColor) {
        this.qualityLabelColor = qualityLabelColor;
    }

    public void setQualityLabelText(String qualityLabelText) {
        this.qualityLabelText = qualityLabelText;
    }

    /**
     * Stores the value as given, including null or empty; the fallback is applied only on read.
     */
    public void setReadNumFormat(String readNumFormat) {
        this.readNumFormat = readNumFormat;
    }

    public void setSaleProductNum(String saleProductNum) {
        this.saleProductNum = saleProductNum;
    }

    public void setSaleTotalPrice(String saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeNavigateUrl(String themeNavigateUrl) {
        this.themeNavigateUrl = themeNavigateUrl;
    }

    public void setThemeSceneName(String themeSceneName) {
        this.themeSceneName = themeSceneName;
    }

    public void setUserCertificateDesc(String userCertificateDesc) {
        this.userCertificateDesc = userCertificateDesc;
    }

    public void setUserCertificateType(String userCertificateType) {
        this.userCertificateType = userCertificateType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }
}
