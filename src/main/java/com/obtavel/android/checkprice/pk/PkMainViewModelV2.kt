/*
 * Keeps the products chosen for a price comparison and loads the data the comparison screen shows.
 * Each selected product is a CheckData (sku id plus type) in pkContainer; currentPkContainer holds
 * its type 0 entries, and pkMode decides which of the two the sku id getters read. Cache deletes
 * and reads run on an io thread through Flowable.create and come back to the main thread, where
 * the deletes trim the containers, republish selectedSkuIds and post a pkDelSuccess PkEvent.
 * Network calls go through observe(iRequest!!...), and an errcode of "0" is the only answer
 * treated as success before the result is stored in a LiveData.
 */
package com.obtavel.android.checkprice.pk

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem
import com.obtavel.android.common.AppConfig
import com.obtavel.android.common.AppLogger
import com.obtavel.android.db.bean.PkCacheBean
import com.obtavel.android.db.greendao.PkCacheDao
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.net.gson.GsonUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

class PkMainViewModelV2 : GMVVMViewModel<PkApi>() {

    /**
     * Starts as an empty string; hasValidSubId counts blank values and "0" as having no
     * sub-category.
     */
    val subId = MutableLiveData("")
    val sparePkContainer = LinkedList<CheckData>()
    /**
     * The full selection; only its type 0 entries are copied into currentPkContainer by
     * refreshCurrentContainer.
     */
    val pkContainer = LinkedList<CheckData>()
    /**
     * Read in place of pkContainer by getSkuIdsByPkType and buildSelectedSkuIds when pkMode is 1;
     * both delete methods empty it.
     */
    val currentPkContainer = LinkedList<CheckData>()
    var selectedSkuIds = MutableLiveData<List<String>>()
    var loadingState = MutableLiveData(false)
    /**
     * Starts at -1; only the value 1 switches reads to currentPkContainer, and any other value,
     * null included, reads pkContainer.
     */
    var pkMode = MutableLiveData(-1)
    var data = MutableLiveData<List<PkCacheBean>>()
    /**
     * Set to null both on a non-zero errcode and on a request error, so observers cannot tell the
     * two apart.
     */
    var checkPkResult = MutableLiveData<CheckPkListResult>()

    /** Whether enough products are selected to start a comparison. */
    var canCompare = MutableLiveData(false)

    var mostPkList = MutableLiveData<List<PkCacheBean>>()

    var historyList = MutableLiveData<List<PkCacheBean>>()

    /**
     * Sends the sku ids as one string together with i; the answer reaches checkPkResult through
     * onCheckPkResult or onCheckPkError.
     */
    fun checkSkuPrices(skuIds: String, i: Int) {
        showLog("pk event 获取PK 产品价格信息更新，检查是否失效sku")
        observe(iRequest!!.checkPkList(skuIds, i)).subscribe(
            { result -> onCheckPkResult(this, result) },
            { e -> onCheckPkError(this, e) }
        )
    }


    private fun onCheckPkResult(vm: PkMainViewModelV2, result: BaseResult<*>) {
        // The data is cast without a check, so a success whose data is null also stores null.
        vm.checkPkResult.value = if (result.errcode == "0") {
            result.data as CheckPkListResult?
        } else {
            null
        }
    }


    private fun onCheckPkError(vm: PkMainViewModelV2, e: Throwable) {
        vm.showLog(e.message)
        vm.checkPkResult.value = null
    }

    fun clearPksBySubcate(subcateId: String) {
        // Deletes the sub-category's cached rows on an io thread, then on the main thread drops
        // every type 0 entry from pkContainer and empties currentPkContainer before republishing
        // selectedSkuIds; entries of other types stay.
        Flowable.create<String>({ emitter ->
            PkCacheDao.deleteBySubcateId(subcateId)
            // A single onNext with no onComplete; the subscriber ignores the emitted value and
            // only reacts to the signal.
            emitter.onNext("")
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showLog("pk event 清空所有 before 1 container = ${GsonUtil.toJson(pkContainer)}")
                val mMostPkList = pkContainer.filter {
                    it.type == 0
                }
                pkContainer.removeAll(mMostPkList)
                currentPkContainer.clear()
                showLog("pk event 清空所有 after 1 container = ${GsonUtil.toJson(pkContainer)}")
                refreshSelectedSkuIds()
                EventBus.getDefault().post(PkEvent("pkDelSuccess", null))
            }, { ignoreError(it) })
    }

