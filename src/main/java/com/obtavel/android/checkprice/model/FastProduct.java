/*
 * Holds one quick-index category: an id, a display name and fastChareName, the letter the category
 * is grouped under. All three are plain strings stored as given, with no checks.
 */
package com.obtavel.android.checkprice.model;

/**
 * A product category of the quick index, under its index letter.
 */
public class FastProduct {
    private String id;
    private String name;
    private String fastChareName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFastChareName() {
        return fastChareName;
    }

    public void setFastChareName(String fastChareName) {
        this.fastChareName = fastChareName;
    }
}
