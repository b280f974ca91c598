/*
 * Names one selectable filter; only isSelected can change, and it starts as false.
 */
package com.obtavel.android.business.product.calendar

data class FilterData(val id: String,
                      val name: String,
                      var isSelected: Boolean = false)
