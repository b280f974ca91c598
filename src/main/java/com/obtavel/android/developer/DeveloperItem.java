/*
 * Holds one spinner entry: a display name plus the integer jump-type code that DeveloperActivity
 * reads when the entry is picked.
 */
package com.obtavel.android.developer;

public class DeveloperItem {
    private String name;
    private int type;

    public DeveloperItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
