/*
 * Immutable id, name and icon URL; data-class equality compares all three fields.
 */
package com.obtavel.android.business.product.equip

data class OptionalSubInfo(
    val subId: Int,
    val subName: String,
    val subIconUrl: String
)
