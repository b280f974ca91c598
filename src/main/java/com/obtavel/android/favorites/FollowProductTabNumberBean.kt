/*
 * Pairs two immutable counts: collected items and equipment.
 */
package com.obtavel.android.favorites

data class FollowProductTabNumberBean(val collectNumber: Int, val equipmentNumber: Int)
