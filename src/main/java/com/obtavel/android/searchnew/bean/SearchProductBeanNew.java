/*
 * Holds one search result item as a plain mutable record. Each field is read and written only
 * through its own getter and setter, with no validation, conversion or defaults beyond Java's own:
 * null for objects and lists, and 0 for ints. Two nested types describe parts of an item:
 * RelatedTagDTO for each linked tag, and VideoDTO, which declares no fields. Setters store the
 * passed reference as is, and getters hand back that same reference. So a list obtained from
 * getPics or getRelatedTag and then changed by a caller changes what this object holds.
 */
package com.obtavel.android.searchnew.bean;

import java.util.List;

public class SearchProductBeanNew {
    /**
     * Counts are kept as strings, each beside a second string field whose name ends in Format.
     * Nothing here links the two or checks that either parses as a number.
     */
    private String collectNum;
    private String collectNumFormat;
    private String commentNum;
    private String commentNumFormat;
    private String contentDesc;
    /**
     * As an int, this reads 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int contentId;
    private String contentNavigateUrl;
    /**
     * The style fields and frontContentTypeId are bare int codes; this class defines no constants
     * or ranges for them.
     */
    private int contentShowStyle;
    private int contentStyle;
    private String contentTitle;
    private int frontContentTypeId;
    /**
     * Stored as an int rather than a boolean; this class maps none of its values to true or false.
     */
    private int isCreativeTalent;
    private String nickName;
    private String photo;
    /**
     * The picture list and totalPicNum are separate fields, so the list size need not match the
     * total. pics stays null until set.
     */
    private List<String> pics;
    private String praiseNum;
    private String praiseNumFormat;
    /**
     * The publish date is kept as an unparsed string, so no date format is enforced here.
     */
    private String publishDate;
    private String redTagStr;
    /**
     * Null until setRelatedTag is called, so code iterating it must handle null as well as an
     * empty list.
     */
    private List<RelatedTagDTO> relatedTag;
    private int totalPicNum;
    private String userId;
    private String userNavigateUrl;
    /**
     * Null until set; its type carries no data of its own, so it can only show whether a video
     * part was given.
     */
    private VideoDTO video;
    private String videoDuration;

    public String getCollectNum() {
        return collectNum;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public int getContentShowStyle() {
        return contentShowStyle;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getFrontContentTypeId() {
        return frontContentTypeId;
    }

    public int getIsCreativeTalent() {
        return isCreativeTalent;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRedTagStr() {
        return redTagStr;
    }

    public List<RelatedTagDTO> getRelatedTag() {
        return relatedTag;
    }

    public int getTotalPicNum() {
        return totalPicNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public void setContentShowStyle(int contentShowStyle) {
        this.contentShowStyle = contentShowStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setFrontContentTypeId(int frontContentTypeId) {
        this.frontContentTypeId = frontContentTypeId;
    }

    public void setIsCreativeTalent(int isCreativeTalent) {
        this.isCreativeTalent = isCreativeTalent;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRedTagStr(String redTagStr) {
        this.redTagStr = redTagStr;
    }

    public void setRelatedTag(List<RelatedTagDTO> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public void setTotalPicNum(int totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * One tag attached to an item, again a plain holder. Both id and tagId are stored, and this
     * class does not relate them.
     */
    public static class RelatedTagDTO {
        /**
         * An int flag with no values defined here, like the other int codes in this file.
         */
        private int appIsShow;
        private int id;
        /**
         * The tag's navigation target, kept as a raw string with no format check.
         */
        private String navigeteUrl;
        private int tagId;
        private String tagTitle;
        private int tagType;

        public int getAppIsShow() {
            return appIsShow;
        }

        public int getId() {
            return id;
        }

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        public void setAppIsShow(int appIsShow) {
            this.appIsShow = appIsShow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

    /**
     * Declares no members, so an instance carries no video data; getVideo can only tell whether
     * one was set.
     */
    public static class VideoDTO {
    }
}
