/*
 * Pairs a preformatted count string with the users it lists.
 */
package com.obtavel.android.business.product.calendar

data class SubjectData(
    val wantSeeNumStr: String,
    val wantSeeUserList: List<WantSeeUserList>
)
