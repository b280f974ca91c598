/*
 * Carries strings for a share card, along with a parameter list, as a Parcelable. These include a
 * title and subtitle, QR and image references, top and bottom text, a WAP URL, a user's id, name
 * and picture, and preformatted count strings. Callers fill it through the setters. writeToParcel
 * writes the eighteen fields in declaration order, and the Parcel constructor behind CREATOR reads
 * them back in the same order. Its ShareContent methods return null, and the nested name/value
 * holder is not part of the parcel layout.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

public class SubjectAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    private String id;
    private String title;
    private String describe;
    private String qrCode;
    private String imgSrc;
    private String topStr;
    private String bottomStr;
    private String imgBackSrc;
    /**
     * Parameter strings with no initializer, so the field is null until it is set. A null list
     * survives the parcel round trip as null, and an empty list returns as an empty ArrayList.
     */
    private List<String> paramList;
    private String stitle;
    private String picSrc;
    private String wapUrl;
    private String userId;
    private String userName;
    private String userPic;
    /**
     * These counts are held as strings, so they are written and read with writeString and
     * readString with no numeric conversion in this class.
     */
    private String hasJoinNum;
    private String contentNumFormat;
    private String discussNumFormat;

    public String getBottomStr() {
        return bottomStr;
    }

    public String getContentNumFormat() {
        return contentNumFormat;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDiscussNumFormat() {
        return discussNumFormat;
    }

    public String getHasJoinNum() {
        return hasJoinNum;
    }

    public String getId() {
        return id;
    }

    public String getImgBackSrc() {
        return imgBackSrc;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public List<String> getParamList() {
        return paramList;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getStitle() {
        return stitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTopStr() {
        return topStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public void setContentNumFormat(String contentNumFormat) {
        this.contentNumFormat = contentNumFormat;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiscussNumFormat(String discussNumFormat) {
        this.discussNumFormat = discussNumFormat;
    }

    public void setHasJoinNum(String hasJoinNum) {
        this.hasJoinNum = hasJoinNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgBackSrc(String imgBackSrc) {
        this.imgBackSrc = imgBackSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setParamList(List<String> paramList) {
        this.paramList = paramList;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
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
        dest.writeString(this.imgSrc);
        dest.writeString(this.topStr);
        dest.writeString(this.bottomStr);
        dest.writeString(this.imgBackSrc);
        // Pairs with createStringArrayList in the constructor. Replacing just one side with
        // writeList or readArrayList would misread the stream, because writeList adds a type tag
        // per element.
        dest.writeStringList(this.paramList);
        dest.writeString(this.stitle);
        dest.writeString(this.picSrc);
        dest.writeString(this.wapUrl);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPic);
        dest.writeString(this.hasJoinNum);
        dest.writeString(this.contentNumFormat);
        dest.writeString(this.discussNumFormat);
    }

    public SubjectAdvanceShareModel() {
    }

    /**
     * Reads the eighteen values back by position. A single missing or extra read shifts every
     * field after it, for example leaving discussNumFormat holding contentNumFormat's value.
     */
    protected SubjectAdvanceShareModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.describe = in.readString();
        this.qrCode = in.readString();
        this.imgSrc = in.readString();
        this.topStr = in.readString();
        this.bottomStr = in.readString();
        this.imgBackSrc = in.readString();
        // Returns null when a null list was written, and otherwise a new ArrayList holding the
        // written strings.
        this.paramList = in.createStringArrayList();
        this.stitle = in.readString();
        this.picSrc = in.readString();
        this.wapUrl = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPic = in.readString();
        this.hasJoinNum = in.readString();
        this.contentNumFormat = in.readString();
        this.discussNumFormat = in.readString();
    }

    /**
     * Static field the Android runtime looks up to rebuild instances. createFromParcel uses the
     * protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<SubjectAdvanceShareModel> CREATOR = new Creator<SubjectAdvanceShareModel>() {
        @Override
        public SubjectAdvanceShareModel createFromParcel(Parcel source) {
            return new SubjectAdvanceShareModel(source);
        }

        @Override
        public SubjectAdvanceShareModel[] newArray(int size) {
            return new SubjectAdvanceShareModel[size];
        }
    };

    /**
     * All three ShareContent hooks return null for this model, so it provides no command, explorer
     * URL or system text.
     */
    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }

    /**
     * A plain name and value holder that keeps no link to the outer object's fields. It does not
     * implement Parcelable, so instances cannot be written with the parcel methods above.
     */
    public static class MarketDateBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
