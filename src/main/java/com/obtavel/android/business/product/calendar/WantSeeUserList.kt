/*
 * Describes one listed user by their photo string and identifier.
 */
package com.obtavel.android.business.product.calendar

data class WantSeeUserList(
    val photo: String,
    val userId: String
)
