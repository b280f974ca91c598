/*
 * Orders any objects by their toString text in String.compareTo order, so numbers sort as text,
 * e.g. "10" before "9".
 */
package com.obtavel.android.checkprice.utils;

import java.util.Comparator;

public class SortManuStringList implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        String firstName = lhs.toString();
        String secondName = rhs.toString();
 
        return firstName.compareTo(secondName);
    }
}
