/*
 * Declares an empty bean class with no fields or methods.
 */
package com.obtavel.android.message.bean;

public class ActiveMessageItem {
}
