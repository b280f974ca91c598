/*
 * An empty class with no fields or methods.
 */
package com.obtavel.android.message;

public class MessagePlaceholder {
}
