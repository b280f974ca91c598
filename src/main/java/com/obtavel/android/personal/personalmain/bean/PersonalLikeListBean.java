/*
 * Holds one entry of a liked-content list as a data holder that list adapters can render and that
 * Android components can pass to each other through a Parcel. Values come in through setters.
 * Getters mostly return the stored value, but a few substitute fallbacks for empty text or pick
 * out the first image. writeToParcel and the Parcel constructor must walk the fields in exactly
 * the same order with matching types, because a Parcel carries values by position and has no
 * names.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implements MultiItemEntity so a multi-type adapter can ask each element for its view type, and
 * Parcelable so whole instances can go into Intents or Bundles. Both contracts are met by the
 * methods below, not by any field.
 */
public class PersonalLikeListBean implements MultiItemEntity, Parcelable {
    @Override
    public int getItemType() {
        // Every instance reports view type 1, whatever its dataType, dataContentType or other
        // fields hold. A multi-type adapter therefore maps all these entries to the one layout
        // registered for type 1.
        return 1;
    }

    private int id;
    private int dataId;
    private int dataType;
    private int isPraise;
    private String title;
    private String shortTitle;
    private String content;
    private int sid;
    private String userId;
    private String nickName;
    private String photo;
    private String publishDate;
    private String publishDateFormat;
    private int commentNum;
    private String commentNumFormat;
    private int praiseNum;
    private String praiseNumFormat;
    private int pvNum;
    private String pvNumFormat;
    private int collectionNum;
    private String collectionNumFormat;
    /**
     * picListNum is stored and parcelled separately from picList and is never derived from it
     * here, so the two can disagree. Code that needs the real image count should check picList
     * itself.
     */
    private int picListNum;
    private int isFollow;
    private List<String> picList;
    private String shareUrl;
    private String sharePic;
    //内容来源
    private int contentOrigin;
    //视频地址
    private String videoUrl;
    //数据来源
    private int dataSource;
    private int commentId;
    private int homeType;
    private String docContent;
    private String commentContent;
    private String rejectDes;
    private int isExamine;
    private int dataContentType;
    private String contentLink;
    private int contentId;
    private int authorSid;
    private String authorUserId;
    private String authorNickName;
    private String authorPhoto;
    private int isDel;

