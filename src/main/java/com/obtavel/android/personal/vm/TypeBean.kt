/*
 * Pairs an optional type id with an optional display name.
 */
package com.obtavel.android.personal.vm

data class TypeBean(
    val typeId: Int?,
    val name: String?,
)
