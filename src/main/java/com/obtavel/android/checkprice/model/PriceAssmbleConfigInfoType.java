/*
 * Holds a configuration type's id and name plus a check flag that starts false. Setting check on
 * one instance leaves all others unchanged, so having only one type checked at a time depends on
 * the callers.
 */
package com.obtavel.android.checkprice.model;

/**
 * A type of assembled configuration; check marks the one picked.
 */
public class PriceAssmbleConfigInfoType {
    private String id;
    private String name;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
