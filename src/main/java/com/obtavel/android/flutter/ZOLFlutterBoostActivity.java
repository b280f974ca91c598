/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.android.flutter;

public class ZOLFlutterBoostActivity {
}
