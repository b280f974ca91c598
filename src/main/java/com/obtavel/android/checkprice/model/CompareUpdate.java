/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.obtavel.android.checkprice.model;

public class CompareUpdate {
}
