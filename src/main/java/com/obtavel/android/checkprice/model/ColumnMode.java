package com.obtavel.android.checkprice.model;

/**
 * A characteristic of a product's reviews: its name and score, one column of the review histogram.
 */
public class ColumnMode {
    private String name;
    private String value;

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
}
