// Stand-in for the Alipay SDK (com.alipay.sdk), which the registry does not serve: the result of an
// H5 payment under its short name; a() is the page to return to.
package com.alipay.sdk.h;

public class a_2 {
    protected String resultCode;
    protected String returnUrl;

    public a_2(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String a() {
        return returnUrl;
    }
}
