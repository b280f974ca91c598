/*
 * Holds one shared CoverAdApi client and hands out its cover ad request after passing it through
 * RxSchedulerTransformer.
 */
package com.obtavel.android.renew.news.api

import com.obtavel.android.editor.nui.RxSchedulerTransformer
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.util.net.ApiClient
import io.reactivex.rxjava3.core.Flowable

object CoverAdProvider {
    /**
     * Created on first access, then reused for every later call.
     */
    val instance: CoverAdApi by lazy {
        ApiClient.getInstance().create(CoverAdApi::class.java)
    }

    fun getCoverAdConfig(): Flowable<BaseResult<CoverAdConfig>> =
        RxSchedulerTransformer.applySchedulers(instance.getCoverAdConfig())
}
