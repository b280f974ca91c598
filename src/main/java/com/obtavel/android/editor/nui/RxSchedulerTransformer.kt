package com.obtavel.android.editor.nui

import com.obtavel.android.mvvm.core.BaseResult
import h.a.e1.c.s

object RxSchedulerTransformer {

    fun <T> applySchedulers(observable: s<T>): s<T> {
        return observable.M6(h.a.e1.n.b.e())
            .t8(h.a.e1.n.b.e())
            .F4(h.a.e1.a.e.b.d())
    }

    /**
     * 针对返回是BaseResult泛型的RxSchdulers
     */
    fun <T> applyResultSchedulers(observable: s<BaseResult<T>>): s<BaseResult<T>> {
        // Same three calls as applySchedulers; this overload only keeps BaseResult<T> as the
        // stream's element type.
        return observable.M6(h.a.e1.n.b.e())
            .t8(h.a.e1.n.b.e())
            .F4(h.a.e1.a.e.b.d())
    }

}
