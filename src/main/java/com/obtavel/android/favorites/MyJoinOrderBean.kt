package com.obtavel.android.favorites

/**
 * An album (want list) the user can put a product into: its id, title and the picture of the first
 * product in it, if any.
 */
data class MyJoinOrderBean(
    val albumId: String?,
    val albumTitle: String?,
    val skuPic: String?,
) {
    fun hasImage(): Boolean = !skuPic.isNullOrEmpty()
}
