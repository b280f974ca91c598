/*
 * Holds a user's browse and collection counts, each paired with a preformatted display string.
 */
package com.obtavel.android.personal.vm

data class UserRelation(
    val browseNum: Int,
    val browseNumFormat: String,
    val collectionNum: Int,
    val collectionNumFormat: String
){
    /**
     * A blank collection format, including whitespace-only, falls back to fixed prompt text.
     */
    fun getCollectionNumInfo():String{
        return if(collectionNumFormat.isBlank()) "创建专属清单" else collectionNumFormat
    }
}
