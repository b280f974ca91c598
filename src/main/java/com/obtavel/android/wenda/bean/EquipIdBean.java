package com.obtavel.android.wenda.bean;

/**
 * Posted on the EventBus when an equipment list is created: its content id.
 */
public class EquipIdBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
