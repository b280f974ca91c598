/*
 * Carries the screen's texts, amount, button URL and image as strings plus one int flag. It can be
 * passed between components as a `Parcelable`. The empty constructor is for filling by setters.
 * The `Parcel` constructor, reached through `CREATOR`, rebuilds an instance by reading fields in
 * exactly the order `writeToParcel` wrote them.
 */
package com.obtavel.android.subject.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/***
 *  红包回流信息
 */
public class ActivityBox implements Parcelable {

    private String amount;
    private String amountUnitName;
    private String goodsName;
    private int isBulletFrame;
    private String title;
    private String buttonName;
    private String buttonNavigateUrl;
    /**
     * Unlike the other fields, this one starts with a capital letter, so its setter assigns it
     * without `this`.
     */
    private String BottomText;
    private String goodsImg;

    public ActivityBox() {

    }

    public String getAmount() {
        return amount;
    }

    public String getAmountUnitName() {
        return amountUnitName;
    }

    public String getBottomText() {
        return BottomText;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonNavigateUrl() {
        return buttonNavigateUrl;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIsBulletFrame() {
        return isBulletFrame;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountUnitName(String amountUnitName) {
        this.amountUnitName = amountUnitName;
    }

    public void setBottomText(String bottomText) {
        BottomText = bottomText;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonNavigateUrl(String buttonNavigateUrl) {
        this.buttonNavigateUrl = buttonNavigateUrl;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsBulletFrame(int isBulletFrame) {
        this.isBulletFrame = isBulletFrame;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(amountUnitName);
        dest.writeString(goodsName);
        // The only int in the sequence. Writing it as a String here, or reading it as one, would
        // shift every later read.
        dest.writeInt(isBulletFrame);
        dest.writeString(title);
        dest.writeString(buttonName);
        dest.writeString(buttonNavigateUrl);
        dest.writeString(BottomText);
        dest.writeString(goodsImg);
    }

    /**
     * `Parcelable` requires this public static final `CREATOR`. `newArray` only allocates an array
     * of nulls.
     */
    public static final Creator<ActivityBox> CREATOR = new Creator<ActivityBox>() {
        @Override
        public ActivityBox createFromParcel(Parcel in) {
            return new ActivityBox(in);
        }

        @Override
        public ActivityBox[] newArray(int size) {
            return new ActivityBox[size];
        }
    };

    /**
     * Protected, so it is reachable from `CREATOR` and from subclasses; it reads each string back
     * as null when null was written.
     */
    protected ActivityBox(Parcel in) {
        amount = in.readString();
        amountUnitName = in.readString();
        goodsName = in.readString();
        isBulletFrame = in.readInt();
        title = in.readString();
        buttonName = in.readString();
        buttonNavigateUrl = in.readString();
        BottomText = in.readString();
        goodsImg = in.readString();
    }
}
