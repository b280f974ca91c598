/*
 * Describes one entry of an operation dialog: a label, an icon resource id and an optional tip. It
 * implements Parcelable, so an entry can be written into a Parcel and rebuilt from it.
 */
package com.obtavel.android.lookAround.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogMessage implements Parcelable {
    private String label;
    /**
     * An id of 0 means no icon; OperationDialog sets a drawable only for a non-zero id.
     */
    private int iconRes;
    private String tip;

    /**
     * Leaves tip null, so OperationDialog shows no tip line for this entry.
     */
    public DialogMessage(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public String getTip() {
        return tip;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public DialogMessage(String label, int iconRes, String tip) {
        this.label = label;
        this.iconRes = iconRes;
        this.tip = tip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as label, iconRes, tip; the Parcel constructor must read in this same order or
        // the values land in the wrong fields.
        dest.writeString(this.label);
        dest.writeInt(this.iconRes);
        dest.writeString(this.tip);
    }

    protected DialogMessage(Parcel in) {
        this.label = in.readString();
        this.iconRes = in.readInt();
        this.tip = in.readString();
    }

    public static final Parcelable.Creator<DialogMessage> CREATOR = new Parcelable.Creator<DialogMessage>() {
        @Override
        public DialogMessage createFromParcel(Parcel source) {
            return new DialogMessage(source);
        }

        @Override
        public DialogMessage[] newArray(int size) {
            return new DialogMessage[size];
        }
    };
}
