/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtavel.android.wenda.bean;

public class QuertionParamBean {
}
