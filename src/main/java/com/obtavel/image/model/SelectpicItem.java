/*
 * Carries a selected file's path, original path, display name, mime type code and two flags, and
 * can be passed between components as a Parcelable. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.obtavel.image.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectpicItem implements Parcelable{
    private boolean isAdd;
   private String filePath;

    private boolean isOriginal;
    /**
     * Reads in the order writeToParcel writes: isAdd byte, filePath, originalPath, isOriginal int,
     * mimeType int, fileName. A mismatch shifts every later field.
     */
    protected SelectpicItem(Parcel in) {
        isAdd = in.readByte() != 0;
        filePath = in.readString();
        originalPath = in.readString();
        isOriginal = in.readInt()==1;
        mimeType = in.readInt();
        fileName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SelectpicItem> CREATOR = new Creator<SelectpicItem>() {
        @Override
        public SelectpicItem createFromParcel(Parcel in) {
            return new SelectpicItem(in);
        }

        @Override
        public SelectpicItem[] newArray(int size) {
            return new SelectpicItem[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    private String fileName;
    public String getFilePath() {
        return filePath;
    }

    public int getMimeType() {
        return mimeType;
    }

    /**
     * The default of 1 applies only to the no-argument constructor. An unparcelled item takes the
     * written value.
     */
    private int mimeType = 1;

    public String getOriginalPath() {
        return originalPath;
    }

    private String originalPath;
    public SelectpicItem() {
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // isAdd goes out as a byte and isOriginal as an int, matching readByte and readInt on the
        // read side.
        parcel.writeByte((byte) (isAdd ? 1 : 0));
        parcel.writeString(filePath);
        parcel.writeString(originalPath);
        parcel.writeInt(isOriginal?1:0);
        parcel.writeInt(mimeType);
        parcel.writeString(fileName);
    }
}
