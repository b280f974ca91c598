/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.android.personal.personalmain.adapter;

public class PlaceholderHolder {
}
