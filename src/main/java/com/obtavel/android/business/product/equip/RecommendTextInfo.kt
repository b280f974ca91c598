/*
 * One recommendation text segment, with styleType choosing how it is styled.
 */
package com.obtavel.android.business.product.equip

data class RecommendTextInfo(
    val styleType: Int,
    val text: String
)