    /**
     * Works like clearPksBySubcate but selects entries by sku id: pkContainer [A(0), B(1), C(0)]
     * with skuIds [B] leaves [A, C], and currentPkContainer is emptied in every case.
     */
    fun deleteSelectedSkus(subId: String, skuIds: List<String>) {
        Flowable.create<String>({ emitter ->
            PkCacheDao.deleteBySkuIds(subId, skuIds)
            emitter.onNext("")
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showLog("pk event 删除已选 before 1 container = ${GsonUtil.toJson(pkContainer)}")
                val mMostPkList = pkContainer.filter {
                    skuIds.contains(it.skuId)
                }
                pkContainer.removeAll(mMostPkList)
                currentPkContainer.clear()
                refreshSelectedSkuIds()
                showLog("pk event 删除已选 after 1 container = ${GsonUtil.toJson(pkContainer)}")
                EventBus.getDefault().post(PkEvent("pkDelSuccess", null))
            }, { ignoreError2(it) })
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun ignoreError2(e: Throwable) {
    }

    // Drops the selected sku ids of the given pk type that are no longer present in data.
    fun updateSelectedSkus(data: List<PkCacheBean>?, pkType: Int, senseType: Int = 1) {
        val skuIds = ArrayList<String>()
        skuIds.addAll(getSkuIdsByPkType(pkType))
        showLog("pk event current selectedSkuIds senseType=$senseType" +
            ", pkType = $pkType" +
            ", cache container = ${GsonUtil.toJson(skuIds)}")
        if (skuIds.isNotEmpty()) {
            val skuIdsNew = data?.map { it.skuId } ?: emptyList()
            showLog("pk event current senseType=$senseType" +
                ", pkType = $pkType" +
                ", data list contain = ${GsonUtil.toJson(skuIdsNew)}")
            val removeSkuIds = ArrayList<String>()
            // An empty or null data list drops every selected id of this type; otherwise only ids
            // missing from data go, e.g. selected [A, B] against data [B, C] removes only A.
            if (skuIdsNew.isNotEmpty()) {
                skuIds.forEach {
                    if (!skuIdsNew.contains(it)) {
                        showLog("pk event current senseType=$senseType" +
                            ", pkType = $pkType" +
                            ", 需要移除选中SkuId = $it")
                        removeSkuIds.add(it)
                    }
                }
            } else {
                removeSkuIds.addAll(skuIds)
            }
            if (removeSkuIds.isNotEmpty()) {
                showLog("pk event current delete senseType=$senseType" +
                    ", pkType = $pkType" +
                    ", need clear skuIds = ${GsonUtil.toJson(removeSkuIds)}")
                // Only pkContainer changes here; calling refreshCurrentContainer and
                // refreshSelectedSkuIds afterwards brings the other two in line.
                val mMostPkList = pkContainer.filter { removeSkuIds.contains(it.skuId) }
                pkContainer.removeAll(mMostPkList)
            }
            showLog("pk event current senseType=$senseType" +
                ", selectedSkuIds 15 container = ${GsonUtil.toJson(pkContainer)}")
            skuIds.clear()
        }
    }


    /**
     * Reads the first page (offset 0, PAGE_SIZE rows) of cached products for subId and publishes
     * it to data; an empty subId or a query exception publishes an empty list instead of an error.
     */
    fun loadPkCache(subId: String?) {
        showLog("pk event 获取PK 缓存信息 subId = $subId")
        Flowable.create<List<PkCacheBean>>({ emitter ->
            if (TextUtils.isEmpty(subId)) {
                emitter.onNext(ArrayList())
            } else {
                try {
                    val results = PkCacheDao.queryBySubId(subId!!, 0, PAGE_SIZE)
                    emitter.onNext(results)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onNext(ArrayList())
                }
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                AppLogger.log("find data is >>> ${GsonUtil.toJson(list)} <<<")
                data.value = list
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Builds the request URL by hand: subId and number are always appended, the other values only
     * when not null or blank, and each value is inserted as is. With subId 5, skuId 9 and the
     * default number, the query is ?subId=5&skuId=9&number=3.
     */
    fun fetchRelatedProducts(
        subId: String?,
        productId: String?,
        skuId: String?,
        noProductIds: String?,
        noSkuIds: String?,
        number: Int = 3,
    ) {
        showLog("pk event 获取PK 推荐产品信息")
        val builder = StringBuilder()
        builder.append("${AppConfig.getInstance().getBaseUrl()}/api/v1/csg.product.related.list?")
        builder.append("subId=$subId")
        if (!productId.isNullOrBlank()) {
            builder.append("&productId=$productId")
        }
        if (!skuId.isNullOrBlank()) {
            builder.append("&skuId=$skuId")
        }
        if (!noProductIds.isNullOrBlank()) {
            builder.append("&noProductIds=$noProductIds")
        }
        if (!noSkuIds.isNullOrBlank()) {
            builder.append("&noSkuIds=$noSkuIds")
        }
        builder.append("&number=$number")
        val url = builder.toString()
        observe(iRequest!!.getRelatedProducts(url)).subscribe(
            { result -> onMostPkLoaded(this, result) },
            { e -> onMostPkError(this, e) }
        )
    }

    /**
     * Turns each MostPkBean into a PkCacheBean, leaving the second field empty and passing the
     * name twice; a non-zero errcode or null data publishes an empty list.
     */
    private fun onMostPkLoaded(vm: PkMainViewModelV2, result: BaseResult<*>) {
        val list = ArrayList<PkCacheBean>()
        if (result.errcode == "0") {
            for (it in (result.data as List<MostPkBean>?) ?: ArrayList()) {
                list.add(PkCacheBean(
                    it.subId,
                    "",
                    it.productId,
                    it.name,
                    it.skuId,
                    it.name,
                    it.pic,
                    it.mark,
                    it.price,
                    it.formatStyle,
                    false,
                    it.isParamPk
                ))
            }
        }
        vm.mostPkList.value = list
    }

    private fun onMostPkError(vm: PkMainViewModelV2, e: Throwable) {
        vm.showLog(e.message)
        // Failure also publishes an empty list, so an empty mostPkList may mean either no results
        // or an error.
        vm.mostPkList.value = ArrayList()
    }

    /**
     * Returns sku ids in container order, e.g. pkContainer [A(0), B(1)] with pkType 0 gives [A],
     * and with pkMode 1 the same filter runs over currentPkContainer.
     */
    fun getSkuIdsByPkType(pkType: Int = 0): List<String> {
        return if (pkMode.value != 1) {
            pkContainer
        } else {
            currentPkContainer
        }.filter {
            it.type == pkType
        }.map { it.skuId }
    }

    /**
     * Uses the same container choice as getSkuIdsByPkType, with no type filter.
     */
    fun buildSelectedSkuIds(): List<String> {
        return if (pkMode.value != 1) {
            pkContainer
        } else {
            currentPkContainer
        }.map { it.skuId }
    }

    fun fetchRecentlyViewed(subId: String, skuIds: String) {
        showLog("pk event 获取PK 最近浏览产品信息")
        // The answer reaches historyList through onHistoryLoaded, and an error sets an empty list.
        observe(iRequest!!.getCompareHistory(subId, skuIds, "pk", 1)).subscribe(
            { result -> onHistoryLoaded(this, result) },
            { e -> onHistoryError(this, e) }
        )
    }
    private fun onHistoryError(vm: PkMainViewModelV2, e: Throwable) {
        e.printStackTrace()
        vm.historyList.value = ArrayList()
    }
    /**
     * Unlike onMostPkLoaded, it fills the second PkCacheBean field with spuId; an errcode other
     * than "0" or a null list gives an empty historyList.
     */
    private fun onHistoryLoaded(vm: PkMainViewModelV2, it: BaseResult<*>) {
        vm.showLog("浏览历史结果回调 -> ${GsonUtil.toJson(it)}")
        val beans = ArrayList<PkCacheBean>()
        if (it.errcode == "0") {
            val historyItem = it.data as ProductCompareHistoryItem?
            for (dto in historyItem?.list ?: ArrayList()) {
                beans.add(
                    PkCacheBean(
                        dto.subId,
                        dto.spuId,
                        dto.productId,
                        dto.productName,
                        dto.skuId,
                        dto.productName,
                        dto.pic,
                        dto.mark,
                        dto.price,
                        dto.formatStyle,
                        false,
                        dto.isParamPk
                    )
                )
            }
        }
        vm.historyList.value = beans
    }


    companion object {
        /**
         * Number of cached rows loadPkCache reads in its one query.
         */
        const val PAGE_SIZE = 10
        private const val MAX_COMPARE_ITEMS = 6
    }

    fun hasValidSubId(): Boolean {
        val value = subId.value
        // For example, "", "  " and "0" all give false, while "12" gives true.
        return !value.isNullOrBlank() && value != "0"
    }

    /**
     * Rebuilds the list from scratch as the type 0 entries of pkContainer, in the same order.
     */
    fun refreshCurrentContainer() {
        currentPkContainer.clear()
        currentPkContainer.addAll(pkContainer.filter { it.type == 0 })
    }

    /**
     * Publishes with setValue, so it has to run on the main thread; the delete methods call it
     * from their main-thread subscribers.
     */
    fun refreshSelectedSkuIds() {
        selectedSkuIds.value = buildSelectedSkuIds()
    }

    /**
     * Being a data class, two entries with the same skuId and type are equal, and removeAll drops
     * every such duplicate.
     */
    data class CheckData(val skuId: String, val type: Int = 0)

}
