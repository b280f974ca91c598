package com.obtavel.android.checkprice.model;

/**
 * A rated characteristic of a product comment. rating stays null until the user rates it.
 */
public class CharacteristicItem {
    private String rc_id;
    private String rc_name;
    private String rc_short_name;
    private String rc_ratio;
    private Float rating;

    public String getRc_id() {
        return rc_id;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

    public String getRc_name() {
        return rc_name;
    }

    public void setRc_name(String rc_name) {
        this.rc_name = rc_name;
    }

    public String getRc_short_name() {
        return rc_short_name;
    }

    public void setRc_short_name(String rc_short_name) {
        this.rc_short_name = rc_short_name;
    }

    public String getRc_ratio() {
        return rc_ratio;
    }

    public void setRc_ratio(String rc_ratio) {
        this.rc_ratio = rc_ratio;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }
}
