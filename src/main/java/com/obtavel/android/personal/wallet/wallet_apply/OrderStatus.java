/*
 * Order filter states with string codes, which MyApplyDataSource sends as the transType query
 * value. Like CalendarTime, they are parcelled by ordinal.
 */
package com.obtavel.android.personal.wallet.wallet_apply;

import android.os.Parcel;
import android.os.Parcelable;

public enum OrderStatus implements Parcelable {

    /**
     * ORDER_ALL has a null label, so callers of getLabel must handle null for it.
     */
    ORDER_ALL("0", null), ORDER_APPLINGL("1", "申请中"), ORDER_OVER("2", "已结算"), ORDER_FAILTURE("3", "已失效");


    String code;
    String label;

    OrderStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal, not the code, goes into the Parcel. createFromParcel indexes values() with
        // it, so ORDER_OVER round-trips as 2.
        dest.writeInt(ordinal());
    }

    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
