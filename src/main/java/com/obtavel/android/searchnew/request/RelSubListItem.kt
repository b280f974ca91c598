/*
 * Immutable value holding id, name and pic strings, an integer type, and a nullable
 * manuNavigateUrl.
 */
package com.obtavel.android.searchnew.request

data class RelSubListItem(val id: String,
                          val name: String,
                          val pic: String,
                          val type: Int,
                          val manuNavigateUrl: String?)
