/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.obtavel.android.event;

public interface Selectable {
}
