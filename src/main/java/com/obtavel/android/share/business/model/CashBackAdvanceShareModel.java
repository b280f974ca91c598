/*
 * Carries the data of a cash-back share card between components as a Parcelable. Callers fill a
 * new instance through the setters. writeToParcel flattens the twelve string fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR is the entry point
 * Android uses to rebuild instances and arrays. Every field may be null, both before it is set and
 * after a round trip.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

/**
 * Share card of a cash-back (返利) product: the product, its price and cash back, the sharing
 * user and the QR codes that lead to it.
 */
public class CashBackAdvanceShareModel implements IShareBaseModel {
    /** title */
    private String title;
    /** rebate text */
    private String fanli;
    /** description */
    private String describe;
    /** QR code picture URL of the share link */
    private String qrCode;
    /** sharing user's nickname */
    private String nickName;
    /** sharing user's avatar */
    private String userPic;
    /** product picture */
    private String proImage;
    /** product name */
    private String proName;
    /** cash-back amount */
    private String backPrice;
    /** product price before cash back */
    private String originalPrice;
    /** WeChat mini-program QR code picture URL; empty when there is none */
    private String wxQRCode;
    /** link of the normal share */
    private String shareUrl;

    /**
     * Leaves every field null until the setters fill it.
     */
    public CashBackAdvanceShareModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFanli() {
        return fanli;
    }

    public void setFanli(String fanli) {
        this.fanli = fanli;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getProImage() {
        return proImage;
    }

    public void setProImage(String proImage) {
        this.proImage = proImage;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getBackPrice() {
        return backPrice;
    }

    public void setBackPrice(String backPrice) {
        this.backPrice = backPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getWxQRCode() {
        return wxQRCode;
    }

    public void setWxQRCode(String wxQRCode) {
        this.wxQRCode = wxQRCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Parcel keeps no field names, only order, so this read sequence must match writeToParcel
     * exactly. Adding, dropping or swapping a field on one side shifts each later value into the
     * wrong field; for example, reading proName before proImage would swap the product picture and
     * name. The constructor is protected, so outside code builds from a Parcel through CREATOR.
     */
    protected CashBackAdvanceShareModel(Parcel in) {
        title = in.readString();
        fanli = in.readString();
        describe = in.readString();
        qrCode = in.readString();
        nickName = in.readString();
        userPic = in.readString();
        proImage = in.readString();
        proName = in.readString();
        backPrice = in.readString();
        originalPrice = in.readString();
        wxQRCode = in.readString();
        shareUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read contract of the Parcel constructor: title first, shareUrl
        // last, and each null is kept as null.
        dest.writeString(title);
        dest.writeString(fanli);
        dest.writeString(describe);
        dest.writeString(qrCode);
        dest.writeString(nickName);
        dest.writeString(userPic);
        dest.writeString(proImage);
        dest.writeString(proName);
        dest.writeString(backPrice);
        dest.writeString(originalPrice);
        dest.writeString(wxQRCode);
        dest.writeString(shareUrl);
    }

    @Override
    public int describeContents() {
        // 0 because the contents are strings only, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name when it unmarshals the model, and without
     * it reading fails at runtime.
     */
    public static final Creator<CashBackAdvanceShareModel> CREATOR = new Creator<CashBackAdvanceShareModel>() {
        @Override
        public CashBackAdvanceShareModel createFromParcel(Parcel source) {
            return new CashBackAdvanceShareModel(source);
        }

        @Override
        public CashBackAdvanceShareModel[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new CashBackAdvanceShareModel[size];
        }
    };
}
