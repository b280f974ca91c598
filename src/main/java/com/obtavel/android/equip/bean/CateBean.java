/*
 * Describes one subject entry: id, name, sort value, navigate URL and hot-label icon. It also
 * holds two counts, each paired with a preformatted string. It implements Serializable so an
 * instance can be written with Java serialization, and every field is a String or an int.
 */
package com.obtavel.android.equip.bean;

import java.io.Serializable;

public class CateBean implements Serializable{

    private String subjectId;
    private String subjectName;
    /**
     * Held as a String, so any numeric ordering needs the value parsed first.
     */
    private String subjectSort;
    private String navigateUrl;
    /**
     * contentNum and contentNumFormat are set separately, and nothing here keeps the formatted
     * text in step with the number.
     */
    private int contentNum;
    private String contentNumFormat;
    /**
     * The same pairing applies to discussNum and discussNumFormat. Both ints default to 0 when
     * never set.
     */
    private int discussNum;
    private String discussNumFormat;
    private String hotLabelIcon;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectSort() {
        return subjectSort;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public int getContentNum() {
        return contentNum;
    }

    public String getContentNumFormat() {
        return contentNumFormat;
    }

    public int getDiscussNum() {
        return discussNum;
    }

    public String getDiscussNumFormat() {
        return discussNumFormat;
    }

    public String getHotLabelIcon() {
        return hotLabelIcon;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectSort(String subjectSort) {
        this.subjectSort = subjectSort;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setContentNumFormat(String contentNumFormat) {
        this.contentNumFormat = contentNumFormat;
    }

    public void setDiscussNum(int discussNum) {
        this.discussNum = discussNum;
    }

    public void setDiscussNumFormat(String discussNumFormat) {
        this.discussNumFormat = discussNumFormat;
    }

    public void setHotLabelIcon(String hotLabelIcon) {
        this.hotLabelIcon = hotLabelIcon;
    }
}
