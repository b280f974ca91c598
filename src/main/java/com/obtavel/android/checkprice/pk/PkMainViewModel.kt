/*
 * Holds the state for a product comparison (PK) screen: cached comparison entries read from
 * PkCacheDao, the set of selected skuIds, hot products and check-list results, each exposed
 * through MutableLiveData. Cache reads and writes run inside Flowable.create on Schedulers.io(),
 * and their results are handled on the Android main thread, where the LiveData values are set.
 * Network calls go through iRequest wrapped by observe. selectedSkuIdsLiveData is the shared
 * state: addHotProductToPk adds to it, queryPkCache prunes it against the loaded page, and
 * deleteSubcateCache and saveSubcateCache reset it to empty.
 */
package com.obtavel.android.checkprice.pk

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.PkApi
import com.obtavel.android.mvvm.core.ResultConsumer
import com.obtavel.android.checkprice.api.ApiConstants
import com.obtavel.android.common.AppLogger
import com.obtavel.android.db.bean.PkCacheBean
import com.obtavel.android.db.greendao.PkCacheDao
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.net.gson.GsonUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PkMainViewModel : GMVVMViewModel<PkApi>() {

    companion object {
        /**
         * Rows requested per cache query; a page shorter than this marks the end of the list.
         */
        const val PAGE_SIZE = 10
        /**
         * Count placed into the label URL along with the subcategory id.
         */
        private const val PK_LABEL_COUNT = 6
    }

    var hotProductsLiveData: MutableLiveData<List<PkHotProductBeanItem>> =
        MutableLiveData<List<PkHotProductBeanItem>>()

    var data: MutableLiveData<List<PkCacheBean>> = MutableLiveData<List<PkCacheBean>>()

    var checkPkListLiveData: MutableLiveData<CheckPkListResult> = MutableLiveData<CheckPkListResult>()

    /**
     * skuIds the user has selected; it may hold ids missing from the current page until
     * queryPkCache prunes them.
     */
    var selectedSkuIdsLiveData: MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    /**
     * Starts true, so the list counts as finished until a full page is loaded.
     */
    var endOfListLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    var emptyStateLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    var pkLimitReachedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Only a response whose errcode is exactly "0" updates checkPkListLiveData; other codes are
     * dropped silently and errors are only logged. iRequest must be non-null when this is called.
     */
    fun requestCheckPkList(skuIds: String, subId: Int) {
        observe(iRequest!!.checkPkList(skuIds, subId)).subscribe(
            { result ->
                if (result.errcode == "0") {
                    checkPkListLiveData.value = result.data
                }
            },
            { e ->
                showLog(e.message)
            }
        )
    }

    fun deleteSubcateCache(subcateId: String) {
        Flowable.create<String>({ emitter ->
            PkCacheDao.deleteBySubcateId(subcateId)
            // One empty string is emitted only to trigger the main-thread step; onComplete is not
            // called.
            emitter.onNext("")
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                selectedSkuIdsLiveData.value = ArrayList<String>()
                // After the rows are deleted, the selection is cleared and a PkEvent tagged
                // pkDelSuccess is handed to EventBus.f().q.
                EventBus.f().q(PkEvent("pkDelSuccess", null))
            },
                { error ->
                })
    }

    /**
     * Removes the cache rows of the current selection from the given subcategory, then clears the
     * selection and sends the same pkDelSuccess event as deleteSubcateCache.
     */
    fun saveSubcateCache(subcateId: String) {
        Flowable.create<String>({ emitter ->
            val skuIds = ArrayList<String>()
            // The selection is copied on the io thread from LiveData.value, so it sees whatever
            // was last set on the main thread.
            skuIds.addAll(selectedSkuIdsLiveData.value ?: ArrayList<String>())
            PkCacheDao.deleteBySkuIds(subcateId, skuIds)
            emitter.onNext("")
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                selectedSkuIdsLiveData.value = ArrayList<String>()
                EventBus.f().q(PkEvent("pkDelSuccess", null))
            },
                { error ->
                })
    }

    fun queryPkCache(businessType: String?) {
        Flowable.create<List<PkCacheBean>>({ emitter ->
            if (TextUtils.isEmpty(businessType)) {
                emitter.onNext(ArrayList<PkCacheBean>())
            } else {
                try {
                    // Called with 0 and PAGE_SIZE, so every call asks for the same first page.
                    emitter.onNext(PkCacheDao.queryPage(businessType!!, 0, PAGE_SIZE))
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onNext(ArrayList<PkCacheBean>())
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val list = ArrayList<PkCacheBean>()
                // A null or empty result sets end of list to true and empty state to true, and
                // data receives an empty list.
                if (result.isNullOrEmpty()) {
                    endOfListLiveData.value = true
                    emptyStateLiveData.value = true
                } else {
                    emptyStateLiveData.value = false
                    // For example, 7 rows gives true (7 < 10), while exactly 10 rows gives false
                    // even if no further rows exist.
                    endOfListLiveData.value = result.size < PAGE_SIZE
                    val selectedSkuIds = ArrayList<String>()
                    selectedSkuIds.addAll(selectedSkuIdsLiveData.value ?: ArrayList<String>())
                    val curIds = ArrayList<String>()
                    result.forEach {
                        curIds.add(it.skuId)
                    }

                    // 如果选中的skuId不在当前列表中，则从选中的skuId中移除
                    if (!selectedSkuIdsLiveData.value.isNullOrEmpty()) {
                        val removeList = ArrayList<String>()
                        selectedSkuIds.forEach {
                            if (!curIds.contains(it)) {
                                removeList.add(it)
                            }
                        }
                        selectedSkuIds.removeAll(removeList)
                        selectedSkuIdsLiveData.value = selectedSkuIds
                    }

                    // Every row's isChecked is rewritten from the pruned selection, so flags left
                    // from earlier loads are reset; with [A], only row A is checked.
                    result.forEach {
                        if (selectedSkuIds.isNotEmpty()) {
                            it.isChecked = selectedSkuIds.contains(it.skuId)
                        } else {
                            it.isChecked = false
                        }
                        list.add(it)
                    }
                }
                AppLogger.log("find data is >>> ${GsonUtil.toJson(result)} <<<")
                data.value = list
            },
                { error ->
                    error.printStackTrace()
                })
    }

    fun requestPkLabel(subId: String) {
        // PRODUCT_PK_LABLE is a format string filled with subId and PK_LABEL_COUNT (6).
        val url = ApiConstants.PRODUCT_PK_LABLE.format(subId, PK_LABEL_COUNT)
        observe(iRequest!!.getPkLabel(url)).subscribe(
            { result ->
                result?.let {
                    hotProductsLiveData.value = result
                }
            },
            { e ->
                e.printStackTrace()
            }
        )
    }

    fun addHotProductToPk(pkHotProductBeanItem: PkHotProductBeanItem, callback: ResultConsumer<String>) {
        // skuIds are computed once, before the io work, so the same list is used for the delete
        // and for the selection merge.
        val skuIds = pkHotProductBeanItem.findSkuIds()
        Flowable.create<String>({ emitter ->
            PkCacheDao.deleteBySkuIds(pkHotProductBeanItem.getSubcateId(), skuIds)
            PkCacheDao.insert(pkHotProductBeanItem.turnToPkCache())
            emitter.onNext(pkHotProductBeanItem.getSubcateId())
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val selectedSkuIds = ArrayList<String>()
                selectedSkuIds.addAll(selectedSkuIdsLiveData.value ?: ArrayList<String>())
                selectedSkuIds.addAll(skuIds)
                // distinct keeps first occurrences in order: [A, B] plus [B, C] becomes [A, B, C].
                // The subcategory id emitted above is then passed to callback.
                selectedSkuIdsLiveData.value = selectedSkuIds.distinct()
                callback.accept(res)
            },
                { error ->
                    totastInfo.value = error.message
                })
    }

    fun setUploadListener(listener: UploadListener?) {
    }

    interface UploadListener {
        fun uploadSuccess(b: Boolean)
    }
}
