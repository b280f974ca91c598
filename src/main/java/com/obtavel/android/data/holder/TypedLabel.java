/*
 * Holds a title, an int type id and a label, set together by the constructor and changed one at a
 * time by the setters. The constructor takes the type first, then the title, then the label. The
 * two string type constants are kept separate from the int typeId field.
 */
package com.obtavel.android.data.holder;

public class TypedLabel {
    public static final String TYPE_BBS = "interaction_bbs";
    public static final String TYPE_WENDA = "interaction_wenda";
    private String title;
    private int typeId;
    private String label;

    public TypedLabel(int type, String title, String label) {
        this.typeId = type;
        this.title = title;
        this.label = label;
    }

    public String getTitle() {
        return title;
    }
    public int getTypeId() {
        return typeId;
    }
    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
