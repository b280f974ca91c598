package com.obtavel.android.favorites

/**
 * One of the user's albums (want lists): title, description, product count and the pictures of up
 * to four products. A missing picture is an empty string, which the row shows as an empty slot.
 */
class AlbumListBean(
    val albumId: String?,
    val albumTitle: String?,
    val albumDesc: String?,
    val productNumber: Int,
    val picList: List<String>?,
) {
    var isSelect: Boolean? = false
    var manging: Boolean? = false

    private fun icon(index: Int): String = picList?.getOrNull(index) ?: ""

    fun firstIcon(): String = icon(0)

    fun twoIcon(): String = icon(1)

    fun threeIcon(): String = icon(2)

    fun fourIcon(): String = icon(3)

    /** The product count, then the description when there is one. */
    fun descInfo(): String =
        if (albumDesc.isNullOrBlank()) "${productNumber}件产品" else "${productNumber}件产品 · $albumDesc"
}
