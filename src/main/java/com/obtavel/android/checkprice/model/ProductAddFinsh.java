/*
 * Wraps a single ProductPlain, set in the constructor and replaceable through setProductPlain; a
 * null product is accepted.
 */
package com.obtavel.android.checkprice.model;

public class ProductAddFinsh {
    private ProductPlain productPlain;

    public ProductAddFinsh(ProductPlain productPlain) {
        this.productPlain = productPlain;

    }

    public ProductPlain getProductPlain() {
        return productPlain;
    }

    public void setProductPlain(ProductPlain productPlain) {
        this.productPlain = productPlain;
    }
}
