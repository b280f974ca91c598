/*
 * Orders ManuClass objects by their getFirstPingyin strings in String.compareTo order, where
 * uppercase precedes lowercase; other argument types fail the cast.
 */
package com.obtavel.android.checkprice.utils;

import com.obtavel.android.checkprice.model.ManuClass;

import java.util.Comparator;

public class SortManu implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        String firstName = ((ManuClass)lhs).getFirstPingyin();
        String secondName = ((ManuClass)rhs).getFirstPingyin();
 
        return firstName.compareTo(secondName);
    }
}
