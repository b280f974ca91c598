// Stand-in for the Alipay SDK (com.alipay.sdk), which the registry does not serve: there is no Alipay
// here, so no payment is taken over from the page and every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** Alipay's code for a payment that failed. */
    static final String FAILED = "4000";

    public PayTask(Activity activity) {
    }

    /** Returns "": the URL is left to the page, no order is taken from it. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }

    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel(FAILED, "");
    }

    /** Returns false: the URL is not intercepted and the callback is not called. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
