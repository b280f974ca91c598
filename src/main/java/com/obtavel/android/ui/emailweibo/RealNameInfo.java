/*
 * Plain holder for real-name verification data: four string fields, each read and written through
 * its own getter and setter with no checks or conversion.
 */
package com.obtavel.android.ui.emailweibo;

/**
 * 实名认证信息
 */
public class RealNameInfo {

    /**
     * Kept as a string rather than a boolean, so whatever value is set is stored unchanged.
     */
    private String allowEdit;
    private String allowEditText;
    private String idNumber;
    private String name;

    public String getAllowEdit() {
        return allowEdit;
    }

    public String getAllowEditText() {
        return allowEditText;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public void setAllowEdit(String allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setAllowEditText(String allowEditText) {
        this.allowEditText = allowEditText;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
