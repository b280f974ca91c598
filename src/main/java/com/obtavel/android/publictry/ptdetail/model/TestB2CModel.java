/*
 * Serializable holder of string fields for a product linked to a trial: names, series, class,
 * icon, price and links.
 */
package com.obtavel.android.publictry.ptdetail.model;

import java.io.Serializable;

public class TestB2CModel implements Serializable {

    public String eventName;
    public String linkProId;
    public String cnName;
    public String sereisId;
    public String manuTitle;
    public String clazz;
    public String icon;
    public String name;
    public String url;
    public String price;
    public String murl;

}
