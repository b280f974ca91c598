/*
 * A Serializable holder of product fields with public fields, so it can be passed wherever a
 * Serializable is needed.
 */
package com.obtavel.android.editor.bean;

import java.io.Serializable;

public class TempProductInfo implements Serializable {
    public String mark;
    public String price;
    public String productId;
    public String skuId;
    public String skuName;
    public String skuPic;
    public String spuId;
}
