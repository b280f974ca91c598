/*
 * Serializable carrier for a status string, an error message and an invite code, with the two
 * constants naming the ok and error status values. Every field starts as an empty string, so a
 * fresh instance returns "" rather than null until a setter stores null.
 */
package com.obtavel.android.personal.model;

import java.io.Serializable;

public class InviteCodeItem implements Serializable {
    //请求成功
    public static final String ERROR_OK = "ok";
    //发生异常错误
    public static final String ERROR_ERROR = "error";
    private String error = "";
    private String errorInfo = "";
    private String inviteCode = "";

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
