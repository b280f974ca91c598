package com.obtavel.image.multi_select.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A picture or video on the device: its path, name, the time it was added, the length shown for
 * a video, its cover picture and its type (2 for a video). Two entities with the same path are
 * the same picture.
 */
public class ImageEntity implements Parcelable {
    private String path;
    private String name;
    private long time;
    private String length;
    private String cover;
    private int type;

    public ImageEntity(String path, String name, long time, String length, String cover) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.length = length;
        this.cover = cover;
    }

    protected ImageEntity(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        length = in.readString();
        cover = in.readString();
        type = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageEntity)) {
            return false;
        }
        return TextUtils.equals(path, ((ImageEntity) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeString(length);
        dest.writeString(cover);
        dest.writeInt(type);
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
