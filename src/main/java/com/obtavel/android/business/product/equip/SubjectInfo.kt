/*
 * Immutable record pairing a subject id with its name and show name.
 */
package com.obtavel.android.business.product.equip

data class SubjectInfo(
    val subjectId: Int,
    val subjectName: String,
    val subjectShowName: String
)
