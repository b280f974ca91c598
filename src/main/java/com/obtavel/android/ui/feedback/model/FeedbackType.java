/*
 * Holds one feedback category as a code and a display label, both plain strings; either stays null
 * if it is built with the no-argument constructor and never set.
 */
package com.obtavel.android.ui.feedback.model;

/**
 * 反馈类型，代表 label 的内容，前台显示用
 */
public class FeedbackType {
    private String code;
    private String label;

    public FeedbackType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public FeedbackType() {
    }

    public String getCode() {
        return code;
    }


    public String getLabel() {
        return label;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setLabel(String label) {
        this.label = label;
    }

}
