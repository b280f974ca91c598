package com.obtavel.android.checkprice.model;

/**
 * A photo class tab: its name and picture count.
 */
public class ClassTabItem {
    private String classId;
    private String name;
    private String picNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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
}
