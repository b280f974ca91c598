/*
 * Callback contract with three methods: one taking a count with an add flag, a no-argument add
 * signal, and a check on one ProductPlain.
 */
package com.obtavel.android.checkprice.model;

/**
 * 选择对比产品监听
 */
public interface ProductCompareOperaListener {
    void showCompareStatus(int current, boolean isAdd);

    void compareAdd();

    void isCompare(ProductPlain pp);
}
