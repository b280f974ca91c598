// Stand-in for the Tencent ads SDK (com.qq.e), which the registry does not serve: why no ad came.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The answer of every request here: no ad is served. */
    public static AdError noAd() {
        return new AdError(5004, "no ad is served here");
    }
}
