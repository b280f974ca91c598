/*
 * Carries no data. ProductDetailsModel.saveRecord posts a new instance on EventBus after each
 * recorded view, so only its type matters.
 */
package com.obtavel.android.checkprice.model;

public class ProductHistoyItem {
}
