/*
 * Holds a parameter name and value; paramName() adds a full-width colon to the trimmed name unless
 * the name is empty.
 */
package com.obtavel.android.searchnew.request

data class Param(
    val paramName: String,
    val paramValue: String
) {
    fun paramName(): String {
        return if (paramName.isEmpty().not()) {
            "${paramName.trim()}："
        } else ""
    }
}
