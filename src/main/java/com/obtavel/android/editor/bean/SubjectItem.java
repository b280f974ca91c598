/*
 * Parcelable holder for one subject entry, carrying its name, counts, tag data, type, id and the
 * community it belongs to. The two count getters also update their ObservableField visibility. A
 * data-bound view therefore shows a count line only after that getter has run with a nonzero
 * value. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.obtavel.android.editor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

public class SubjectItem implements Parcelable {
    private String name;
    /**
     * Counts are kept as strings; null, empty and "0" all count as nothing to show.
     */
    private String contentNum;
    private String discussNum;

    private int hasTag;
    private String navigateUrl;
    private String tag;
    private int type;
    private String id;

    private String communityName;
    private String communityId;

    /**
     * Both visibilities start GONE and change only inside getContentNum and getDiscussNum, not in
     * the setters.
     */
    public ObservableField<Integer> contentNumVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> discussNumVisible = new ObservableField<>(View.GONE);


    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getContentNum() {
        // Example: contentNum "12" makes the line VISIBLE and returns "12篇内容" (12 pieces of
        // content); "0" hides it but still returns "0篇内容".
        if (!TextUtils.isEmpty(contentNum) && !"0".equals(contentNum)) {
            contentNumVisible.set(View.VISIBLE);
        } else {
            contentNumVisible.set(View.GONE);
        }
        return contentNum + "篇内容";
    }

    public String getDiscussNum() {
        // Same rule as getContentNum: "5" gives VISIBLE and returns "5人正在讨论" (5 people
        // discussing), while empty or "0" gives GONE.
        if (!TextUtils.isEmpty(discussNum) && !"0".equals(discussNum)) {
            discussNumVisible.set(View.VISIBLE);
        } else {
            discussNumVisible.set(View.GONE);
        }
        return discussNum + "人正在讨论";
    }

    public int getHasTag() {
        return hasTag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public void setDiscussNum(String discussNum) {
        this.discussNum = discussNum;
    }

    public void setHasTag(int hasTag) {
        this.hasTag = hasTag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SubjectItem() {

    }

    public static final Creator<SubjectItem> CREATOR = new Creator<SubjectItem>() {
        @Override
        public SubjectItem createFromParcel(Parcel in) {
            return new SubjectItem(in);
        }

        @Override
        public SubjectItem[] newArray(int size) {
            return new SubjectItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order that the Parcel constructor reads back one for one, so
     * adding, removing or reordering a field needs the same change in both. The visibility
     * observables are not written, so a restored item has both set to GONE until its count getters
     * run.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(contentNum);
        dest.writeString(discussNum);
        dest.writeInt(hasTag);
        dest.writeString(navigateUrl);
        dest.writeString(tag);
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(communityName);
        dest.writeString(communityId);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a single mismatched readInt or readString
     * would shift every later field.
     */
    protected SubjectItem(Parcel in) {
        name = in.readString();
        contentNum = in.readString();
        discussNum = in.readString();
        hasTag = in.readInt();
        navigateUrl = in.readString();
        tag = in.readString();
        type = in.readInt();
        id = in.readString();
        communityName = in.readString();
        communityId = in.readString();
    }
}
