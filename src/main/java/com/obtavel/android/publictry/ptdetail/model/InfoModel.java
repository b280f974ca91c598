/*
 * Serializable pair of string fields: a type and a value.
 */
package com.obtavel.android.publictry.ptdetail.model;

import java.io.Serializable;

public class InfoModel implements Serializable {
    public String type;
    public String val;
}
