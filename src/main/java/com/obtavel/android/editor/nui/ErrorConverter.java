package com.obtavel.android.editor.nui;

/**
 * Turns a failed request's throwable into the {@link ApiException} that the editor's requests
 * report: an ApiException stays as it is, anything else becomes one with code -1.
 */
public class ErrorConverter {

    public static ApiException convert(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        return new ApiException(throwable.getMessage(), -1);
    }
}
