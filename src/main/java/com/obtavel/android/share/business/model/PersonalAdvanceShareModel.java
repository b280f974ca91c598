/*
 * Carries the text, image and flag values of a personal share card and moves them between Android
 * components as a Parcel. Values are set through plain setters, written by writeToParcel and read
 * back by the Parcel constructor in the same order. The ShareContent methods return null, so only
 * the stored fields carry data.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

public class PersonalAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {


    /**
     * isBlackList and isSelf are each parceled as one byte, 1 for true and 0 for false.
     */
    private boolean isBlackList;
    private String nickName;
    private String describe;
    private String photo;
    private String qrCode;
    private String bottomStr;
    private String backgroundImage;
    private String fansStrPrefix;
    private String fansNumFormat;
    private String praiseStrPrefix;
    private String praiseNumFormat;
    private String zolLogo;
    private boolean isSelf;
    private String attentionUserId;

    /**
     * Leaves every String null and both flags false until the setters fill them.
     */
    public PersonalAdvanceShareModel() {
    }

    public String getAttentionUserId() {
        return attentionUserId;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFansNumFormat() {
        return fansNumFormat;
    }

    public String getFansStrPrefix() {
        return fansStrPrefix;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public String getPraiseStrPrefix() {
        return praiseStrPrefix;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getZolLogo() {
        return zolLogo;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setAttentionUserId(String attentionUserId) {
        this.attentionUserId = attentionUserId;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Setter names drop the "is" prefix, e.g. setBlackList feeds isBlackList() and setSelf feeds
     * isSelf().
     */
    public void setBlackList(boolean blackList) {
        this.isBlackList = blackList;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFansNumFormat(String fansNumFormat) {
        this.fansNumFormat = fansNumFormat;
    }

    public void setFansStrPrefix(String fansStrPrefix) {
        this.fansStrPrefix = fansStrPrefix;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public void setPraiseStrPrefix(String praiseStrPrefix) {
        this.praiseStrPrefix = praiseStrPrefix;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setZolLogo(String zolLogo) {
        this.zolLogo = zolLogo;
    }

    /**
     * All three ShareContent methods return null, so callers get no command text, explorer URL or
     * system content from this model.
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
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the format: eleven strings, then isSelf and isBlackList as bytes,
     * then attentionUserId. The Parcel constructor must read in exactly this order, so a new field
     * has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.describe);
        dest.writeString(this.photo);
        dest.writeString(this.qrCode);
        dest.writeString(this.bottomStr);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.fansStrPrefix);
        dest.writeString(this.fansNumFormat);
        dest.writeString(this.praiseStrPrefix);
        dest.writeString(this.praiseNumFormat);
        dest.writeString(this.zolLogo);
        // isSelf is written before isBlackList even though it is declared after it. The order
        // here, not the declaration order, is what the reader follows.
        dest.writeByte((byte) (this.isSelf ? 1 : 0));
        dest.writeByte((byte) (this.isBlackList ? 1 : 0));
        dest.writeString(this.attentionUserId);
    }

    /**
     * Reads the values back in writeToParcel's order, and any byte other than 0 reads as true.
     */
    protected PersonalAdvanceShareModel(Parcel in) {
        this.nickName = in.readString();
        this.describe = in.readString();
        this.photo = in.readString();
        this.qrCode = in.readString();
        this.bottomStr = in.readString();
        this.backgroundImage = in.readString();
        this.fansStrPrefix = in.readString();
        this.fansNumFormat = in.readString();
        this.praiseStrPrefix = in.readString();
        this.praiseNumFormat = in.readString();
        this.zolLogo = in.readString();
        this.isSelf = in.readByte() != 0;
        this.isBlackList = in.readByte() != 0;
        this.attentionUserId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel. newArray
     * returns an array of nulls with the requested size.
     */
    public static final Creator<PersonalAdvanceShareModel> CREATOR = new Creator<PersonalAdvanceShareModel>() {
        @NonNull
        @Override
        public PersonalAdvanceShareModel createFromParcel(@NonNull Parcel source) {
            return new PersonalAdvanceShareModel(source);
        }

        @Override
        public PersonalAdvanceShareModel[] newArray(int size) {
            return new PersonalAdvanceShareModel[size];
        }
    };
}
