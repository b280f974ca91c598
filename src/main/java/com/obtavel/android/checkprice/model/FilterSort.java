/*
 * A sort option with a key, a display value and a checked flag. Unlike FilterProduct it is not
 * Parcelable, so it cannot be written to a parcel as is.
 */
package com.obtavel.android.checkprice.model;

public class FilterSort {
    private String sortValue;

    private String sortkey;

    private boolean check;

    public String getSortValue() {
        return sortValue;
    }

    public String getSortkey() {
        return sortkey;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }
}
