/*
 * Holds one reply record entirely as strings. The replier's fields sit beside to-prefixed fields
 * describing the content being replied to, plus the post's id, title and type. Every field, counts
 * and flags such as storey, recommend and isFavour included, is a String that starts null, so
 * callers parse or compare the text themselves. Beyond paired getters and setters, toString is the
 * only behavior.
 */
package com.obtavel.android.personal.modle;

public class CommentItem {

    /**
     * 被回复的内容。
     */
    private String toContent;
    /**
     * 楼层内的被回复人的昵称。
     */
    private String toNickName;
    /**
     * 被回复内容帖子的ID.
     */
    private String toSid;
    /**
     * 回复的层数。
     */
    private String storey;
    /**
     * 本楼有没有被推荐。
     */
    private String recommend;
    /**
     * 楼层内的回复人的昵称。
     */
    private String nickName;
    /**
     * 回复的内容。
     */
    private String content;
    /**
     * 回复的日期。
     */
    private String redate;
    /**
     * 回复的ID.
     */
    private String sid;
    /**
     * 帖子类型
     */
    private String typeId;
    /**
     * 被回复内容的帖子类型
     */
    private String toTypeId;
    /**
     * 楼层内的回复者头像路径。
     */
    private String pic;
    /**
     * 帖子id
     */
    private String docId;
    /**
     * 帖子/回复主题
     */
    private String docTitle;
    /**
     * 是否点赞
     */
    private String isFavour;

    /**
     * Stored exactly as given; no accessor in this class checks or converts it.
     */
    private String docType;

    private String userId;

    /**
     * Its accessors keep the underscore, getAllow_pic and setAllow_pic, unlike the camel-case
     * names of every other field.
     */
    private String allow_pic;//是否允许点击头像

    private String modelTail;

    /**
     * Getters return the stored reference with no defaulting, so any field never set comes back
     * null.
     */
    public String getAllow_pic() {
        return allow_pic;
    }

    public String getContent() {
        return content;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getDocType() {
        return docType;
    }

    public String getIsFavour() {
        return isFavour;
    }

    public String getModelTail() {
        return modelTail;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRedate() {
        return redate;
    }

    public String getSid() {
        return sid;
    }

    public String getStorey() {
        return storey;
    }

    public String getToContent() {
        return toContent;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getToSid() {
        return toSid;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getToTypeId() {
        return toTypeId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store their argument unchanged, null or empty text included, and nothing keeps the
     * to-prefixed fields consistent with the replier's fields.
     */
    public void setAllow_pic(String allow_pic) {
        this.allow_pic = allow_pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public void setModelTail(String modelTail) {
        this.modelTail = modelTail;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRedate(String redate) {
        this.redate = redate;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStorey(String storey) {
        this.storey = storey;
    }

    public void setToContent(String toContent) {
        this.toContent = toContent;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToSid(String toSid) {
        this.toSid = toSid;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setToTypeId(String toTypeId) {
        this.toTypeId = toTypeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // toString leaves out toTypeId, docType, userId, allow_pic and modelTail, so logs show only the
        // fields listed here.
        return "CommentItem [toContent=" + toContent + ", toNickName="
                + toNickName + ", toSid=" + toSid + ", storey=" + storey
                + ", recommend=" + recommend + ", nickName=" + nickName
                + ", content=" + content + ", redate=" + redate + ", sid="
                + sid + ", typeId=" + typeId + ", pic=" + pic + ", docId="
                + docId + ", docTitle=" + docTitle + ", isFavour=" + isFavour
                + "]";
    }

}
