/*
 * Joins a list of strings into one string, separated by comma-space by default.
 */
package com.obtavel.android.common

object JoinUtil {

    /**
     * java中List的遍历拼接
     * @return String
     */
    fun join(temp: List<String>, separator: CharSequence  = ", "): String{
        return temp.joinToString(separator)
    }

}
