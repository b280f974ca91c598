/*
 * Date-range choices, each with a label and an int code. They are passed through a Parcel by
 * ordinal.
 */
package com.obtavel.android.personal.wallet.wallet_apply;

import android.os.Parcel;
import android.os.Parcelable;

public enum CalendarTime implements Parcelable {

    FISRT_IN("", 0), ALL("全部", 1), TODAY("今日", 2), YESTODAY("昨日", 3), SEVEN("近7日", 4),TIRTHY("近30日",5),SIXTY("近60日",6);


    String label;
    int code;

    CalendarTime(String label, int code){
        this.label = label;
        this.code = code;
    }

    CalendarTime(Parcel in){
        label = in.readString();
        code = in.readInt();
    }

    public int getCode() {
        return code;
    }

    public String getName(){
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, and CREATOR reads it back as an index into values(). For
        // example, TODAY writes 2 and reads back as values()[2], which is TODAY. Reordering the
        // constants changes what stored parcels decode to.
        dest.writeInt(ordinal());
    }

    public static final Creator<CalendarTime> CREATOR = new Creator<CalendarTime>() {
        @Override
        public CalendarTime createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public CalendarTime[] newArray(int size) {
            return new CalendarTime[size];
        }


    };
}
