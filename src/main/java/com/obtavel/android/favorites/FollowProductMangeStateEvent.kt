/*
 * Event carrying a type code, a show flag that defaults to false, and an integer-to-integer map.
 */
package com.obtavel.android.favorites

data class FollowProductMangeStateEvent(val type: Int, val show: Boolean = false, val map: HashMap<Int, Int>)
