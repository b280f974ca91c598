/*
 * Scheduler helpers for Flowables: subscription and unsubscription run on the RxJava IO scheduler,
 * and items are delivered on the Android main thread.
 */
package com.obtavel.android.editor.nui

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable

object RxSchedulerTransformer {

    fun <T : Any> applySchedulers(observable: Flowable<T>): Flowable<T> {
        // observeOn comes last, so anything the caller chains after this runs on the main thread.
        return observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * 针对返回是BaseResult泛型的RxSchdulers
     */
    fun <T> applyResultSchedulers(observable: Flowable<BaseResult<T>>): Flowable<BaseResult<T>> {
        // Same chain as applySchedulers. Here T has no bound because the element type is
        // BaseResult<T>.
        return observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

}
