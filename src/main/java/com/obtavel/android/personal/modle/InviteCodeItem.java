/*
 * Serializable carrier for a status string, an error message and an invite code, with the same
 * fields as the same-named class in the model package. Each field starts as "", so getters return
 * null only after a setter stored it.
 */
package com.obtavel.android.personal.modle;

import java.io.Serializable;

public class InviteCodeItem implements Serializable {
    public static final String ERROR_ERROR = "error";
    public static final String ERROR_OK = "ok";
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
