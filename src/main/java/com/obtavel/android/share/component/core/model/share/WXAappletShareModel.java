/*
 * Parcelable bag of seven strings for a mini program card, with a plain getter and setter per
 * field. Nothing is checked or defaulted, so any field may be null. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order: webUrl, title, describe, bigImage, pagePath,
 * qrCode, originalId. That order is the format shared by the side that writes the model and the
 * side that reads it back.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;

/**
 * A WeChat mini program share: the program's original id and page path, the title, description
 * and picture of its card, the web page shown where mini programs can't open, and its QR code.
 */
public class WXAappletShareModel implements IShareBaseModel {

    private String webUrl;
    private String title;
    private String describe;
    private String bigImage;
    private String pagePath;
    private String qrCode;
    private String originalId;

    public WXAappletShareModel() {
    }

    /**
     * Must read in the writeToParcel order. Every field is a String, so swapping two readString
     * calls would not fail but would silently exchange those two fields.
     */
    protected WXAappletShareModel(Parcel in) {
        webUrl = in.readString();
        title = in.readString();
        describe = in.readString();
        bigImage = in.readString();
        pagePath = in.readString();
        qrCode = in.readString();
        originalId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are written as such and read back as null by the constructor above.
        dest.writeString(webUrl);
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeString(bigImage);
        dest.writeString(pagePath);
        dest.writeString(qrCode);
        dest.writeString(originalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Parcelable machinery to rebuild single models and arrays of them when an intent
     * extra or a Bundle value is read back.
     */
    public static final Creator<WXAappletShareModel> CREATOR = new Creator<WXAappletShareModel>() {
        @Override
        public WXAappletShareModel createFromParcel(Parcel in) {
            return new WXAappletShareModel(in);
        }

        @Override
        public WXAappletShareModel[] newArray(int size) {
            return new WXAappletShareModel[size];
        }
    };

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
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

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }
}
