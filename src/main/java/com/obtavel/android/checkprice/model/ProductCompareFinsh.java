/*
 * Declares an empty class with no fields or methods; an instance carries no data beyond its type.
 */
package com.obtavel.android.checkprice.model;

public class ProductCompareFinsh {
}
