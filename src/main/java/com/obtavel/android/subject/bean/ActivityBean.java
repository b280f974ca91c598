/*
 * Holds five display strings (nickname, photo, subject navigation, background picture and
 * navigation URL) and implements Parcelable, so an instance can be written to an Android Parcel
 * and rebuilt from it. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR is the entry point Android uses to rebuild instances. showNickName and
 * showPhoto turn null or empty strings into false, so a view can decide visibility with one call.
 */
package com.obtavel.android.subject.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ActivityBean implements Parcelable {
    private String nickName;
    private String photo;
    private String subjectNavigate;
    private String backgroundPic;
    private String navigateUrl;

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSubjectNavigate() {
        return subjectNavigate;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSubjectNavigate(String subjectNavigate) {
        this.subjectNavigate = subjectNavigate;
    }


    /**
     * True only when nickName is neither null nor empty, since TextUtils.isEmpty covers both; a
     * string of spaces still counts as present.
     */
    public boolean showNickName() {
        boolean show = !TextUtils.isEmpty(nickName);
        return show;
    }

    public boolean showPhoto() {
        boolean show = !TextUtils.isEmpty(photo);
        return show;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: nickName, photo, subjectNavigate, backgroundPic,
     * navigateUrl. Adding or reordering a field here needs the same change in the Parcel
     * constructor, or values are read back into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeString(this.subjectNavigate);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.navigateUrl);
    }

    public ActivityBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null string written there
     * comes back as null.
     */
    protected ActivityBean(Parcel in) {
        this.nickName = in.readString();
        this.photo = in.readString();
        this.subjectNavigate = in.readString();
        this.backgroundPic = in.readString();
        this.navigateUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels an ActivityBean.
     * createFromParcel hands off to the protected constructor, and newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ActivityBean> CREATOR = new Parcelable.Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
