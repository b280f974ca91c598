/*
 * Adds nothing to ProductPlainContract.ProductPlainModel, so all behaviour comes from that parent.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.ProductPlainContract;

public class ProductDetailsSubModel extends ProductPlainContract.ProductPlainModel {

}
