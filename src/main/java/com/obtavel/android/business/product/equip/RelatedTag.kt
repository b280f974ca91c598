/*
 * A related tag with its type, id, title, member count text and two URL fields.
 */
package com.obtavel.android.business.product.equip

data class RelatedTag(
    val memberNumText: String,
    val navigateUrl: String,
    val navigeteUrl: String,
    val tagId: Int,
    val tagTitle: String,
    val tagType: Int
)
