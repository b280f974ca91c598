/*
 * Keeps the OperaListener given at construction in a public field; the listener's two callbacks
 * take a product list, and a count with an add flag.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

public class ProductAssembleProvider {
    public OperaListener operaListener;

    public ProductAssembleProvider(OperaListener operaListener) {
        this.operaListener = operaListener;
    }


    public interface OperaListener {
        void updateAssembleList(ArrayList<ProductPlain> productss);

        void showAssemnleStatus(int current, boolean isAdd);
    }
}
