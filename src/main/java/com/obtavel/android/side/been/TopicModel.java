/*
 * Parcelable id and name of a topic. Both start as empty strings, and the two-argument constructor
 * and the parcel overwrite them as given. The parcel carries id, then tagName, and the Parcel
 * constructor reads them back in that order.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic (tag) a post is filed under: its id and name. An empty one stands for no topic.
 */
public class TopicModel implements Parcelable {
    private String id = "";
    private String tagName = "";

    public TopicModel() {
    }

    public TopicModel(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * A null written for either field comes back as null, not as the empty default.
     */
    protected TopicModel(Parcel in) {
        id = in.readString();
        tagName = in.readString();
    }

    public static final Creator<TopicModel> CREATOR = new Creator<TopicModel>() {
        @Override
        public TopicModel createFromParcel(Parcel in) {
            return new TopicModel(in);
        }

        @Override
        public TopicModel[] newArray(int size) {
            return new TopicModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tagName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
