/*
 * Groups one day's conference entries with their start date string, from which a year-month prefix
 * is cut.
 */
package com.obtavel.android.business.product.calendar

data class ProductConferenceDay(
    val conferenceInfo: List<ProductConferenceInfo>,
    val startDate: String
) {
    // 取开始日期的年月部分（前 7 个字符）
    fun getYMStr(): String {
        // Blank dates or dates under 7 characters are returned whole instead of cut.
        return if (startDate.isNotBlank() && startDate.length >= 7) {
            startDate.substring(0, 7)
        } else {
            startDate
        }
    }

}
