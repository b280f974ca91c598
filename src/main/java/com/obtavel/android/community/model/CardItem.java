/*
 * Holds a card's type code with an optional title, subtitle and View. When the one-argument
 * constructor is used, the three optional fields stay null until their setters are called.
 */
package com.obtavel.android.community.model;

import android.view.View;

public class CardItem {
    private String title;
    private String subtitle;
    private int type;
    private View view;

    public CardItem(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public View getView() {
        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Sets all four fields at once, for cards that come with a ready View.
     */
    public CardItem(int type, View view, String title, String subtitle) {
        this.type = type;
        this.view = view;
        this.title = title;
        this.subtitle = subtitle;
    }
}
