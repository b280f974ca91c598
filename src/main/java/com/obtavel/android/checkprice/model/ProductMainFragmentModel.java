/*
 * Adds nothing to SearchContract.SearchModel, so all behaviour comes from that parent.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.SearchContract;

public class ProductMainFragmentModel extends SearchContract.SearchModel {
}
