/*
 * Holds a pair of left and right title strings as a value.
 */
package com.obtavel.android.checkprice.pk

data class PkTitle(val left: String, val right: String)
