/*
 * Validates a price string: it returns "" when the value is acceptable, and an error message
 * otherwise.
 */
package com.obtavel.android.favorites

fun checkValue(result: String?, defaultErr: String = "请输入购买价格"): String {
    try {
        if (result.isNullOrBlank()) {
            return defaultErr
        }
        if (result.toDoubleOrNull() == null || result.toDoubleOrNull() == 0.0) {
            return defaultErr
        }
        // For "12.345" the part after the dot has three digits, so the decimal-limit message is
        // returned.
        if (result.contains(".") && result.split(".")[1].length > 2) {
            return "价格最多支持两位数"
        }
        return ""
    } catch (e: Exception) {

    }
    return defaultErr
}
