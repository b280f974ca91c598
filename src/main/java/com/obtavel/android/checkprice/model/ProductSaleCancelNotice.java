/*
 * Has no fields or behavior; an instance carries meaning only through its type.
 */
package com.obtavel.android.checkprice.model;

public class ProductSaleCancelNotice {
    public ProductSaleCancelNotice() {

    }

}
