// Stand-in for the Alipay SDK (com.alipay.sdk), which the registry does not serve: there is no Alipay
// here, so authorization always fails.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.FAILED);
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
