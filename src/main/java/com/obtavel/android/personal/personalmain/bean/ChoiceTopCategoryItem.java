/*
 * Category entry with a name, a top category id and an id, made Parcelable so it can travel in a
 * Bundle or Intent. writeToParcel and the Parcel constructor must handle the three strings in the
 * same order, name, then top_category_id, then id, so any new field must take the same position in
 * both.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceTopCategoryItem implements Parcelable {

    private String name;
    private String top_category_id;
    private String id;

    public ChoiceTopCategoryItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTop_category_id() {
        return top_category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTop_category_id(String top_category_id) {
        this.top_category_id = top_category_id;
    }

    /**
     * Parcelable needs this static CREATOR field; the framework uses it to rebuild single items
     * and arrays.
     */
    public static final Creator<ChoiceTopCategoryItem> CREATOR = new Creator<ChoiceTopCategoryItem>() {
        @Override
        public ChoiceTopCategoryItem createFromParcel(Parcel source) {
            return new ChoiceTopCategoryItem(source);
        }

        @Override
        public ChoiceTopCategoryItem[] newArray(int size) {
            return new ChoiceTopCategoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.top_category_id);
        dest.writeString(this.id);
    }

    protected ChoiceTopCategoryItem(Parcel in) {
        this.name = in.readString();
        this.top_category_id = in.readString();
        this.id = in.readString();
    }
}
