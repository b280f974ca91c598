/*
 * Declares an empty public class with no fields and no methods.
 */
package com.obtavel.android.data.holder;

public class ReservedStub {

}
