package com.obtavel.android.util;

/**
 * Cannot be instantiated, since the only constructor is private.
 */
public final class UtilityHolder {

    /**
     * The default constructor.
     */
    private UtilityHolder() {

    }

}
