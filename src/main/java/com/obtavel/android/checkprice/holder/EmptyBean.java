/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.android.checkprice.holder;

public class EmptyBean {
}
