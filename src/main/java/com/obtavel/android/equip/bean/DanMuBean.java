/*
 * Holds one barrage entry: comment text, a label, an isMySelf flag and a pariseNum count.
 */
package com.obtavel.android.equip.bean;

public class DanMuBean {

    private String comment;
    /**
     * Kept as a String, not a boolean, so callers must compare its text. This class does not
     * restrict its values.
     */
    private String isMySelf;
    private String label;
    private int pariseNum;

    public String getComment() {
        return comment;
    }

    public String getIsMySelf() {
        return isMySelf;
    }

    public String getLabel() {
        return label;
    }

    public int getPariseNum() {
        return pariseNum;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsMySelf(String isMySelf) {
        this.isMySelf = isMySelf;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPariseNum(int pariseNum) {
        this.pariseNum = pariseNum;
    }
}
