/*
 * Describes one selectable option: an id, a display name, an isCheck string and a separate
 * selected flag. Each setter changes only its own field, so isCheck and selected can disagree.
 */
package com.obtavel.android.personal.bean;

import w1.a;

public class OptionInfo implements a {
    private String id;
    private String name;
    private String isCheck;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The implemented interface gets the name field as the option's text, returned as is even when
     * null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

}
