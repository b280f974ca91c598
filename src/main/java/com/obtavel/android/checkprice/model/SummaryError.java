/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.obtavel.android.checkprice.model;

public class SummaryError {

}
