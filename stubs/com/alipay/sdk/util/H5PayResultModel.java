// Stand-in for the Alipay SDK (com.alipay.sdk), which the registry does not serve: the result of an
// H5 payment.
package com.alipay.sdk.util;

import com.alipay.sdk.h.a_2;

public class H5PayResultModel extends a_2 {
    public H5PayResultModel(String resultCode, String returnUrl) {
        super(resultCode, returnUrl);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
