/*
 * Carries one application's upload details between screens as a Parcelable. writeToParcel writes
 * the five strings in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR is how Android rebuilds the item from an intent extra.
 */
package com.obtavel.android.personal.wallet.wallet_apply.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The application whose documents are uploaded: its id, the product's title and picture, the
 * article it came from and the rebate. Handed to the upload screen as an intent extra.
 */
public class UpdateItem implements Parcelable {

    private String applyId;
    private String title;
    private String article;
    private String imageUrl;
    private String rebatePrice;

    /**
     * Builds an empty item for a caller to fill through the setters.
     */
    public UpdateItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping or adding a field on one side only
     * would shift every later value into the wrong field.
     */
    protected UpdateItem(Parcel in) {
        applyId = in.readString();
        title = in.readString();
        article = in.readString();
        imageUrl = in.readString();
        rebatePrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyId);
        dest.writeString(title);
        dest.writeString(article);
        dest.writeString(imageUrl);
        dest.writeString(rebatePrice);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to unmarshal the item; newArray serves typed
     * arrays.
     */
    public static final Creator<UpdateItem> CREATOR = new Creator<UpdateItem>() {
        @Override
        public UpdateItem createFromParcel(Parcel in) {
            return new UpdateItem(in);
        }

        @Override
        public UpdateItem[] newArray(int size) {
            return new UpdateItem[size];
        }
    };

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }
}
