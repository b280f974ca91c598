/*
 * Pairs an int subId with a name; both are set only in the constructor, since no setters exist.
 */
package com.obtavel.android.side.been;

public class SildHotSubModel {
    private int subId;
    private String name;

    public SildHotSubModel(int subId, String name) {
        this.subId = subId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSubId() {
        return subId;
    }
}
