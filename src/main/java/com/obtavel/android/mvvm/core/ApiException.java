package com.obtavel.android.mvvm.core;

/**
 * A failed request: the server's errcode and message, or "-1" and the cause's message when the
 * request itself failed.
 */
public class ApiException extends Exception {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ApiException handleException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        return new ApiException("-1", throwable == null ? null : throwable.getMessage());
    }
}
