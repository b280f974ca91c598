/*
 * Paged response envelope; isSuccess requires errcode to be exactly 0, so a null errcode counts as
 * failure.
 */
package com.obtavel.android.util.nettools

class MHttpResponse<T>(
    var errcode: Int? = 0,
    var errmsg: String? = "",
    var data: T? = null,
    var totalNumber: Int? = 0,
    var totalPage: Int? = 0,
) {
    val isSuccess get() = errcode == 0
}
