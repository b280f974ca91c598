/*
 * Holds one entry of a personal content list and tells a multi-type list adapter which layout to
 * use for it through getItemType, which depends only on dataContentType. Most getters pass fields
 * through unchanged. Several text getters turn null or empty text into an empty string,
 * getPvNumFormat appends a label chosen by content type, and isSelf compares userId with the id
 * held by UserInfoStore. The object is a Parcelable: writeToParcel and the Parcel constructor move
 * all fields in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtavel.android.manager.UserInfoStore;

import java.util.List;

/**
 * Implementing MultiItemEntity lets the list adapter ask each item for its view type, and
 * implementing Parcelable lets items be passed through an Intent or Bundle.
 */
public class PersonalSubListBean implements MultiItemEntity, Parcelable {
    private int id;
    /**
     * Only the value 1 is tested in this class, by isPinglun.
     */
    private int dataSource;
    private int dataType;
    private int dataId;
    private int commentId;
    private int isPraise;
    private String title;
    private String shortTitle;
    private int sid;
    private String publishDate;
    private String publishDateFormat;
    private int commentNum;
    private int praiseNum;
    private int pvNum;
    private int collectionNum;
    private int picListNum;
    /**
     * getPicUrl reads only the first element of this list, and picListNum is stored separately
     * rather than derived from the list size.
     */
    private List<String> picList;
    /**
     * Drives both the layout chosen in getItemType and the label added in getPvNumFormat, so a new
     * content type must be handled in both places.
     */
    private int dataContentType;
    private int isExamine;
    /**
     * Compared by isSelf() with the id returned by UserInfoStore.getUserId().
     */
    private String userId;
    private String nickName;
    private String photo;
    private String commentNumFormat;
    private String praiseNumFormat;
    private String pvNumFormat;
    private String collectionNumFormat;
    private String rejectDes;
    /**
     * Written by setSelf and carried through the parcel as one byte, while the isSelf() method
     * works out its answer from userId instead of reading this field.
     */
    private boolean isSelf;
    private int homeType;
    private int isFollow;
    private String docContent;
    private String commentContent;
    private String shareUrl;
    private String sharePic;
    private int contentOrigin;
    private String videoUrl;
    private String contentLink;
    private int contentId;
    private int isDel;
    private int authorSid;
    private String authorUserId;
    private String authorNickName;
    private String authorPhoto;
    private int zolArticleId;


    /**
     * Leaves ints at 0, strings and the list at null and the flag false, so getItemType returns
     * layout 1 until dataContentType is set.
     */
    public PersonalSubListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * True only when dataSource is exactly 1, and false for 0 or any other value.
     */
    public boolean isPinglun() {
        return dataSource == 1;
    }

