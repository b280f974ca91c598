package com.obtavel.android.checkprice.model;

/**
 * A picture of a product's header pager, of a type (picture, video...).
 */
public class SummaryHeaderItem {
    private String pic;
    private int type;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
