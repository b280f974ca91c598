/*
 * Base Parcelable for article list entries, holding id, title, content, type, URL and picture as
 * six strings. Subclasses that extend writeToParcel and the protected Parcel constructor call this
 * class first, so these six values lead the parcel and subclass fields follow.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 种草接口 筛选后到list
 */

public class GoodThingItem implements Parcelable {

    private String articleId;
    private String title;
    private String content;
    private String articleType;
    private String articleUrl;
    private String articlePic;

    public String getArticleId() {
        return articleId;
    }

    public String getArticlePic() {
        return articlePic;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GoodThingItem() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is articleId, title, content, articleType, articleUrl, articlePic. The
        // Parcel constructor must read in exactly this order, or values land in the wrong fields.
        dest.writeString(this.articleId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.articleType);
        dest.writeString(this.articleUrl);
        dest.writeString(this.articlePic);
    }

    /**
     * Protected so subclasses can read the shared fields before their own.
     */
    protected GoodThingItem(Parcel in) {
        this.articleId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.articleType = in.readString();
        this.articleUrl = in.readString();
        this.articlePic = in.readString();
    }

    /**
     * Builds a plain GoodThingItem, so subclass parcels need their own CREATOR to keep subclass
     * fields.
     */
    public static final Creator<GoodThingItem> CREATOR = new Creator<GoodThingItem>() {
        @Override
        public GoodThingItem createFromParcel(Parcel source) {
            return new GoodThingItem(source);
        }

        @Override
        public GoodThingItem[] newArray(int size) {
            return new GoodThingItem[size];
        }
    };
}
