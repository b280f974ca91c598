/*
 * A banner entry from the personal-center response; as a BannerItem it exposes pictureUrl through
 * pic and url through picUrl.
 */
package com.obtavel.android.personal.vm

import com.obtavel.android.publictry.banner.BannerItem

data class Manual(
    val dateEnd: String,
    val dateStart: String,
    val inputId: Int,
    val moduleClassId: Int,
    val moduleDesc: String,
    val moduleId: Int,
    val moduleTitle: String,
    val moduleType: Int,
    val moduleTypeName: String,
    val pictureUrl: String,
    val url: String,
) : BannerItem {
    override fun pic(): String {
        return pictureUrl
    }

    override fun picUrl(): String {
        return url
    }

}
