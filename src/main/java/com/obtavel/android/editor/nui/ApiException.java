/*
 * Unchecked exception that carries a server error message together with a numeric error code.
 */
package com.obtavel.android.editor.nui;

public class ApiException extends RuntimeException{


    public ApiException(String message, int code) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int code;
    public String message;
}
