/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.android.model;

public class ScreenOrientationEvent {
}
