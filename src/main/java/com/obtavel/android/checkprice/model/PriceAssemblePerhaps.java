/*
 * Serializable pair of a subcategory ID and name; PriceAssembleConfigType keeps a list of these,
 * so this class must stay Serializable for that type to serialize.
 */
package com.obtavel.android.checkprice.model;

import java.io.Serializable;

public class PriceAssemblePerhaps implements Serializable {
    private String subcateId;
    private String subcateName;

    public String getSubcateId() {
        return subcateId;
    }

    public String getSubcateName() {
        return subcateName;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setSubcateName(String subcateName) {
        this.subcateName = subcateName;
    }
}
