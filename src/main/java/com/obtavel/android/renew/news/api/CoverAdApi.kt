package com.obtavel.android.renew.news.api

import com.obtavel.android.mvvm.core.BaseResult
import h.a.e1.c.s
import n.b0.f_2

/**
 * Single call returning the cover ad config wrapped in BaseResult.
 */
interface CoverAdApi {
    @f_2("/api/v1/csg.ad.packagead")
    fun getCoverAdConfig(): s<BaseResult<CoverAdConfig>>
}
