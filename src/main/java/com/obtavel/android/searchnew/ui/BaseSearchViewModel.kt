/*
 * Loads data for four search tabs: product, content, equip and wenda. Each tab has a default-list
 * request and a keyword suggestion request, and writes its results to its own pair of
 * MutableLiveData fields. Each request is wrapped by observe and handed to doRequest. The
 * default-list requests add a map step that rebuilds the server BaseResult and merges in that
 * tab's locally cached history from SearchHistoryCache.SearchHistoryHolder. Subscribers post data
 * only when errcode is "0"; otherwise they post null and push errmsg to totastInfo, and on a
 * thrown error only the two product requests also push the message.
 */
package com.obtavel.android.searchnew.ui

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.equip.bean.EquipOrderGuessInfo
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.searchnew.bean.WendaGuessInfo

class BaseSearchViewModel : GMVVMViewModel<SearchApi>() {


    /**
     * Receives the merged history and default list, or null when the server errcode is not "0" or
     * the request throws.
     */
    val productSearchListResult: MutableLiveData<ProductSearchListData?> = MutableLiveData()

    val productSuggestResult: MutableLiveData<List<SuggestContentWordInfo?>?> = MutableLiveData()

    /**
     * A non-empty product history always ends up in the result. If the server succeeded with data,
     * the result is a copy of that data with history put in. Otherwise the result is a fresh
     * object that holds only the history.
     */
    fun getProductSearchList() {
        doRequest(
            observe(iRequest.getProductSearchList())
                .map { baseapiResult ->
                    var newBaseapiResult =
                        BaseResult<ProductSearchListData>()
                    // The status is copied before data is rebuilt, so the subscriber's "0" check
                    // still reflects the server answer, not the local merge.
                    newBaseapiResult.errcode = baseapiResult.errcode
                    newBaseapiResult.errmsg = baseapiResult.errmsg
                    val searchPrduHistoryData =
                        SearchHistoryCache.SearchHistoryHolder.productHistory
                    // With null or empty history, the server data passes through untouched,
                    // including a null data field.
                    if (!searchPrduHistoryData.isNullOrEmpty()){
                        run {
                            // For example, errcode "0" with null data gives false here, so the
                            // else branch builds a history-only object, and the subscriber posts
                            // it.
                            val hasDefaultList: Boolean =
                                (baseapiResult.errcode == "0") && (baseapiResult.data != null)
                            (if (hasDefaultList) {
                                // The check on the line above guarantees that data is non-null, so
                                // !! cannot throw here.
                                val listData: ProductSearchListData = baseapiResult.data!!
                                // This copy passes history positionally as the first constructor
                                // parameter, so it relies on the property order of
                                // ProductSearchListData.
                                newBaseapiResult.data = listData.copy(
                                    searchPrduHistoryData, listData.guessWords, listData.rankList
                                )
                            } else {
                                // If errcode is not "0", this history-only object is built but
                                // never posted, because the subscriber posts null for that status.
                                newBaseapiResult.data = ProductSearchListData(
                                    historyList = searchPrduHistoryData,
                                )
                            })
                            // The last expression of run is what map emits, so both branches must
                            // end with newBaseapiResult.
                            newBaseapiResult
                        }
                    }else{

                        newBaseapiResult.data = baseapiResult.data

                        newBaseapiResult

                    }
                }
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        productSearchListResult.value = result.data
                    } else {
                        productSearchListResult.value = null
                        totastInfo.value = result.errmsg
                    }
                }, { t ->
                    productSearchListResult.value = null
                    totastInfo.value = t.message

                })
        )

    }

    /**
     * Posts the server's list for the keyword. An errcode of "0" with null data posts an empty
     * list, so observers can tell "no suggestions" apart from a failure, which posts null.
     */
    fun getProductSuggestList(keyword: String) {
        doRequest(observe(iRequest.getProductSearchWordV2(keyword)).subscribe({ result ->
            if (result.errcode == "0") {
                val data = if (result.data == null) ArrayList() else result.data.list
                productSuggestResult.value = data
            } else {
                totastInfo.value = result.errmsg
                productSuggestResult.value = null
            }
        }, { t ->
            totastInfo.value = t.message
            productSuggestResult.value = null
        }))
    }


    /**
     * Receives content default data. It is null on a non-"0" errcode and on a thrown error.
     */
    val contentSearchListResult: MutableLiveData<ContentSearchResult?> = MutableLiveData()

    val contentSuggestResult: MutableLiveData<List<SuggestContentWordInfo?>?> = MutableLiveData()


    /**
     * Sends the fixed value 1 along with userType. The merge rule matches the product tab: history
     * replaces historyList only when history is non-empty.
     */
    fun getContentSearchList(userType: Int) {
        doRequest(
            observe(iRequest.getContentSearchList(1, userType))
                .map { result ->

                    val newResult = BaseResult<ContentSearchResult>()
                    newResult.errcode = result.errcode
                    newResult.errmsg = result.errmsg
                    val searchContentHistoryData =
                        SearchHistoryCache.SearchHistoryHolder.contentHistory
                    if (!searchContentHistoryData.isNullOrEmpty()) {
                        val searchResult: ContentSearchResult =
                            if (result.errcode == "0" && result.data != null) {
                                // The named copy keeps all other server fields and overrides only
                                // historyList.
                                result.data!!.copy(historyList = searchContentHistoryData)
                            } else {
                                // Like the product tab, this history-only result reaches observers
                                // only if errcode is "0".
                                ContentSearchResult(historyList = searchContentHistoryData)
                            }
                        newResult.data = searchResult
                    } else {
                        newResult.data = result.data
                    }


                    newResult
                }
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        contentSearchListResult.value = result.data
                    } else {
                        contentSearchListResult.value = null
                        totastInfo.value = result.errmsg 
                    }
                }, { t ->
                    contentSearchListResult.value = null
                })
        )
    }

    /**
     * Works like the product suggest request, except that a thrown error clears the LiveData
     * without a toast.
     */
    fun getContentSuggestList(keyword: String) {
        doRequest(observe(iRequest.getContentSearchWord(keyword)).subscribe({ result ->
            if (result.errcode == "0") {
                val data = if (result.data == null) ArrayList() else result.data.list
                contentSuggestResult.value = data
            } else {
                totastInfo.value = result.errmsg
                contentSuggestResult.value = null
            }
        }, { t ->
            contentSuggestResult.value = null
        }))
    }

    /**
     * Receives equip default data. Unlike the product tab, it is built fresh rather than copied
     * from the server object.
     */
    val equipSearchListResult: MutableLiveData<EquipSearchListData?> = MutableLiveData()

    val equipSuggestResult: MutableLiveData<List<EquipOrderGuessInfo?>?> = MutableLiveData()

    /**
     * Keeps only guessSearch.cardWordList from the server response as guessWords. Every other
     * field of EquipSearchListData keeps its constructor default.
     */
    fun getEquipSearchList() {
        doRequest(
            observe(iRequest.getEquipSearchList())
                .map { baseapiResult ->
                    var newBaseapiResult =
                        BaseResult<EquipSearchListData>()
                    newBaseapiResult.errcode =baseapiResult.errcode
                    newBaseapiResult.errmsg =baseapiResult.errmsg
                    val searchPrduHistoryData =
                        SearchHistoryCache.SearchHistoryHolder.equipHistory
                    if (!searchPrduHistoryData.isNullOrEmpty()){
                        run {
                            val hasDefaultList: Boolean =
                                baseapiResult.errcode ==  "0" && baseapiResult.data != null
                            (if (hasDefaultList) {
                                // Combines history with the server guess words. Nothing else from
                                // the response survives.
                                newBaseapiResult.data = EquipSearchListData(
                                    historyList = searchPrduHistoryData,
                                    guessWords = baseapiResult.data.guessSearch.cardWordList
                                )
                            } else {
                                newBaseapiResult.data = EquipSearchListData(
                                    historyList = searchPrduHistoryData
                                )
                            })
                            newBaseapiResult
                        }
                    }else{

                        // Without history, a null server data field still yields an empty
                        // EquipSearchListData, so observers get a non-null object whenever errcode
                        // is "0".
                        newBaseapiResult.data = if (baseapiResult.data != null) EquipSearchListData(
                            guessWords = baseapiResult.data.guessSearch.cardWordList
                        )!! else EquipSearchListData()

                        newBaseapiResult
                    }
                }
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        equipSearchListResult.value =(result.data)
                    } else {
                        equipSearchListResult.value =(null)
                        totastInfo.value =(result.errmsg)
                    }
                }, { t ->
                    equipSearchListResult.value =(null)

                })
        )
    }


    fun getEquipSuggestList(keyword: String) {
        // Sends the keyword together with the fixed value 2. The result handling matches the other
        // suggest requests.
        doRequest(observe(iRequest.getEquipSearchWord(keyword,2)).subscribe({ result ->
            if (result.errcode == "0") {
                val data = if (result.data == null) ArrayList() else result.data.list
                equipSuggestResult.value = data
            } else {
                totastInfo.value = result.errmsg
                equipSuggestResult.value = null
            }
        }, { t ->
            equipSuggestResult.value = null
        }))
    }


    /**
     * The wenda tab reuses EquipSearchListData as its list type.
     */
    val wendaSearchListResult: MutableLiveData<EquipSearchListData?> = MutableLiveData()

    val wendaSuggestResult: MutableLiveData<List<WendaGuessInfo?>?> = MutableLiveData()

    /**
     * Mirrors getEquipSearchList step for step, but reads wendaHistory and calls the wenda
     * endpoint.
     */
    fun getWendaSearchList() {
        doRequest(
            observe(iRequest.getWendaSearchList())
                .map { baseapiResult ->
                    var newBaseapiResult =
                        BaseResult<EquipSearchListData>()
                    newBaseapiResult.errcode =baseapiResult.errcode
                    newBaseapiResult.errmsg =baseapiResult.errmsg
                    val searchPrduHistoryData =
                        SearchHistoryCache.SearchHistoryHolder.wendaHistory
                    if (!searchPrduHistoryData.isNullOrEmpty()){

                        run {
                            val hasDefaultList: Boolean =
                                baseapiResult.errcode ==  "0" && baseapiResult.data != null
                            (if (hasDefaultList) {
                                newBaseapiResult.data = (EquipSearchListData(
                                    historyList = searchPrduHistoryData,
                                    guessWords = baseapiResult.data.guessSearch.cardWordList
                                ))
                            } else {
                                newBaseapiResult.data = (EquipSearchListData(
                                    historyList = searchPrduHistoryData
                                ))
                            })
                            newBaseapiResult
                        }
                    }else{
                        // Same fallback as the equip tab: a null server data field becomes an
                        // empty object rather than null.
                        newBaseapiResult.data = if (baseapiResult.data != null) (EquipSearchListData(
                            guessWords = baseapiResult.data.guessSearch.cardWordList
                        )!!) else EquipSearchListData()
                        newBaseapiResult
                    }
                }
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        wendaSearchListResult.value =(result.data)
                    } else {
                        wendaSearchListResult.value =(null)
                        totastInfo.value =(result.errmsg)
                    }
                }, { t ->
                    wendaSearchListResult.value =(null)

                })
        )
    }


    /**
     * Mirrors the equip suggest request. It sends the fixed value 2 and posts an empty list when
     * the data field is null.
     */
    fun getWendaSuggestList(keyword: String) {
        doRequest(observe(iRequest.getWendaSearchWord(keyword,2)).subscribe({ result ->
            if (result.errcode == "0") {
                val data = if (result.data == null) ArrayList() else result.data.list
                wendaSuggestResult.value = data
            } else {
                totastInfo.value = result.errmsg
                wendaSuggestResult.value = null
            }
        }, { t ->
            wendaSuggestResult.value = null
        }))
    }

}
