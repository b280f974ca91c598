/*
 * Represents one subject feed card as a mutable bean read and written through plain accessors,
 * with one nested score record. A card has a slot for each payload kind (video, picture, product,
 * normal, pk, equip and zuoWenYouTu item info); nothing here links itemCardType to which slot is
 * filled, so callers should null-check the slot they read. Two helpers decide whether the hot
 * count and the content count are worth showing, treating null, empty and the exact string "0" as
 * nothing to show.
 */
package com.obtavel.android.subject.bean;

import android.text.TextUtils;

public class SubjectContentBean {
    private String kejiKeyContentType;
    private String navigateUrl;
    /**
     * subjectHotNum, subjectMemberNum, subjectContentNum and subjectViewerNum are strings; only
     * the hot and content counts have a show helper below.
     */
    private String subjectHotNum;
    private DataSourceInfoDTO dataSourceInfo;
    private String publishDateStr;
    private int subjectId;
    private String subjectName;
    private int activityType;
    private String subjectMemberNum;
    private String subjectContentNum;
    private String subjectViewerNum;
    /**
     * A plain int with no validation here; any value, including the default 0, can be stored
     * whether or not a matching payload slot is set.
     */
    private int itemCardType;
    private VideoItemInfo videoItemInfo;
    private PicItemInfo picItemInfo;
    private ProductItemInfo productItemInfo;
    private NormalItemInfo normalItemInfo;
    private PkItemInfo pkItemInfo;
    private EquipItemInfo equipItemInfo;
    private ZuoWenYouTuItemInfo zuoWenYouTuItemInfo;

    /**
     * Distinct from TabListBean.TabItemList.DataSourceInfoDTO despite the same simple name and
     * fields; the two are nested in different classes and are not assignment-compatible. factor
     * and score are ints that default to 0.
     */
    public static class DataSourceInfoDTO {
        private String alg;
        private int factor;
        private int score;

        public String getAlg() {
            return alg;
        }

        public void setAlg(String alg) {
            this.alg = alg;
        }

        public int getFactor() {
            return factor;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public String getKejiKeyContentType() {
        return kejiKeyContentType;
    }

    public void setKejiKeyContentType(String kejiKeyContentType) {
        this.kejiKeyContentType = kejiKeyContentType;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public String getSubjectHotNum() {
        return subjectHotNum;
    }

    public void setSubjectHotNum(String subjectHotNum) {
        this.subjectHotNum = subjectHotNum;
    }

    public DataSourceInfoDTO getDataSourceInfo() {
        return dataSourceInfo;
    }

    public void setDataSourceInfo(DataSourceInfoDTO dataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getSubjectMemberNum() {
        return subjectMemberNum;
    }

    public void setSubjectMemberNum(String subjectMemberNum) {
        this.subjectMemberNum = subjectMemberNum;
    }

    public String getSubjectContentNum() {
        return subjectContentNum;
    }

    public void setSubjectContentNum(String subjectContentNum) {
        this.subjectContentNum = subjectContentNum;
    }

    public String getSubjectViewerNum() {
        return subjectViewerNum;
    }

    public void setSubjectViewerNum(String subjectViewerNum) {
        this.subjectViewerNum = subjectViewerNum;
    }

    public int getItemCardType() {
        return itemCardType;
    }

    public void setItemCardType(int itemCardType) {
        this.itemCardType = itemCardType;
    }

    public VideoItemInfo getVideoItemInfo() {
        return videoItemInfo;
    }

    public void setVideoItemInfo(VideoItemInfo videoItemInfo) {
        this.videoItemInfo = videoItemInfo;
    }

    public PicItemInfo getPicItemInfo() {
        return picItemInfo;
    }

    public void setPicItemInfo(PicItemInfo picItemInfo) {
        this.picItemInfo = picItemInfo;
    }

    public ProductItemInfo getProductItemInfo() {
        return productItemInfo;
    }

    public void setProductItemInfo(ProductItemInfo productItemInfo) {
        this.productItemInfo = productItemInfo;
    }

    public NormalItemInfo getNormalItemInfo() {
        return normalItemInfo;
    }

    public void setNormalItemInfo(NormalItemInfo normalItemInfo) {
        this.normalItemInfo = normalItemInfo;
    }

    public PkItemInfo getPkItemInfo() {
        return pkItemInfo;
    }

    public void setPkItemInfo(PkItemInfo pkItemInfo) {
        this.pkItemInfo = pkItemInfo;
    }

    public EquipItemInfo getEquipItemInfo() {
        return equipItemInfo;
    }

    public void setEquipItemInfo(EquipItemInfo equipItemInfo) {
        this.equipItemInfo = equipItemInfo;
    }

    public ZuoWenYouTuItemInfo getZuoWenYouTuItemInfo() {
        return zuoWenYouTuItemInfo;
    }

    public void setZuoWenYouTuItemInfo(ZuoWenYouTuItemInfo zuoWenYouTuItemInfo) {
        this.zuoWenYouTuItemInfo = zuoWenYouTuItemInfo;
    }

    /**
     * Returns true only for a non-empty string other than exactly "0": null and "" give false
     * through TextUtils.isEmpty, "0" gives false, but "00", " 0" or "0.0" give true because the
     * check is string equality, not a numeric comparison.
     */
    public boolean showSubjectHotNum(){
       if(TextUtils.isEmpty(subjectHotNum) || "0".equals(subjectHotNum))
           return false;
       return true;
    }

    /**
     * Same rule as showSubjectHotNum applied to subjectContentNum: for example "12" shows, while
     * null, "" and "0" hide.
     */
    public boolean showSubjectContentNum(){
        if(TextUtils.isEmpty(subjectContentNum) || "0".equals(subjectContentNum))
            return false;
        return true;
    }
}