    /**
     * Maps dataContentType onto four layout ids, and any value not listed falls through to 1. For
     * example, 14 gives 4, 3 gives 2, 7 gives 3, and 0, 9 or 20 give 1. The ids returned here must
     * match the layouts the adapter registers for each item type.
     */
    @Override
    public int getItemType() {
        //根据内容类型返回列表条目的布局类型
        if (dataContentType == 1 || dataContentType == 2 || dataContentType == 13 ||
                dataContentType == 14 || dataContentType == 15 || dataContentType == 16 ||
                dataContentType == 17 || dataContentType == 18 || dataContentType == 19) {
            // Types 1, 2 and 13 through 19 share layout 4.
            return 4;
        } else if (dataContentType == 3) {
            return 2;
        } else if (dataContentType == 4 || dataContentType == 5 ||
                dataContentType == 6 || dataContentType == 7 || dataContentType == 8) {
            // Types 4 through 8 share layout 3, although getPvNumFormat labels only 4, 5 and 6 as
            // plays.
            return 3;
        }


        // Default layout for every unlisted content type, including the 0 of a freshly built bean.
        return 1;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getTitle() {
        // Returns an empty string when title is null or empty, so callers can bind it to a view
        // without a null check. The same fallback is used by the publish date, nick name, doc
        // content and comment content getters.
        return !TextUtils.isEmpty(title) ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDateFormat() {
        // Falls back to an empty string like getTitle. The raw publishDate getter has no such
        // fallback.
        return !TextUtils.isEmpty(publishDateFormat) ? publishDateFormat : "";
    }

    public void setPublishDateFormat(String publishDateFormat) {
        this.publishDateFormat = publishDateFormat;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPvNum() {
        return pvNum;
    }

    public void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    public int getPicListNum() {
        return picListNum;
    }

    public void setPicListNum(int picListNum) {
        this.picListNum = picListNum;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getDataContentType() {
        return dataContentType;
    }

    public void setDataContentType(int dataContentType) {
        this.dataContentType = dataContentType;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        // Returns an empty string for a null or empty nickName. authorNickName has no such
        // fallback and may return null.
        return !TextUtils.isEmpty(nickName) ? nickName : "";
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

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    /**
     * The label depends on content type, not on the layout from getItemType.
     */
    public String getPvNumFormat() {
        //类型4-6显示播放数，其余显示阅读数
        boolean showsPlays = dataContentType == 4 || dataContentType == 5 ||
                dataContentType == 6;
        // With pvNumFormat "1.2万", type 5 returns "1.2万播放" while type 7 returns "1.2万阅读".
        return showsPlays ? pvNumFormat + "播放" : pvNumFormat + "阅读";
    }

    public void setPvNumFormat(String pvNumFormat) {
        this.pvNumFormat = pvNumFormat;
    }


    /**
     * Returns null unless the list exists, has at least one element and that first element is
     * non-empty. A list of ["", "b"] therefore gives null even though a second picture is present,
     * so callers must handle null.
     */
    public String getPicUrl() {
        if (picList != null && picList.size() > 0 && !TextUtils.isEmpty(picList.get(0)))
            return picList.get(0);
        return null;
    }

    public String getRejectDes() {
        return rejectDes;
    }

    public void setRejectDes(String rejectDes) {
        this.rejectDes = rejectDes;
    }

    public String getCollectionNumFormat() {
        return collectionNumFormat;
    }

    public void setCollectionNumFormat(String collectionNumFormat) {
        this.collectionNumFormat = collectionNumFormat;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    /**
     * The result comes from comparing userIds on every call, so it follows the currently stored
     * user and ignores whatever setSelf last stored.
     */
    public boolean isSelf() {
        String userId = UserInfoStore.getUserId();
        // equals is called on the stored id, so this.userId may be null and simply yields false.
        return userId.equals(this.userId);

    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDocContent() {
        return !TextUtils.isEmpty(docContent) ? docContent : "";
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public String getCommentContent() {
        return !TextUtils.isEmpty(commentContent) ? commentContent : "";
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public int getContentOrigin() {
        return contentOrigin;
    }

    public void setContentOrigin(int contentOrigin) {
        this.contentOrigin = contentOrigin;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getAuthorSid() {
        return authorSid;
    }

    public void setAuthorSid(int authorSid) {
        this.authorSid = authorSid;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorNickName() {
        return authorNickName;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public int getZolArticleId() {
        return zolArticleId;
    }

    public void setZolArticleId(int zolArticleId) {
        this.zolArticleId = zolArticleId;
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.dataSource);
        dest.writeInt(this.dataType);
        dest.writeInt(this.dataId);
        dest.writeInt(this.commentId);
        dest.writeInt(this.isPraise);
        dest.writeString(this.title);
        dest.writeString(this.shortTitle);
        dest.writeInt(this.sid);
        dest.writeString(this.publishDate);
        dest.writeString(this.publishDateFormat);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.pvNum);
        dest.writeInt(this.collectionNum);
        dest.writeInt(this.picListNum);
        // Writes the list length followed by each string, and createStringArrayList in the
        // constructor reads that same layout back.
        dest.writeStringList(this.picList);
        dest.writeInt(this.dataContentType);
        dest.writeInt(this.isExamine);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeString(this.commentNumFormat);
        dest.writeString(this.praiseNumFormat);
        dest.writeString(this.pvNumFormat);
        dest.writeString(this.collectionNumFormat);
        dest.writeString(this.rejectDes);
        // Parcel is written here without a boolean method, so the flag is stored as a byte of 1 or
        // 0, and the constructor maps any non-zero byte back to true.
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeInt(this.homeType);
        dest.writeInt(this.isFollow);
        dest.writeString(this.docContent);
        dest.writeString(this.commentContent);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeInt(this.contentOrigin);
        dest.writeString(this.videoUrl);
        dest.writeString(this.contentLink);
        dest.writeInt(this.contentId);
        dest.writeInt(this.isDel);
        dest.writeInt(this.authorSid);
        dest.writeString(this.authorUserId);
        dest.writeString(this.authorNickName);
        dest.writeString(this.authorPhoto);
        dest.writeInt(this.zolArticleId);
    }

    /**
     * Protected because instances are meant to be built from a parcel through CREATOR rather than
     * called directly. Each read must mirror the write at the same position in writeToParcel.
     */
    protected PersonalSubListBean(Parcel in) {
        this.id = in.readInt();
        this.dataSource = in.readInt();
        this.dataType = in.readInt();
        this.dataId = in.readInt();
        this.commentId = in.readInt();
        this.isPraise = in.readInt();
        this.title = in.readString();
        this.shortTitle = in.readString();
        this.sid = in.readInt();
        this.publishDate = in.readString();
        this.publishDateFormat = in.readString();
        this.commentNum = in.readInt();
        this.praiseNum = in.readInt();
        this.pvNum = in.readInt();
        this.collectionNum = in.readInt();
        this.picListNum = in.readInt();
        // Reads the list in the form written by writeStringList, giving a new ArrayList rather
        // than the original list object.
        this.picList = in.createStringArrayList();
        this.dataContentType = in.readInt();
        this.isExamine = in.readInt();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.commentNumFormat = in.readString();
        this.praiseNumFormat = in.readString();
        this.pvNumFormat = in.readString();
        this.collectionNumFormat = in.readString();
        this.rejectDes = in.readString();
        // Any non-zero byte means true, which mirrors the 1 or 0 written by writeToParcel.
        this.isSelf = in.readByte() != 0;
        this.homeType = in.readInt();
        this.isFollow = in.readInt();
        this.docContent = in.readString();
        this.commentContent = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.contentOrigin = in.readInt();
        this.videoUrl = in.readString();
        this.contentLink = in.readString();
        this.contentId = in.readInt();
        this.isDel = in.readInt();
        this.authorSid = in.readInt();
        this.authorUserId = in.readString();
        this.authorNickName = in.readString();
        this.authorPhoto = in.readString();
        this.zolArticleId = in.readInt();
    }

    /**
     * The Android parcel machinery looks up this public static field by name, so renaming it or
     * making it non-static would stop instances from being unparcelled.
     */
    public static final Creator<PersonalSubListBean> CREATOR = new Creator<PersonalSubListBean>() {
        @Override
        public PersonalSubListBean createFromParcel(Parcel source) {
            // Delegates all field reading to the protected constructor, so the read order is kept
            // in one place.
            return new PersonalSubListBean(source);
        }

        @Override
        public PersonalSubListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill when it unparcels arrays of this type.
            return new PersonalSubListBean[size];
        }
    };
}
