/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtavel.android.personal.bean;

public class DataParse {
}
