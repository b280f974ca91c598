package com.obtavel.android.bbs.model;


import java.util.ArrayList;

/**
 * A group of boards of the bbs sub page (a brand or a category) with its boards.
 */
public class BbsSupageGroup {

    private ArrayList<BbsSupageChild> list;
    private String name;

    public void setList(ArrayList<BbsSupageChild> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
