package com.obtavel.android.ui.update

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.o_2
import jb.f_2
import jb.t_2

interface UpdateRequest {
    /**
     * zolDeviceID defaults to an empty string, so callers may leave it out.
     */
    @f_2("/api/v1/csg.interact.appversion.verify")
    fun checkUpdate(
        @t_2("zolDeviceID")
        zolDeviceID: String = ""
    ): o_2<BaseResult<UpdateInfo>>
}
