/*
 * Parcelable feed item carrying author, content and like data; it implements ZanItem. Setting the
 * like state through setIsZan or setZanNumber also updates the observable fields isLikeStatus and
 * likeNumber for data binding. The Parcel constructor assigns the plain fields directly, and
 * neither observable field is written to the parcel. Subclasses append their own fields after
 * calling super.writeToParcel and super(in).
 */
package com.obtavel.android.lookAround.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public class LookAroundBaseItem implements Parcelable, ZanItem {
    /**
     * 作者名称
     */
    private String authorName;
    /**
     * 作者ID
     */
    private String authorId;
    /**
     * 周边ID
     */
    private String contentId;

    private String contentTitle;
    /**
     * 作者头像
     */
    private String authorPhoto;
    /**
     * 是否喜欢
     */
    private int isZan;
    /**
     * 喜欢数量
     */
    private long zanNumber;

    private String contentAddTime;

    /**
     * Decimal string of zanNumber, set only by setZanNumber; it holds null until then.
     */
    public ObservableField<String> likeNumber = new ObservableField<>();

    /**
     * True only when isZan is exactly 1; starts false.
     */
    public ObservableField<Boolean> isLikeStatus = new ObservableField<>(false);

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public String getContentAddTime() {
        return contentAddTime;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    @Override
    public int getIsZan() {
        return isZan;
    }

    @Override
    public long getZanNumber() {
        return zanNumber;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public void setContentAddTime(String contentAddTime) {
        this.contentAddTime = contentAddTime;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    @Override
    public void setIsZan(int isZan) {
        // 1 means liked; any other value, such as 0 or -1, sets isLikeStatus to false.
        isLikeStatus.set(isZan == 1);
        this.isZan = isZan;
    }

    @Override
    public void setZanNumber(long zanNumber) {
        likeNumber.set(String.valueOf(zanNumber));
        this.zanNumber = zanNumber;
    }

    @Override
    public int labelType() {
        // Fixed at 2 for this type; LookAroundItem overrides it based on contentType.
        return 2;
    }

    @Override
    public int sourceType() {
        return 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field; changing
        // one without the other shifts every later value.
        dest.writeString(this.contentId);
        dest.writeInt(this.isZan);
        dest.writeString(this.contentAddTime);
        dest.writeLong(this.zanNumber);
        dest.writeString(this.contentTitle);
        dest.writeString(this.authorPhoto);
        dest.writeString(this.authorName);
        dest.writeString(this.authorId);
    }

    public LookAroundBaseItem() {
    }

    /**
     * Reads in the same order writeToParcel writes. Subclasses call this first, so their own
     * fields start where the base fields end.
     */
    protected LookAroundBaseItem(Parcel in) {
        this.contentId = in.readString();
        this.isZan = in.readInt();
        this.contentAddTime = in.readString();
        this.zanNumber = in.readLong();
        this.contentTitle = in.readString();
        this.authorPhoto = in.readString();
        this.authorName = in.readString();
        this.authorId = in.readString();
    }

    public static final Creator<LookAroundBaseItem> CREATOR = new Creator<LookAroundBaseItem>() {
        @Override
        public LookAroundBaseItem createFromParcel(Parcel source) {
            return new LookAroundBaseItem(source);
        }

        @Override
        public LookAroundBaseItem[] newArray(int size) {
            return new LookAroundBaseItem[size];
        }
    };
}
