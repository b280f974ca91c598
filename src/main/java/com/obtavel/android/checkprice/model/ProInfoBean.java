package com.obtavel.android.checkprice.model;

/**
 * A product of a comparison: its name and picture.
 */
public class ProInfoBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
