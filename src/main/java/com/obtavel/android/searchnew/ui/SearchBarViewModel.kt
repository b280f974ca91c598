/*
 * Loads the placeholder search word for one content type and publishes it in comAdWord, keyed by
 * that type. A null or blank word, a non-zero errcode, or a failed request falls back to
 * defaultHotWords for that type.
 */
package com.obtavel.android.searchnew.ui

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.GMVVMViewModel

class SearchBarViewModel : GMVVMViewModel<SearchApi>() {

    val comAdWord = MutableLiveData<HashMap<Int, String>>()

    //    获取综合搜索词和广告词   type 1 资讯 2 产品 4 问答
    fun getComAdConfig(type: Int) {
        doRequest(observe(iRequest.getComAd(type))
            .subscribe({
                // The existing map is reused so words for other types stay. Setting value again
                // notifies observers.
                val value = comAdWord.value ?: HashMap<Int, String>()
                if (it.errcode.equals("0")) {
                    // On success with no word, the type's default is used. For example, type 2
                    // gets "动动手发现更多好产品".
                    value[type] = if (it.data == null || it.data?.word.isNullOrBlank()) {
                        defaultHotWords[type]!!
                    } else {
                        it.data?.word!!
                    }
                    comAdWord.value = value
                } else {
                    // A non-zero errcode sets only the requested type to its default.
                    defaultHotWords[type]?.let { value[type] = it }
                }
                comAdWord.value = value
            }, {
                val value = comAdWord.value ?: HashMap<Int, String>()
                // On request failure, only a type with a default entry is written.
                defaultHotWords[type]?.let { value[type] = it }
                comAdWord.value = value
            }))
    }

    val defaultHotWords =
        hashMapOf(
            1 to "动动手发现更多精彩内容",    //资讯热词
            2 to "动动手发现更多好产品",      //产品热词
            4 to "输入你想搜索的问题关键词"   //问答热词
        )
}
