/*
 * Carries seven string fields, keeping counts as text, and implements Parcelable so an instance
 * can travel in an Intent or Bundle. writeToParcel and the Parcel constructor form a pair that
 * writes and reads the fields in the same fixed order. CREATOR is the entry point Android uses to
 * rebuild instances from a parcel.
 */
package com.obtavel.android.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCreatorItem implements Parcelable {
    private String timeInterval;
    private String worksNumber;
    private String readNumber;
    private String playNumber;
    private String commentNumber;
    private String praiseNumber;
    private String timeExplain;

    public UserCreatorItem() {

    }


    public String getCommentNumber() {
        return commentNumber;
    }

    public String getPlayNumber() {
        return playNumber;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public String getTimeExplain() {
        return timeExplain;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getWorksNumber() {
        return worksNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setPlayNumber(String playNumber) {
        this.playNumber = playNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public void setTimeExplain(String timeExplain) {
        this.timeExplain = timeExplain;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setWorksNumber(String worksNumber) {
        this.worksNumber = worksNumber;
    }


    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, which looks the same as the text null.
        return "UserCreatorItem{" +
                "timeInterval='" + timeInterval + '\'' +
                ", worksNumber='" + worksNumber + '\'' +
                ", readNumber='" + readNumber + '\'' +
                ", playNumber='" + playNumber + '\'' +
                ", commentNumber='" + commentNumber + '\'' +
                ", praiseNumber='" + praiseNumber + '\'' +
                ", timeExplain='" + timeExplain + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Reordering, adding or
        // removing a field in only one of them shifts every later read into the wrong field. A
        // null string is written as null and read back as null.
        dest.writeString(this.timeInterval);
        dest.writeString(this.worksNumber);
        dest.writeString(this.readNumber);
        dest.writeString(this.playNumber);
        dest.writeString(this.commentNumber);
        dest.writeString(this.praiseNumber);
        dest.writeString(this.timeExplain);
    }

    /**
     * Protected, so outside code gets parcel-built instances through CREATOR while subclasses can
     * still chain to this constructor.
     */
    protected UserCreatorItem(Parcel in) {
        this.timeInterval = in.readString();
        this.worksNumber = in.readString();
        this.readNumber = in.readString();
        this.playNumber = in.readString();
        this.commentNumber = in.readString();
        this.praiseNumber = in.readString();
        this.timeExplain = in.readString();
    }

    /**
     * Android looks up this public static field by name when unmarshalling, so it must keep the
     * name CREATOR.
     */
    public static final Parcelable.Creator<UserCreatorItem> CREATOR = new Parcelable.Creator<UserCreatorItem>() {
        @Override
        public UserCreatorItem createFromParcel(Parcel source) {
            return new UserCreatorItem(source);
        }

        @Override
        public UserCreatorItem[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for the caller to fill.
            return new UserCreatorItem[size];
        }
    };
}
