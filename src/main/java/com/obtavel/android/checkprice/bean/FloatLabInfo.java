/*
 * Carries a visibility flag and an x/y position, and can be parceled so these three values can be
 * handed between components.
 */
package com.obtavel.android.checkprice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatLabInfo implements Parcelable {
    private boolean isShow;
    private int x;
    private int y;

    public FloatLabInfo(boolean isShow, int x, int y) {
        this.isShow = isShow;
        this.x = x;
        this.y = y;
    }

    /**
     * Leaves x and y at their default of 0, so an instance built this way reports position 0,0
     * until setX and setY are called.
     */
    public FloatLabInfo(boolean isShow) {
        this.isShow = isShow;
    }

    public FloatLabInfo() {
    }

    public boolean isShow() {
        return isShow;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes isShow as one byte, then x and then y. The parcel constructor reads them back in
        // the same order, treating any nonzero byte as true.
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeInt(x);
        dest.writeInt(y);
    }

    protected FloatLabInfo(Parcel in) {
        isShow = in.readByte() != 0;
        x = in.readInt();
        y = in.readInt();
    }

    public static final Creator<FloatLabInfo> CREATOR = new Creator<FloatLabInfo>() {
        @Override
        public FloatLabInfo createFromParcel(Parcel in) {
            return new FloatLabInfo(in);
        }

        @Override
        public FloatLabInfo[] newArray(int size) {
            return new FloatLabInfo[size];
        }
    };
}
