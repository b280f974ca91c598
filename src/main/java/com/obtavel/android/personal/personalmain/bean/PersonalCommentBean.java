/*
 * Holds one content item for a personal-page comment list: the content's author, goods, review and
 * interaction fields, exposed as plain getter/setter pairs. A multi-type list adapter calls
 * getItemType to pick a row layout, and that method returns contentStyle. The TYPE_ constants are
 * the contentStyle values this class defines. Instances travel between Android components as
 * Parcelables: writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, rebuilds them by reading the same fields in the same order.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter ask each item for its
 * view type, and Parcelable lets the bean be put into an Intent or Bundle.
 */
public class PersonalCommentBean implements MultiItemEntity, Parcelable {
    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<PersonalCommentBean> CREATOR = new Creator<PersonalCommentBean>() {
        @Override
        public PersonalCommentBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the parcel in the order
            // writeToParcel wrote it.
            return new PersonalCommentBean(in);
        }

        @Override
        public PersonalCommentBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; it is used when a
            // parcel holds an array of these beans.
            return new PersonalCommentBean[size];
        }
    };
    //1.文章 2.图片 3.视频 5 好价
    public static final int TYPE_TEXT = 1;
    /**
     * These values come back as view types through getItemType; 4 has no named constant here.
     */
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_GOODS = 5;
    /**
     * Value 6 is missing from the comment above, but getItemType returns it unchanged like the
     * others.
     */
    public static final int TYPE_ZHIBO = 6;
    private int contentId;
    private String contentTitle;
    /**
     * Kept as an int flag rather than a boolean, and parcelled with readInt/writeInt; it is 0 on a
     * new instance.
     */
    private int isDel;
    private String publishDate;
    /**
     * Doubles as the list view type because getItemType returns it directly. A new instance with
     * no style set reports 0, which matches none of the TYPE_ constants.
     */
    private int contentStyle;
    private String userId;
    private String nickName;
    private String photo;
    private String userNavigateUrl;
    private int totalPicNum;
    private String sharePic;
    private String goodsPrice;
    private String goodsPicture;
    private String goodsPromo;
    private String goodsTitle;
    private int examineStatus;
    private String examineDesc;
    private String shareUrl;
    private String contentNavigateUrl;
    /**
     * Raw count kept beside its display string commentNumFormat; the two setters are independent,
     * and nothing here keeps the two values in step. praiseNum and praiseNumFormat follow the same
     * pattern.
     */
    private int commentNum;
    private String commentNumFormat;
    private int praiseNum;
    private String praiseNumFormat;
    private int isPraise;
    private String picture;
    private String commentContent;

    /**
     * Leaves every field at its default (0 or null), so callers can fill the bean field by field
     * through the setters.
     */
    public PersonalCommentBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * and produces wrong values or a failed read. A string written as null is read back as null.
     */
    protected PersonalCommentBean(Parcel in) {
        contentId = in.readInt();
        contentTitle = in.readString();
        isDel = in.readInt();
        publishDate = in.readString();
        contentStyle = in.readInt();
        userId = in.readString();
        nickName = in.readString();
        photo = in.readString();
        userNavigateUrl = in.readString();
        totalPicNum = in.readInt();
        sharePic = in.readString();
        goodsPrice = in.readString();
        goodsPicture = in.readString();
        goodsPromo = in.readString();
        goodsTitle = in.readString();
        examineStatus = in.readInt();
        examineDesc = in.readString();
        shareUrl = in.readString();
        contentNavigateUrl = in.readString();
        commentNum = in.readInt();
        commentNumFormat = in.readString();
        praiseNum = in.readInt();
        praiseNumFormat = in.readString();
        isPraise = in.readInt();
        picture = in.readString();
        // This is the last field on both sides; a new field added here must also be written at the
        // same position in writeToParcel.
        commentContent = in.readString();
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public int getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(int totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public String getGoodsPromo() {
        return goodsPromo;
    }

    public void setGoodsPromo(String goodsPromo) {
        this.goodsPromo = goodsPromo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getExamineDesc() {
        return examineDesc;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public int getItemType() {
        // The adapter uses the content kind as the row type; for example, contentStyle 3 yields
        // view type 3, the TYPE_VIDEO value.
        return getContentStyle();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field by field. Because
        // ints and strings are interleaved, a single mismatch makes the reader take an int where a
        // string was written, or the reverse.
        dest.writeInt(contentId);
        dest.writeString(contentTitle);
        dest.writeInt(isDel);
        dest.writeString(publishDate);
        dest.writeInt(contentStyle);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(photo);
        dest.writeString(userNavigateUrl);
        dest.writeInt(totalPicNum);
        dest.writeString(sharePic);
        dest.writeString(goodsPrice);
        dest.writeString(goodsPicture);
        dest.writeString(goodsPromo);
        dest.writeString(goodsTitle);
        dest.writeInt(examineStatus);
        dest.writeString(examineDesc);
        dest.writeString(shareUrl);
        dest.writeString(contentNavigateUrl);
        dest.writeInt(commentNum);
        dest.writeString(commentNumFormat);
        dest.writeInt(praiseNum);
        dest.writeString(praiseNumFormat);
        dest.writeInt(isPraise);
        dest.writeString(picture);
        dest.writeString(commentContent);
    }

}
