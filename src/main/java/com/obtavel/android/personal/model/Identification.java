/*
 * Serializable holder of one public string, embedded in UserDataModel as its identification field.
 */
package com.obtavel.android.personal.model;

import java.io.Serializable;

public class Identification implements Serializable {
    /**
     * 认证标签
     */
    public String auth_name;
}
