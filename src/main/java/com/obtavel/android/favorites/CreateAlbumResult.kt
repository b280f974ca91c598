package com.obtavel.android.favorites

/**
 * An album as the server answers its creation, and as it is handed on to the list that joins a
 * product to it.
 */
data class CreateAlbumResult(val albumId: String?, val albumTitle: String?)
