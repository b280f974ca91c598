/*
 * Holds one navigate URL string with a plain getter and setter; unset, it is null.
 */
package com.obtavel.android.wenda.bean;

public class AskPostBean {

    private String navigateUrl;

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    }