    public String getAuthorNickName() {
        return authorNickName;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public int getAuthorSid() {
        return authorSid;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public String getCollectionNumFormat() {
        return collectionNumFormat;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public  int getCommentNum() {
        return commentNum;
    }

    public  String getCommentNumFormat() {
        // An empty or null commentNumFormat falls back to the fixed label 评论, so the comment
        // counter never renders blank. A formatted value such as "12" is returned unchanged.
        // Unlike the other *Format getters, this one never returns null.
        return !TextUtils.isEmpty(commentNumFormat) ? commentNumFormat : "评论";
    }

    public  String getContent() {
        return content;
    }

    public  int getContentId() {
        return contentId;
    }

    public  String getContentLink() {
        return contentLink;
    }

    public  int getContentOrigin() {
        return contentOrigin;
    }

    public  int getDataContentType() {
        return dataContentType;
    }

    public  int getDataId() {
        return dataId;
    }

    public  int getDataSource() {
        return dataSource;
    }

    public  int getDataType() {
        return dataType;
    }

    public  String getDocContent() {
        return docContent;
    }

    public  int getHomeType() {
        return homeType;
    }

    public  int getId() {
        return id;
    }

    public  int getIsDel() {
        return isDel;
    }

    public  int getIsExamine() {
        return isExamine;
    }

    public  int getIsFollow() {
        return isFollow;
    }

    public  int getIsPraise() {
        return isPraise;
    }

    public  String getNickName() {
        return nickName;
    }

    public  String getPhoto() {
        return photo;
    }

    public  List<String> getPicList() {
        return picList;
    }

    public int getPicListNum() {
        return picListNum;
    }

    public String getPicUrl(){
        // Returns the first image only when the list is non-null and non-empty and its first
        // element is non-empty. For example, ["", "b.jpg"] yields null because later elements are
        // not searched. Callers must handle null.
        if(picList != null && picList.size() > 0 && !TextUtils.isEmpty(picList.get(0))){
            return picList.get(0);
        }
        return null;
    }

    public  int getPraiseNum() {
        return praiseNum;
    }

    public  String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public  String getPublishDate() {
        return publishDate;
    }

    public  String getPublishDateFormat() {
        return publishDateFormat;
    }

    public  int getPvNum() {
        return pvNum;
    }

    public  String getPvNumFormat() {
        return pvNumFormat;
    }

    public  String getRejectDes() {
        return rejectDes;
    }

    public  String getSharePic() {
        return sharePic;
    }

    public  String getShareUrl() {
        return shareUrl;
    }

    public  String getShortTitle() {
        return shortTitle;
    }

    public  int getSid() {
        return sid;
    }

    public  String getTitle() {
        // A null or empty title becomes "", so callers can bind or concatenate without a null
        // check. Other String getters, such as shortTitle, return null as stored.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public  String getUserId() {
        return userId;
    }

    public  String getVideoUrl() {
        return videoUrl;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public void setAuthorSid(int authorSid) {
        this.authorSid = authorSid;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCollectionNumFormat(String collectionNumFormat) {
        this.collectionNumFormat = collectionNumFormat;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public void setContentOrigin(int contentOrigin) {
        this.contentOrigin = contentOrigin;
    }

    public void setDataContentType(int dataContentType) {
        this.dataContentType = dataContentType;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPicListNum(int picListNum) {
        this.picListNum = picListNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishDateFormat(String publishDateFormat) {
        this.publishDateFormat = publishDateFormat;
    }

    public void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    public void setPvNumFormat(String pvNumFormat) {
        this.pvNumFormat = pvNumFormat;
    }

    public void setRejectDes(String rejectDes) {
        this.rejectDes = rejectDes;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The framework looks up this static CREATOR field to rebuild instances. It sends single items
     * to the Parcel constructor and answers array requests with an empty array of the requested
     * size.
     */
    public static final Creator<PersonalLikeListBean> CREATOR = new Creator<PersonalLikeListBean>() {
        @Override
        public PersonalLikeListBean createFromParcel(Parcel in) {
            return new PersonalLikeListBean(in);
        }

        @Override
        public PersonalLikeListBean[] newArray(int size) {
            return new PersonalLikeListBean[size];
        }
    };

    /**
     * The no-arg constructor leaves every int at 0 and every String and the list at null, which is
     * the state the setters start from.
     */
    public PersonalLikeListBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case that needs
     * describeContents flags.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the wire format. The Parcel constructor reads the same fields in the
        // same sequence with the same int/String/list types. Adding, removing or reordering a
        // field means changing both methods together; otherwise every later value is read into the
        // wrong field.
        parcel.writeInt(this.id);
        parcel.writeInt(this.dataId);
        parcel.writeInt(this.dataType);
        parcel.writeInt(this.isPraise);
        parcel.writeString(this.title);
        parcel.writeString(this.shortTitle);
        parcel.writeString(this.content);
        parcel.writeInt(this.sid);
        parcel.writeString(this.userId);
        parcel.writeString(this.nickName);
        parcel.writeString(this.photo);
        parcel.writeString(this.publishDate);
        parcel.writeString(this.publishDateFormat);
        parcel.writeInt(this.commentNum);
        parcel.writeString(this.commentNumFormat);
        parcel.writeInt(this.praiseNum);
        parcel.writeString(this.praiseNumFormat);
        parcel.writeInt(this.pvNum);
        parcel.writeString(this.pvNumFormat);
        parcel.writeInt(this.collectionNum);
        parcel.writeString(this.collectionNumFormat);
        parcel.writeInt(this.picListNum);
        parcel.writeInt(this.isFollow);
        // writeStringList writes a length prefix, or a null marker, followed by each element. It
        // pairs with createStringArrayList on the read side, which gives back an ArrayList or null
        // to match.
        parcel.writeStringList(this.picList);
        parcel.writeString(this.shareUrl);
        parcel.writeString(this.sharePic);
        parcel.writeInt(this.contentOrigin);
        parcel.writeString(this.videoUrl);
        parcel.writeInt(this.dataSource);
        parcel.writeInt(this.commentId);
        parcel.writeInt(this.homeType);
        parcel.writeString(this.docContent);
        parcel.writeString(this.commentContent);
        parcel.writeString(this.rejectDes);
        parcel.writeInt(this.isExamine);
        parcel.writeInt(this.dataContentType);
        parcel.writeString(this.contentLink);
        parcel.writeInt(this.contentId);
        parcel.writeInt(this.authorSid);
        parcel.writeString(this.authorUserId);
        parcel.writeString(this.authorNickName);
        parcel.writeString(this.authorPhoto);
        parcel.writeInt(this.isDel);
    }

    /**
     * Restores fields by position from a Parcel written by writeToParcel. It is protected, so
     * outside code creates instances through CREATOR.
     */
    protected PersonalLikeListBean(Parcel in) {
        this.id = in.readInt();
        this.dataId = in.readInt();
        this.dataType = in.readInt();
        this.isPraise = in.readInt();
        this.title = in.readString();
        this.shortTitle = in.readString();
        this.content = in.readString();
        this.sid = in.readInt();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.publishDate = in.readString();
        this.publishDateFormat = in.readString();
        this.commentNum = in.readInt();
        this.commentNumFormat = in.readString();
        this.praiseNum = in.readInt();
        this.praiseNumFormat = in.readString();
        this.pvNum = in.readInt();
        this.pvNumFormat = in.readString();
        this.collectionNum = in.readInt();
        this.collectionNumFormat = in.readString();
        this.picListNum = in.readInt();
        this.isFollow = in.readInt();
        // The list is read back as a new ArrayList whatever List implementation was originally
        // set, so the rebuilt object does not share the sender's list instance.
        this.picList = in.createStringArrayList();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.contentOrigin = in.readInt();
        this.videoUrl = in.readString();
        this.dataSource = in.readInt();
        this.commentId = in.readInt();
        this.homeType = in.readInt();
        this.docContent = in.readString();
        this.commentContent = in.readString();
        this.rejectDes = in.readString();
        this.isExamine = in.readInt();
        this.dataContentType = in.readInt();
        this.contentLink = in.readString();
        this.contentId = in.readInt();
        this.authorSid = in.readInt();
        this.authorUserId = in.readString();
        this.authorNickName = in.readString();
        this.authorPhoto = in.readString();
        this.isDel = in.readInt();
    }
}
