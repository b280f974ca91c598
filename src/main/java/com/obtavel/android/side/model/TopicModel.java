/*
 * Parcelable value object holding a topic title and link. Its CREATOR rebuilds instances from a
 * Parcel through the protected Parcel constructor and allocates typed arrays.
 */
package com.obtavel.android.side.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicModel implements Parcelable {

    public static final Creator<TopicModel> CREATOR = new Creator<TopicModel>() {
        @Override
        public TopicModel createFromParcel(Parcel source) {
            return parseTopic(source);
        }

        @Override
        public TopicModel[] newArray(int size) {
            return newTopicArray(size);
        }

        public TopicModel parseTopic(Parcel source) {
            return new TopicModel(source);
        }

        public TopicModel[] newTopicArray(int size) {
            return new TopicModel[size];
        }
    };

    /**
     * The empty default applies only to the no-argument constructor; the other constructors can
     * store whatever they are given, including null.
     */
    private String title = "";

    private String link = "";

    public TopicModel() {
    }

    protected TopicModel(Parcel in) {
        // Values are read in the same order that writeToParcel writes them; changing one order
        // without the other swaps title and link.
        title = in.readString();
        link = in.readString();
    }

    public TopicModel(String title, String link) {
        this.title = title;
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
