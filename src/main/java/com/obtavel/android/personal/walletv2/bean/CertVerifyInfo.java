/*
 * Holds the verification id and the authorization parameter that AlipayViewModel2 fills from the
 * save response and uses for Alipay authorization.
 */
package com.obtavel.android.personal.walletv2.bean;

public class CertVerifyInfo {
    private String certVerifyId;
    private String authParam;

    public String getAuthParam() {
        return authParam;
    }

    public String getCertVerifyId() {
        return certVerifyId;
    }

    public void setAuthParam(String authParam) {
        this.authParam = authParam;
    }

    public void setCertVerifyId(String certVerifyId) {
        this.certVerifyId = certVerifyId;
    }
}
