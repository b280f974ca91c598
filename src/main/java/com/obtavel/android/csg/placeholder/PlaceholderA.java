/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtavel.android.csg.placeholder;

public class PlaceholderA {
}
