/*
 * Mutable article share model that holds titles, text, image and link data and serves them through
 * the ShareContent and ShareLinkSource interfaces. It is filled through setters after the
 * no-argument constructor. It can travel across components as a Parcelable, where writeToParcel
 * and the Parcel constructor must list all thirteen fields in the same order. For system sharing
 * it builds one line of text from the explorer URL, a string resource prefix and the title.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class ArticalAdvanceShareModel implements Parcelable, ShareContent, IShareBaseModel, ShareLinkSource {

    private String title;

    private String summary;

    private String imageUrl;

    private String subtitle;

    private String thumbUrl;

    private String webUrl;

    private String explorerUrl;

    private String linkUrl;

    private int mediaType;

    private long timestamp;

    private String imagePath;

    private String content;

    private String extra;

    public ArticalAdvanceShareModel() {
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Implements ShareLinkSource; getShareUrl returns the same linkUrl field, so both follow
     * setLinkUrl.
     */
    @Override
    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public String getExplorerUrl() {
        return this.explorerUrl;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns the value stored by setTitle; this accessor is how the title is read, and
     * shareSystemContent uses it.
     */
    public String getTitle2() {
        return this.title;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public String getSubtitle2() {
        return this.subtitle;
    }

    public String getShareUrl() {
        return this.linkUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setExplorerUrl(String explorerUrl) {
        this.explorerUrl = explorerUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String shareExplorerUrl() {
        return this.getExplorerUrl();
    }

    /**
     * Always null, so this model supplies no command text to share channels.
     */
    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        // The prefix is read from the app resources through the MAppliction singleton on every
        // call.
        String systemPrefix = MAppliction.getInstance().getResources().getString(R.string.share_sys_prefix);
        // With explorer URL "u", prefix "p" and title "t" the result is "u pt": one space between
        // URL and prefix, none between prefix and title; a null URL or title appears as the text
        // null.
        return this.getExplorerUrl() + " " + systemPrefix + this.getTitle2();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: ten strings around an int mediaType and a long
        // timestamp placed after linkUrl; the Parcel constructor reads the same sequence.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.subtitle);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.webUrl);
        dest.writeString(this.explorerUrl);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.timestamp);
        dest.writeString(this.imagePath);
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    /**
     * Must mirror writeToParcel exactly; a new field has to be added at the same position in both
     * or every later field is read wrongly.
     */
    protected ArticalAdvanceShareModel(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.imageUrl = in.readString();
        this.subtitle = in.readString();
        this.thumbUrl = in.readString();
        this.webUrl = in.readString();
        this.explorerUrl = in.readString();
        this.linkUrl = in.readString();
        this.mediaType = in.readInt();
        this.timestamp = in.readLong();
        this.imagePath = in.readString();
        this.content = in.readString();
        this.extra = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ArticalAdvanceShareModel> CREATOR = new Creator<ArticalAdvanceShareModel>() {
        @Override
        public ArticalAdvanceShareModel createFromParcel(Parcel source) {
            return new ArticalAdvanceShareModel(source);
        }

        @Override
        public ArticalAdvanceShareModel[] newArray(int size) {
            return new ArticalAdvanceShareModel[size];
        }
    };
}
