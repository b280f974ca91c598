/*
 * Wraps a single PkCardInfoBean in a plain getter and setter; unset, it is null.
 */
package com.obtavel.android.wenda.bean;

public class PkInfoBean {

    private PkCardInfoBean pkCardInfo;

    public PkCardInfoBean getPkCardInfo() {
        return pkCardInfo;
    }

    public void setPkCardInfo(PkCardInfoBean pkCardInfo) {
        this.pkCardInfo = pkCardInfo;
    }

    }
