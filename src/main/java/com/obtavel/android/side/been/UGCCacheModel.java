/*
 * Holds a title, content text and the chosen topic, product, shop and picture list in one
 * Parcelable object, so the whole set can be passed through an Intent or Bundle. The public fields
 * and the getter/setter pairs are two equal ways to reach the same data. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is what Android calls
 * to rebuild an instance.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.price.Product;
import com.obtavel.android.model.ShopItem;
import com.obtavel.image.model.SelectpicItem;

import java.util.ArrayList;

public class UGCCacheModel implements Parcelable {

    public String title;
    public String content;
    public TopicModel mSelectTopic;
    public Product mSelectProduct;
    public ArrayList<SelectpicItem> mSelectPath;
    public ShopItem mSelectShop;


    public UGCCacheModel() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SelectpicItem> getmSelectPath() {
        return mSelectPath;
    }

    public Product getmSelectProduct() {
        return mSelectProduct;
    }

    public ShopItem getmSelectShop() {
        return mSelectShop;
    }

    public TopicModel getmSelectTopic() {
        return mSelectTopic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmSelectPath(ArrayList<SelectpicItem> mSelectPath) {
        this.mSelectPath = mSelectPath;
    }

    public void setmSelectProduct(Product mSelectProduct) {
        this.mSelectProduct = mSelectProduct;
    }

    public void setmSelectShop(ShopItem mSelectShop) {
        this.mSelectShop = mSelectShop;
    }

    public void setmSelectTopic(TopicModel mSelectTopic) {
        this.mSelectTopic = mSelectTopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, content, topic, product, shop, then the picture list. The Parcel
        // constructor reads them back in exactly this order, so a new field must go at the same
        // position in both.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeParcelable(this.mSelectTopic, flags);
        dest.writeParcelable(this.mSelectProduct, flags);
        dest.writeParcelable(this.mSelectShop, flags);
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.mSelectPath);
    }

    protected UGCCacheModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        // Each nested Parcelable is read with its own class's loader so the Parcel can find the
        // concrete class. A null written by writeParcelable comes back as null.
        this.mSelectTopic = in.readParcelable(TopicModel.class.getClassLoader());
        this.mSelectProduct = in.readParcelable(Product.class.getClassLoader());
        this.mSelectShop = in.readParcelable(ShopItem.class.getClassLoader());
        this.mSelectPath = in.createTypedArrayList(SelectpicItem.CREATOR);
    }

    public static final Parcelable.Creator<UGCCacheModel> CREATOR = new Parcelable.Creator<UGCCacheModel>() {
        @Override
        public UGCCacheModel createFromParcel(Parcel source) {
            return new UGCCacheModel(source);
        }

        @Override
        public UGCCacheModel[] newArray(int size) {
            return new UGCCacheModel[size];
        }
    };
}
