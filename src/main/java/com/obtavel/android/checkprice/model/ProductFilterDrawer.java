/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.obtavel.android.checkprice.model;

public class ProductFilterDrawer {
}
