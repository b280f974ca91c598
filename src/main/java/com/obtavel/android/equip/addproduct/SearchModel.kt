/*
 * View model that runs search-suggestion, SKU-review, recommendation and optimal-product requests
 * through doRequest(observe(...)). An errcode of "0" counts as success. Results reach the UI
 * either through productSuggestResult and totastInfo or through callback fields that the caller
 * must assign before calling a load method. Requests that need it attach the user id and login
 * token from UserManager.
 */
package com.obtavel.android.equip.addproduct

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutHelper
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutManager
import com.obtavel.android.equip.currency.cartlayoutlist.SkuReviewCallback
import com.obtavel.android.equip.currency.cartlayoutlist.bean.SimilarData
import com.obtavel.android.equip.currency.cartlayoutlist.bean.ZuiYouBean
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi
import com.obtavel.android.searchnew.ui.SuggestProductWordInfo
import com.obtavel.android.searchnew.ui.SuggestWordList

class SearchModel : GMVVMViewModel<SearchApi>() {
    /**
     * Gets a list on success (empty when the response has no data) and null on any failure, so
     * observers must handle null.
     */
    val productSuggestResult = MutableLiveData<List<SuggestProductWordInfo>>()

    /**
     * Called only on success, with the same list that is posted to productSuggestResult.
     */
    var suggestCallback: SuggestWordCallback? = null

    fun searchProductWords(keyword: String, cateIds: String) {
        doRequest(observe(iRequest.getProductSearchWord(keyword, cateIds))
            .subscribe({
                if (it.errcode == "0") {
                    // Null data becomes an empty list, so a successful empty search is told apart
                    // from a failure (null).
                    val data = when {
                        it.data != null -> (it.data as SuggestWordList).list
                        else -> arrayListOf()
                    }
                    productSuggestResult.value = data
                    suggestCallback?.let {
                        it.onSuggestWords(data)
                    }
                } else {
                    // On a server error the message goes to the toast LiveData, the suggestions
                    // are cleared to null and suggestCallback is not called.
                    totastInfo.value = it.errmsg
                    productSuggestResult.value = null
                }

            }, {
                totastInfo.value = it.message
                productSuggestResult.value = null
            }))
    }

    /**
     * Same handling as searchProductWords, but the request carries only the keyword.
     */
    fun searchProductWords2(keyword: String) {
        doRequest(observe(iRequest.getProductSearchWord2(keyword))
            .subscribe({
                if (it.errcode == "0") {
                    val data = when {
                        it.data != null -> (it.data as SuggestWordList).list
                        else -> arrayListOf()
                    }
                    productSuggestResult.value = data
                    suggestCallback?.let {
                        it.onSuggestWords(data)
                    }
                } else {
                    totastInfo.value = it.errmsg
                    productSuggestResult.value = null
                }

            }, {
                totastInfo.value = it.message
                productSuggestResult.value = null
            }))
    }


    fun loadSkuReview(skuIds: String) {
        doRequest(
            observe(iRequest.getSkuReview(UserManager.getUserid(), UserManager.getLoginToken(), skuIds))
                .subscribe({
                    // Each response, or transport error, gives exactly one onSkuReview call: the
                    // data on success, otherwise null.
                    if (it.errcode == "0") {
                        skuReviewCallback?.onSkuReview(it.data)
                    } else {
                        skuReviewCallback?.onSkuReview(null)
                    }
                }, {
                    skuReviewCallback?.onSkuReview(null)
                })
        )
    }

    fun loadRecommendation(
        themId: Int,
        subId: String,
        themeSubIds: String,
        categoryId: Int
    ) {
        doRequest(
            observe(iRequest.getTuiJian(themId, subId, UserManager.getUserid(), UserManager.getLoginToken(), themeSubIds, categoryId))
                .subscribe({
                    if (it.errcode == "0") {
                        // Products are handed over only on success with non-null data. Every other
                        // outcome, including errors, leaves similarCallback untouched.
                        if (similarCallback != null && it.data != null)
                            similarCallback?.setProducts((it.data as SimilarData).productList)
                    }
                }, {
                    // errors are ignored
                })
        )
    }

    /**
     * Must be set before loadRecommendation, or its results are discarded.
     */
    var similarCallback: CartLayoutManager? = null

    fun loadOptimalProduct(productIds: String) {
        doRequest(observe(iRequest.getZuiYou(productIds, UserManager.getUserid(), UserManager.getLoginToken()))
            .subscribe({
                // A server error or transport error sends "" as "no optimal product". Success with
                // null data sends nothing.
                when (it.errcode) {
                    "0" -> {
                        if (optimalCallback != null && it.data != null)
                            optimalCallback?.setOptimalProductId((it.data as ZuiYouBean).optimalProductId)
                    }
                    else -> {
                        optimalCallback?.setOptimalProductId("")
                    }
                }
            }, {
                optimalCallback?.setOptimalProductId("")
            }))
    }

    /**
     * Receives the optimal product id from loadOptimalProduct and needs to be set before the call.
     */
    var optimalCallback: CartLayoutHelper? = null

    /**
     * Target of loadSkuReview; if it is null, review results are dropped.
     */
    var skuReviewCallback: SkuReviewCallback? = null
}
