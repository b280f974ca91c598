/*
 * Pairs a star rating level with its tip text; it is either built empty and filled by the setters
 * or built in one step by the two-argument constructor.
 */
package com.obtavel.android.editor.bean;

public class StarInfo {
    private int level;
    private String tip;

    public int getLevel() {
        return level;
    }

    public String getTip() {
        return tip;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public StarInfo() {

    }

    public StarInfo(int level, String tip) {
        this.level = level;
        this.tip = tip;
    }
}
