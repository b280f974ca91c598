/*
 * Holds one task button's optional description, icon URL, id and navigation URL.
 */
package com.obtavel.android.personal.vm

data class TaskButtonList(
    val desc: String?,
    val iconUrl: String?,
    val id: Int?,
    val navigateUrl: String?
)
