/*
 * Immutable event carrying one product keyword; two events are equal when their keywords match.
 */
package com.obtavel.android.searchnew.request

data class OnMoreProductShowEvent(val productKeyword: String)
