/*
 * Holds one selectable value of a filter: an int leftID, key, name, val and a checked flag. A new
 * instance starts with leftID at 0 and checked false.
 */
package com.obtavel.android.checkprice.model;

/**
 * A value of a filter parameter; checked marks the values picked.
 */
public class FilterMoreRigth {
    private int leftID;
    private String key;
    private String name;
    private String val;
    /**
     * Changed only through setChecked. Marking one value here leaves every other instance
     * untouched, so several values can be checked at the same time.
     */
    private boolean checked;

    public int getLeftID() {
        return leftID;
    }

    public void setLeftID(int leftID) {
        this.leftID = leftID;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
