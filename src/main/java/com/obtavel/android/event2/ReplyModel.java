/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obtavel.android.event2;

public class ReplyModel {
}
