package com.obtavel.android.searchnew.bean;

/**
 * One "search location" of a product list answer (the searchLocation array): a place to narrow
 * the list to, with its id, name and type (1 marks the ones whose ids are joined into the list's
 * request); choose marks the one picked in the filter.
 */
public class SearchLocationBean {

    private String id;
    private String name;
    private int type;
    private boolean choose;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
