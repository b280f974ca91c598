/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obtavel.android.event;

public class BrandInfo2 {
}
