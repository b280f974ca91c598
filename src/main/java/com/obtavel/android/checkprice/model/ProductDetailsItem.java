/*
 * Holds one product parameter as five strings: id, extraId, name, value and an optional picture.
 * Values are stored exactly as given, so a numeric value such as "6.1" stays text.
 */
package com.obtavel.android.checkprice.model;

/**
 * A parameter of a product: its name and value, and a picture for some.
 */
public class ProductDetailsItem {
    private String id;
    private String extraId;
    private String name;
    private String value;
    /**
     * Stays null for parameters whose data has no picture, so readers need to handle null here.
     */
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
