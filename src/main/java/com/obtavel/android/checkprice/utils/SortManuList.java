/*
 * Orders PriceMainChildMenuItem objects by their getAlphabet strings via String.compareTo; a null
 * left-hand string throws NullPointerException, and other types fail the cast.
 */
package com.obtavel.android.checkprice.utils;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;

import java.util.Comparator;

public class SortManuList implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        String firstName = ((PriceMainChildMenuItem)lhs).getAlphabet();
        String secondName = ((PriceMainChildMenuItem)rhs).getAlphabet();
 
        return firstName.compareTo(secondName);
    }
}
