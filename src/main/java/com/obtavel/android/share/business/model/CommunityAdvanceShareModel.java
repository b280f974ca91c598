/*
 * Carries the fields for a community article share: article id, title, description, QR code, top
 * and bottom strings, a background picture and parameter list, a sticker title and picture, a
 * transfer URL, author id, name and picture, formatted comment and word counts, and a brand logo
 * parameter. It is Parcelable and writes sixteen strings and one string list in a fixed order that
 * the Parcel constructor reads back the same way. All three ShareContent methods return null, so
 * the content is read through the getters. MarketDateBean is a separate plain holder for a name
 * and a value.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

/**
 * 社区分享数据
 */
public class CommunityAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    private String id; //文章id
    private String title; //标题
    private String describe; //描述
    private String qrCode; //二维码
    private String topStr; //top参数
    private String bottomStr; //bottom参数
    private String backPic; // 图片
    /**
     * Holds the list passed to setParamList; after parceling it returns as a new ArrayList of
     * strings, or as null if null was written.
     */
    private List<String> paramList; // 背景参数
    //贴图
    private String stitle;
    private String picSrc;
    private String wapUrl; //中转地址
    //用户信息
    private String userId; //用户id
    private String userName; //用户名称
    private String userPic; //用户头像
    private String discussNumFormat; //评论数
    private String contentNumFormat; //正文字数
    //品牌logo
    private String isAddText; //品牌logo参数

    /**
     * All three ShareContent methods return null, so no system share text, browser URL or command
     * string comes from this model.
     */
    @Override
    public String shareSystemContent() {
        return null;
    }

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }


    /**
     * Every field stays null until its setter runs.
     */
    public CommunityAdvanceShareModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTopStr() {
        return topStr;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public List<String> getParamList() {
        return paramList;
    }

    public void setParamList(List<String> paramList) {
        this.paramList = paramList;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getDiscussNumFormat() {
        return discussNumFormat;
    }

    public void setDiscussNumFormat(String discussNumFormat) {
        this.discussNumFormat = discussNumFormat;
    }

    public String getContentNumFormat() {
        return contentNumFormat;
    }

    public void setContentNumFormat(String contentNumFormat) {
        this.contentNumFormat = contentNumFormat;
    }

    public String getIsAddText() {
        return isAddText;
    }

    public void setIsAddText(String isAddText) {
        this.isAddText = isAddText;
    }

    /**
     * A plain holder for a name and a value; it is not Parcelable and has no parcel code of its
     * own.
     */
    public static class MarketDateBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.qrCode);
        dest.writeString(this.topStr);
        dest.writeString(this.bottomStr);
        dest.writeString(this.backPic);
        // writeStringList records a null list as null, so createStringArrayList returns null and
        // not an empty list.
        dest.writeStringList(this.paramList);
        dest.writeString(this.stitle);
        dest.writeString(this.picSrc);
        dest.writeString(this.wapUrl);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPic);
        dest.writeString(this.isAddText);
        dest.writeString(this.contentNumFormat);
        dest.writeString(this.discussNumFormat);
    }

    /**
     * This must match writeToParcel line for line. Every field except paramList is a String, so
     * swapping two reads raises no error and instead puts values quietly into the wrong fields.
     */
    protected CommunityAdvanceShareModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.describe = in.readString();
        this.qrCode = in.readString();
        this.topStr = in.readString();
        this.bottomStr = in.readString();
        this.backPic = in.readString();
        this.paramList = in.createStringArrayList();
        this.stitle = in.readString();
        this.picSrc = in.readString();
        this.wapUrl = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPic = in.readString();
        this.isAddText = in.readString();
        this.contentNumFormat = in.readString();
        this.discussNumFormat = in.readString();
    }

    /**
     * Lets Android rebuild the model from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CommunityAdvanceShareModel> CREATOR = new Parcelable.Creator<CommunityAdvanceShareModel>() {
        @Override
        public CommunityAdvanceShareModel createFromParcel(Parcel source) {
            return new CommunityAdvanceShareModel(source);
        }

        @Override
        public CommunityAdvanceShareModel[] newArray(int size) {
            return new CommunityAdvanceShareModel[size];
        }
    };
}
