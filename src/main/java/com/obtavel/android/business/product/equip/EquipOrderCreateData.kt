/*
 * Wraps equipInfo in a request body that also carries the shared fields.
 */
package com.obtavel.android.business.product.equip

/**
 * Only equipInfo enters equals, hashCode and toString; inherited fields do not.
 */
data class EquipOrderCreateData(
    val equipInfo: String
) : BaseRequestBody()
