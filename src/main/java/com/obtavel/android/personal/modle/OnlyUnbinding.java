/*
 * Declares no fields or methods; an instance carries meaning only through its type.
 */
package com.obtavel.android.personal.modle;

public class OnlyUnbinding {
}
