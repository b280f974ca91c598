package com.obtavel.android.checkprice.model;

import java.util.List;

/**
 * A photo class of a product's pictures, with its pictures.
 */
public class ClassPhoto {
    private String id;
    private String name;
    private String picNum;
    private List<PhotoItem> list;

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

    public String getPicNum() {
        return picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public List<PhotoItem> getList() {
        return list;
    }

    public void setList(List<PhotoItem> list) {
        this.list = list;
    }
}
