/*
 * Parcelable holder of nine strings that several share paths read through different interfaces.
 * Most of its many setters write one of five fields (title, description, imageUrl, url, pageUrl).
 * The WebShareModel and ShareContent methods read those same fields, so one filled model answers
 * all of them. The order in writeToParcel must match the Parcel constructor field for field.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;

/**
 * The plain link share: a title, a description, a picture and the link, plus the page it came
 * from and an optional copy-word command. The pages set the same parts under their own names
 * (setShareTitle, setPicSrc, setWapUrl...), so each such setter writes one of these parts.
 */
public class NormalShareModel implements IShareBaseModel, WebShareModel, ShareContent {

    private String title;
    private String description;
    private String imageUrl;
    private String url;
    private String pageUrl;
    private String command;
    // The poster share's QR code images and its tag, which ProductShareHelper reads
    private String codeUrl;
    private String wxCodeUrl;
    private String shareTag;

    public NormalShareModel() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Since every field is
     * a String, a swapped pair would not fail; it would silently swap the values. A new field must
     * be added at the same place in both.
     */
    protected NormalShareModel(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        pageUrl = in.readString();
        command = in.readString();
        codeUrl = in.readString();
        wxCodeUrl = in.readString();
        shareTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(pageUrl);
        dest.writeString(command);
        dest.writeString(codeUrl);
        dest.writeString(wxCodeUrl);
        dest.writeString(shareTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalShareModel> CREATOR = new Creator<NormalShareModel>() {
        @Override
        public NormalShareModel createFromParcel(Parcel in) {
            return new NormalShareModel(in);
        }

        @Override
        public NormalShareModel[] newArray(int size) {
            return new NormalShareModel[size];
        }
    };

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getWxCodeUrl() {
        return wxCodeUrl;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    // ---- title ----

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setTitle, setShareTitle, setSubtitle and setSummary all overwrite title, so the last call
     * wins. For example, setTitle("A") then setSummary("B") leaves getTitle, getSummary and
     * getZoneTitle all returning "B".
     */
    public void setShareTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String title) {
        this.title = title;
    }

    public void setSummary(String title) {
        this.title = title;
    }

    // ---- description ----

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same field as getDescription. The four description setters (setDescription, setContent,
     * setDescribe, setShareText) each overwrite it.
     */
    public String getContent() {
        return description;
    }

    public void setContent(String description) {
        this.description = description;
    }

    public void setDescribe(String description) {
        this.description = description;
    }

    public void setShareText(String description) {
        this.description = description;
    }

    // ---- picture ----

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * setImageUrl, setImage, setPicSrc, setPicUrl, setLogo and setIconUrl all write imageUrl.
     * getImageUrl, getPicUrl and getThumbUrl all return it.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPicSrc(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPicUrl() {
        return imageUrl;
    }

    public void setPicUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLogo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // ---- link ----

    public String getShareUrl() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return url;
    }

    public void setLink(String url) {
        this.url = url;
    }

    public void setShareUrl(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWapUrl(String url) {
        this.url = url;
    }

    public void setTargetUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return url;
    }

    public void setLinkUrl(String url) {
        this.url = url;
    }

    public void setLinks(String url) {
        this.url = url;
    }

    public void setExtra(String url) {
        this.url = url;
    }

    public void setExplorerUrl(String url) {
        this.url = url;
    }

    // ---- the page the share came from ----

    public String getCurrentUrl() {
        // getCurrentUrl, getContentUrl and getSource all read pageUrl. None of the WebShareModel
        // or ShareContent methods here use it, so it does not reach those share paths.
        return pageUrl;
    }

    public void setCurrentUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getContentUrl() {
        return pageUrl;
    }

    public String getSource() {
        return pageUrl;
    }

    public void setContentUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setSourceUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setOriginUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setWebUrl(String pageUrl) {
        // Writes url, not pageUrl, so it pairs with getWebUrl below.
        this.url = pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    // ---- WebShareModel: WebConverter passes the web url in the summary's place ----

    @Override
    public String getSummary() {
        // Returns title, the same value as getTitle and getZoneTitle.
        return title;
    }

    @Override
    public String getZoneTitle() {
        return title;
    }

    @Override
    public String getThumbUrl() {
        return imageUrl;
    }

    @Override
    public String getWebUrl() {
        return url;
    }

    @Override
    public String getTargetUrl() {
        return url;
    }

    // ---- ShareContent ----

    @Override
    public String shareExplorerUrl() {
        return url;
    }

    @Override
    public String shareCommandInfo() {
        // Null unless setCommand was called, or the value came in through the parcel.
        return command;
    }

    @Override
    public String shareSystemContent() {
        // Joins the title and the link with one space. For example, title "Sale" and url "x/1"
        // give "Sale x/1". With a null title the result is the url alone.
        return title == null ? url : title + " " + url;
    }
}
