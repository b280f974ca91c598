/*
 * Holds one question-and-answer record, parsed from JSON and passed between Android components.
 * Most accessors are plain, but two setters have side effects: setContent raises the
 * observableBoolean reply flag for non-empty content, and setTitle also overwrites shareTitle. The
 * item can travel as a Parcel, where writeToParcel and the Parcel constructor must keep the same
 * field order, or through Java serialization.
 */
package com.obtavel.android.personal.modle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

public class PersonalQAItem implements Parcelable,Serializable {

    /**
     * 提问类型
     */
    private int type;
    /**
     * 提问id
     */
    private String askId;
    /**
     * 回复id
     */
    private String replyId;
    /**
     * 用户图像
     */
    private String photo;
    /**
     * 用户名称
     */
    private String nickName;
    /**
     * 提问标题
     */
    private String title;
    /**
     * 回复日期
     */
    private String date;
    /**
     * 回复内容
     */
    private String content;
    /**
     * 回帖数量
     */
    private String replyCount;

    private String shareUrl;
    private String shareContent;
    private String sharePic;
    private String shareTitle;
    private String replyDetailUrl;


    /**
     * 用于判断是否回复
     */
    public ObservableBoolean observableBoolean = new ObservableBoolean(false);

    /**
     * Leaves every string null, type 0 and the reply flag false; setters fill the fields
     * afterwards, as JSON.parseObject in PersonalQAProvider does.
     */
    public PersonalQAItem() {
    }


    public String getAskId() {
        return askId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getReplyDetailUrl() {
        return replyDetailUrl;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    /**
     * The flag only ever moves to true here. Empty or null content leaves it unchanged, so
     * setContent("a") followed by setContent("") keeps it true.
     */
    public void setContent(String content) {
        this.content = content;
        if(!TextUtils.isEmpty(content)){
            observableBoolean.set(true);
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyDetailUrl(String replyDetailUrl) {
        this.replyDetailUrl = replyDetailUrl;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Also copies the title into shareTitle, replacing any share title set earlier; a distinct
     * share title survives only if setShareTitle runs after this.
     */
    public void setTitle(String title) {
        this.title = title;
        this.shareTitle=title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here must be mirrored there, or every later value
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(askId);
        parcel.writeString(replyId);
        parcel.writeString(photo);
        parcel.writeString(nickName);
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(content);
        // The flag goes between content and replyCount as a nested Parcelable, so its own state is
        // carried rather than recomputed from content.
        parcel.writeParcelable(observableBoolean,i);
        parcel.writeString(replyCount);
        parcel.writeString(shareUrl);
        parcel.writeString(shareContent);
        parcel.writeString(sharePic);
        parcel.writeString(shareTitle);
        parcel.writeString(replyDetailUrl);
    }

    /**
     * Android uses this static CREATOR to rebuild single items and arrays when reading a
     * PersonalQAItem from a Parcel.
     */
    public static final Parcelable.Creator<PersonalQAItem> CREATOR = new Parcelable.Creator<PersonalQAItem>() {
        @Override
        public PersonalQAItem createFromParcel(Parcel parcel) {
            return new PersonalQAItem(parcel);
        }

        @Override
        public PersonalQAItem[] newArray(int i) {
            return new PersonalQAItem[i];

        }
    };


    /**
     * Reads values in exactly the order writeToParcel wrote them. content is assigned directly
     * rather than through setContent, so the flag comes only from the parcel.
     */
    protected PersonalQAItem(Parcel parcel) {
        type=parcel.readInt();
        askId=parcel.readString();
        replyId=parcel.readString();
        photo=parcel.readString();
        nickName=parcel.readString();
        title=parcel.readString();
        date=parcel.readString();
        content=parcel.readString();
        // Passing ObservableBoolean's class loader lets the nested Parcelable be found; the read
        // replaces the instance made by the field initializer.
        observableBoolean=parcel.readParcelable(ObservableBoolean.class.getClassLoader());
        replyCount=parcel.readString();
        shareUrl=parcel.readString();
        shareContent=parcel.readString();
        sharePic=parcel.readString();
        shareTitle=parcel.readString();
        replyDetailUrl=parcel.readString();
    }
}
