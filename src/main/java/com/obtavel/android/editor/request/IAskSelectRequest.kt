package com.obtavel.android.editor.request

import com.obtavel.android.editor.bean.DayData
import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.o_2
import jb.f_2

interface IAskSelectRequest {
    /**
     * Takes no parameters; the reply wraps a DayData inside BaseResult.
     */
    @f_2("/api/v1/csg.user.userInfo.registerDay")
    fun getRegisterDay(): o_2<BaseResult<DayData>>
}
